/*
 * Exercises BarcodeFormatChecker's validators directly, with no activity started. Each check takes
 * the typed content and returns the text of a string resource as its error, or null when it
 * accepts the content. Every assertion therefore compares against app.getString of the expected
 * message.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader

import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.BarcodeFormatChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BarcodeFormatCheckerTest {
    private val checker = BarcodeFormatChecker(app)
    private fun message(id: Int) = app.getString(id)

    @Test
    fun blankContentIsRefusedByEveryFormat() {
        // Eleven checks: the ten formats' own and the plain blank check. Each must give the
        // none-character message for a single space, so whitespace alone counts as no content for
        // every format.
        val checks = listOf(
            checker::checkEAN8Error, checker::checkEAN13Error, checker::checkUPCE, checker::checkUPCAError,
            checker::checkCode39Error, checker::checkCode93Error, checker::checkCode128Error, checker::checkITFError,
            checker::checkCodabarError, checker::checkDataMatrixError, checker::checkBlankError
        )
        checks.forEach { assertEquals(message(R.string.error_barcode_none_character_message), it(" ")) }
    }

    @Test
    fun eanAndUpcTakeTheirDigitsWithOrWithoutARightCheckDigit() {
        // EAN-13 accepts the 12 data digits without a check digit, or all 13 with one. Weighting
        // 590123412345 by 1,3,1,3… sums to 83, so the check digit is 7. That makes …457 valid and
        // …458 a wrong key.
        assertNull(checker.checkEAN13Error("590123412345"))
        assertNull(checker.checkEAN13Error("5901234123457"))
        assertEquals(message(R.string.error_barcode_wrong_key_message), checker.checkEAN13Error("5901234123458"))
        assertEquals(message(R.string.error_barcode_wrong_length_message), checker.checkEAN13Error("59012341"))
        assertEquals(message(R.string.error_barcode_not_a_number_message), checker.checkEAN8Error("1234567A"))
        // EAN-8, UPC-A and UPC-E are likewise accepted one digit short of their full length (7, 11
        // and 7 digits). UPC-E content must also start with 0.
        assertNull(checker.checkEAN8Error("9638507"))
        assertNull(checker.checkUPCAError("03600029145"))
        assertNull(checker.checkUPCE("0123456"))
        assertEquals(message(R.string.error_barcode_upc_e_not_start_with_0_error_message), checker.checkUPCE("1123456"))
    }

    @Test
    fun theCharacterSetsOfTheOtherFormatsAreChecked() {
        assertNull(checker.checkCode39Error("ABC-123"))
        assertEquals(message(R.string.error_barcode_39_regex_error_message), checker.checkCode39Error("abc"))
        assertNull(checker.checkCode93Error("ABC 123"))
        assertEquals(message(R.string.error_barcode_93_regex_error_message), checker.checkCode93Error("AB#"))
        assertNull(checker.checkCode128Error("abc!{}"))
        assertEquals(message(R.string.error_barcode_encoding_us_ascii_error_message), checker.checkCode128Error("café"))
        // ITF encodes digits in pairs, so the odd-length 123 is refused while 1234 passes.
        assertNull(checker.checkITFError("1234"))
        assertEquals(message(R.string.error_barcode_itf_error_message), checker.checkITFError("123"))
        assertNull(checker.checkCodabarError("A123B"))
        assertEquals(message(R.string.error_barcode_codabar_regex_error_message), checker.checkCodabarError("123E"))
        assertNull(checker.checkDataMatrixError("Hello World"))
        assertEquals(message(R.string.text_without_special_characters), checker.checkDataMatrixError("Hi!"))
    }
}
