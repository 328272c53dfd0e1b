package com.galtevik.qrscanner.barcodescan.qrcodereader.utils

import android.content.Context
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.nio.charset.StandardCharsets

/**
 * Checks the content typed for a barcode format: each check returns the message to show, or null
 * when the content can be encoded. Lengths count the data digits with or without the check digit,
 * as the formats' hints say; a given check digit must be right.
 */
class BarcodeFormatChecker(private val context: Context) {

    /** The patterns Common.getListBarcode gives the formats, by format. */
    private val patterns = Common.getListBarcode(context)
        .filter { it.information.isNotEmpty() }
        .associate { it.type to Regex(it.information) }

    fun checkBlankError(text: String): String? =
        if (text.isBlank()) context.getString(R.string.error_barcode_none_character_message) else null

    fun checkEAN8Error(text: String) = checkDigits(text, Constants.EAN_8_LENGTH, BarcodeFormat.EAN_8)

    fun checkEAN13Error(text: String) = checkDigits(text, Constants.EAN_13_LENGTH, BarcodeFormat.EAN_13)

    fun checkUPCAError(text: String) = checkDigits(text, Constants.UPC_A_LENGTH, BarcodeFormat.UPC_A)

    fun checkUPCE(text: String): String? {
        if (text.isNotEmpty() && text.all { it.isDigit() } && !text.startsWith("0")) {
            return context.getString(R.string.error_barcode_upc_e_not_start_with_0_error_message)
        }
        return checkDigits(text, Constants.UPC_E_LENGTH, BarcodeFormat.UPC_E)
    }

    fun checkCode39Error(text: String) =
        checkBlankError(text) ?: error(!CODE_39.matches(text), R.string.error_barcode_39_regex_error_message)

    fun checkCode93Error(text: String) = checkBlankError(text)
        ?: error(patterns[BarcodeFormat.CODE_93]?.matches(text) == false, R.string.error_barcode_93_regex_error_message)

    fun checkCode128Error(text: String) = checkBlankError(text)
        ?: error(!StandardCharsets.US_ASCII.newEncoder().canEncode(text), R.string.error_barcode_encoding_us_ascii_error_message)

    fun checkITFError(text: String) = checkBlankError(text)
        ?: error(!text.all { it.isDigit() }, R.string.error_barcode_not_a_number_message)
        ?: error(patterns[BarcodeFormat.ITF]?.matches(text) == false, R.string.error_barcode_itf_error_message)

    fun checkCodabarError(text: String) = checkBlankError(text)
        ?: error(patterns[BarcodeFormat.CODABAR]?.matches(text) == false, R.string.error_barcode_codabar_regex_error_message)

    fun checkDataMatrixError(text: String) = checkBlankError(text)
        ?: error(patterns[BarcodeFormat.DATA_MATRIX]?.matches(text) == false, R.string.text_without_special_characters)

    private fun error(isError: Boolean, message: Int): String? = if (isError) context.getString(message) else null

    /** Digits only, the data digits alone or with the check digit, and a right check digit. */
    private fun checkDigits(text: String, lengthWithCheckDigit: Int, format: BarcodeFormat): String? =
        checkBlankError(text)
            ?: error(!text.all { it.isDigit() }, R.string.error_barcode_not_a_number_message)
            ?: error(text.length != lengthWithCheckDigit - 1 && text.length != lengthWithCheckDigit, R.string.error_barcode_wrong_length_message)
            ?: error(!encodes(text, format), R.string.error_barcode_wrong_key_message)

    /** ZXing's writers refuse a wrong check digit. */
    private fun encodes(text: String, format: BarcodeFormat): Boolean = try {
        MultiFormatWriter().encode(text, format, 1, 1)
        true
    } catch (_: IllegalArgumentException) {
        false
    }

    private companion object {
        val CODE_39 = Regex("^[A-Z0-9\\-. $/+%]+$")
    }
}
