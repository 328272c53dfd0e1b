/*
 * Holds app-wide helpers in one singleton: preference-backed flags and strings, catalog lists for
 * the generate screens, lookups that turn a stored type string into an icon, label, description or
 * action fragment, and saving or sharing a bitmap as PNG. The boolean settings are stored through
 * SharePreferencesManager as Gson JSON text, while contentCode and typeCode are stored as plain
 * strings. Most lookups begin with getTypeOfBarcode, which treats the twelve linear and 2D format
 * names as barcodes and every other string as a QR code. For QR codes, the same string is then
 * read as a ZXing ParsedResultType name. parsedResult and historyModel are plain fields, so they
 * live only as long as the process.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.client.result.CalendarParsedResult
import com.google.zxing.client.result.EmailAddressParsedResult
import com.google.zxing.client.result.ParsedResult
import com.google.zxing.client.result.ParsedResultType
import com.google.zxing.client.result.SMSParsedResult
import com.google.zxing.client.result.TelParsedResult
import com.google.zxing.client.result.TextParsedResult
import com.google.zxing.client.result.URIParsedResult
import com.google.zxing.client.result.WifiParsedResult
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.BarcodeActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.CalendarActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.ContactActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.EmailActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.MessageActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.PhoneActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.TextActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.WebsiteActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.WifiActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.BarcodeModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.ScanDataModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.SocialModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.TypeCodeModel
import java.io.File

/**
 * Being an object, every field here is shared process-wide, and all readers see the same
 * parsedResult and historyModel.
 */
object Common {

    /**
     * Built on first access and then reused. It holds only resource ids, so each caller resolves
     * the ten icons and labels against its own Context.
     */
    val qrCodeList by lazy {
        listOf(
            TypeCodeModel(R.drawable.ic_home_generate_website, R.string.website),
            TypeCodeModel(R.drawable.ic_home_generate_contact, R.string.contact),
            TypeCodeModel(R.drawable.ic_home_generate_email, R.string.email),
            TypeCodeModel(R.drawable.ic_home_generate_social, R.string.social),
            TypeCodeModel(R.drawable.ic_home_generate_calender, R.string.calendar),
            TypeCodeModel(R.drawable.ic_home_generate_text, R.string.text),
            TypeCodeModel(R.drawable.ic_home_generate_wifi, R.string.wifi),
            TypeCodeModel(R.drawable.ic_home_generate_sms, R.string.message),
            TypeCodeModel(R.drawable.ic_home_generate_phone, R.string.telephone),
            TypeCodeModel(R.drawable.ic_home_generate_barcode, R.string.barcode)
        )
    }

    /**
     * Reading this getter has a side effect. A second read in the same run already returns false,
     * so read it once and keep the result.
     */
    val isFirstOpenSplashInside: Boolean
        get() {
            val defaultValue = true
            // The stored value is JSON text such as "true" or "false", not a native preference
            // boolean.
            val getPreference = SharePreferencesManager["is_first_open_splash_inside"]
            // A missing preference or a stored JSON null both give the default of true; the first read
            // stores false, so only the first open reports true.
            val data = if (getPreference != null) Gson().fromJson<Boolean?>(getPreference, object : TypeToken<Boolean>() {}.type) ?: defaultValue
            else defaultValue
            if (data) {
                // Gson writes false as the text "false", which the next read parses back to false.
                val gson = Gson().toJson(false, object : TypeToken<Boolean>() {}.type)
                SharePreferencesManager.put("is_first_open_splash_inside", gson)

            }
            return data
        }


    /**
     * Works like isFirstOpenSplashInside but uses its own key, so each flag is consumed
     * independently of the other.
     */
    val isFirstOpenSplashOutside: Boolean
        get() {
            val defaultValue = true
            val getPreference = SharePreferencesManager["is_first_open_splash_outside"]
            val data = if (getPreference != null) Gson().fromJson<Boolean?>(getPreference, object : TypeToken<Boolean>() {}.type) ?: defaultValue
            else defaultValue
            if (data) {
                val gson = Gson().toJson(false, object : TypeToken<Boolean>() {}.type)
                SharePreferencesManager.put("is_first_open_splash_outside", gson)

            }
            return data
        }

    /**
     * Defaults to true when nothing is stored, so the beep is on for a new install until the
     * setter writes "false".
     */
    var sound: Boolean
        get() {
            val defaultValue = true
            val getPreference = SharePreferencesManager["PLAY_BEEP"]
            // A stored JSON null also falls back to the default through the elvis operator.
            return if (getPreference != null) Gson().fromJson<Boolean?>(getPreference, object : TypeToken<Boolean>() {}.type) ?: defaultValue
            else defaultValue
        }
        set(value) {
            val gson = Gson().toJson(value, object : TypeToken<Boolean>() {}.type)
            SharePreferencesManager.put("PLAY_BEEP", gson)

        }

    /**
     * Unlike sound, this defaults to false when the key is absent.
     */
    var vibrate: Boolean
        get() {
            val defaultValue = false
            val getPreference = SharePreferencesManager["VIBRATE"]
            return if (getPreference != null) Gson().fromJson<Boolean?>(getPreference, object : TypeToken<Boolean>() {}.type) ?: defaultValue
            else defaultValue
        }
        set(value) {
            val gson = Gson().toJson(value, object : TypeToken<Boolean>() {}.type)
            SharePreferencesManager.put("VIBRATE", gson)

        }

    /**
     * Kept in memory only and null until assigned. Nothing here writes it to preferences, so it
     * does not survive process death.
     */
    var parsedResult: ParsedResult? = null

    /**
     * Like parsedResult, this is an in-memory handoff that starts as null.
     */
    var historyModel: ScanDataModel? = null

    /**
     * Stored as the raw string with no JSON wrapping, unlike the boolean settings. It reads back
     * as "" when the key is absent.
     */
    var contentCode: String
        get() {
            val defaultValue = ""
            val getPreference = SharePreferencesManager["CODE_CONTENT_RAW"]
            return getPreference ?: defaultValue
        }
        set(value) {
            SharePreferencesManager.put("CODE_CONTENT_RAW", value)

        }

    /**
     * Also a raw string, defaulting to "" when unset.
     */
    var typeCode: String
        get() {
            val defaultValue = ""
            val getPreference = SharePreferencesManager["code_type"]
            return getPreference ?: defaultValue
        }
        set(value) {
            SharePreferencesManager.put("code_type", value)

        }

    /**
     * Builds a new list of seven entries on each call: icon, display name, base URL and Android
     * package name. Each base URL starts with a prefix tested in getWebIconId and getWebName, so a
     * link built from one of these entries maps back to the same icon and name.
     */
    fun socialList(): List<SocialModel> {
        return mutableListOf<SocialModel>().apply {
            add(
                SocialModel(
                    R.drawable.ic_facebook, "Facebook", "https://facebook.com/", "com.facebook.katana"
                )
            )

            add(
                SocialModel(
                    R.drawable.ic_instagram,
                    "Instagram",
                    "https://www.instagram.com/",
                    "com.instagram.android"
                )
            )

            add(
                SocialModel(
                    R.drawable.ic_telegram, "Telegram", "https://t.me/", "org.telegram.messenger"
                )
            )

            add(
                SocialModel(
                    R.drawable.ic_tiktok,
                    "TikTok",
                    "https://www.tiktok.com/",
                    "com.ss.android.ugc.trill"
                )
            )

            add(
                SocialModel(
                    R.drawable.ic_youtube,
                    "Youtube",
                    "https://www.youtube.com/",
                    "com.google.android.youtube"
                )
            )

            add(SocialModel(R.drawable.ic_x, "X", "https://x.com/", "com.twitter.android"))

            add(
                SocialModel(
                    R.drawable.ic_whatsapp, "WhatsApp", "https://www.whatsapp.com/", "com.whatsapp"
                )
            )

        }
    }

    fun getWebIconId(url: String): Int {
        return when {
            url.startsWith("https://facebook.com") -> {
                R.drawable.ic_facebook
            }

            url.startsWith("https://www.instagram.com") -> {
                R.drawable.ic_instagram
            }

            url.startsWith("https://t.me/") -> {
                R.drawable.ic_telegram
            }

            url.startsWith("https://www.tiktok.com") -> {
                R.drawable.ic_tiktok
            }

            url.startsWith("https://www.youtube.com") -> {
                R.drawable.ic_youtube
            }

            url.startsWith("https://x.com") -> {
                R.drawable.ic_x
            }

            url.startsWith("https://www.whatsapp.com") -> {
                R.drawable.ic_whatsapp
            }

            else -> {
                R.drawable.ic_website
            }
        }
    }

    /**
     * Mirrors getWebIconId branch for branch. The context is used only for the fallback label, so
     * a new network needs matching changes here, in getWebIconId and in socialList.
     */
    fun getWebName(url: String, context: Context): String {
        return when {
            url.startsWith("https://facebook.com") -> {
                "Facebook"
            }

            url.startsWith("https://www.instagram.com") -> {
                "Instagram"
            }

            url.startsWith("https://t.me/") -> {
                "Telegram"
            }

            url.startsWith("https://www.tiktok.com") -> {
                "TikTok"
            }

            url.startsWith("https://www.youtube.com") -> {
                "Youtube"
            }

            url.startsWith("https://x.com") -> {
                "X"
            }

            url.startsWith("https://www.whatsapp.com") -> {
                "Whatsapp"
            }

            else -> {
                context.getString(R.string.website)
            }
        }
    }

    fun getIcon(type: String, content: String): Int {
        return when (getTypeOfBarcode(type)) {
            BarcodeFormat.QR_CODE -> {
                when (ParsedResultType.valueOf(type)) {
                    ParsedResultType.ADDRESSBOOK -> {
                        R.drawable.ic_contact
                    }

                    ParsedResultType.CALENDAR -> {
                        R.drawable.ic_calendar
                    }

                    ParsedResultType.EMAIL_ADDRESS -> {
                        R.drawable.ic_email
                    }

                    ParsedResultType.TEL -> {
                        R.drawable.ic_telephone
                    }

                    ParsedResultType.SMS -> {
                        R.drawable.ic_message
                    }

                    ParsedResultType.TEXT -> {
                        R.drawable.ic_text_square
                    }

                    ParsedResultType.URI -> {
                        getWebIconId(content)
                    }

                    ParsedResultType.WIFI -> {
                        R.drawable.ic_wifi
                    }

                    else -> {
                        R.drawable.ic_text_square
                    }
                }
            }

            else -> {
                R.drawable.ic_barcode
            }
        }
    }

    fun getListBarcode(context: Context): List<BarcodeModel> {
        // Returns a new list of twelve entries per call, and the third argument is a
        // regular-expression string. ITF's "^(?:\\d{2})*$" accepts only whole pairs of digits:
        // "1234" passes and "123" fails. CODE 93 allows uppercase letters, digits, space and - * $
        // / + %. CODABAR allows A to D, digits and - $ : / + . characters. DATA MATRIX allows
        // letters and spaces only.
        return listOf(
            BarcodeModel(
                "EAN 8",
                context.getString(R.string._7_digits_1_checksum_digit),
                "",
                BarcodeFormat.EAN_8
            ),
            BarcodeModel(
                "EAN 13",
                context.getString(R.string._12_digits_1_checksum_digit),
                "",
                BarcodeFormat.EAN_13
            ),
            BarcodeModel(
                "UPC E",
                context.getString(R.string._7_digits_1_checksum_digit),
                "",
                BarcodeFormat.UPC_E
            ),
            BarcodeModel(
                "UPC A",
                context.getString(R.string._11_digits_1_checksum_digit),
                "",
                BarcodeFormat.UPC_A
            ),
            BarcodeModel(
                "CODE 39",
                context.getString(R.string.uppercase_letters_without_special_characters),
                "",
                BarcodeFormat.CODE_39
            ),
            BarcodeModel(
                "CODE 93",
                context.getString(R.string.uppercase_letters_without_special_characters),
                "^[A-Z0-9\\- *$/+%]+$",
                BarcodeFormat.CODE_93
            ),
            BarcodeModel(
                "CODE 128",
                context.getString(R.string.text_without_special_characters),
                "",
                BarcodeFormat.CODE_128
            ),
            BarcodeModel(
                "ITF",
                context.getString(R.string.even_number_of_digits),
                "^(?:\\d{2})*\$",
                BarcodeFormat.ITF
            ),
            BarcodeModel(
                "CODABAR",
                context.getString(R.string.digits),
                "^[ABCD0-9\\-\\$:\\/\\+\\.]*$",
                BarcodeFormat.CODABAR
            ),
            BarcodeModel(
                "PDF_417",
                context.getString(R.string.includes_text_and_images),
                "",
                BarcodeFormat.PDF_417
            ),
            BarcodeModel(
                "AZTEC",
                context.getString(R.string.text_without_special_characters),
                "",
                BarcodeFormat.AZTEC
            ),
            BarcodeModel(
                "DATA MATRIX",
                context.getString(R.string.text_without_special_characters),
                "^[A-Za-z ]+$",
                BarcodeFormat.DATA_MATRIX
            )
        )
    }

    /**
     * QR types are matched on the raw string rather than through valueOf, so an unknown string
     * such as "QR_CODE" returns the text label instead of throwing. For a linear format the name
     * itself is shown: "DATA_MATRIX" becomes "DATA MATRIX".
     */
    fun getTypeToDisplay(type: String, content: String, context: Context): String {
        return when (getTypeOfBarcode(type)) {
            BarcodeFormat.QR_CODE -> {
                when (type) {
                    "ADDRESSBOOK" -> context.getString(R.string.contact)
                    "CALENDAR" -> context.getString(R.string.calendar)
                    "EMAIL_ADDRESS" -> context.getString(R.string.email)
                    "TEL" -> context.getString(R.string.telephone)
                    "SMS" -> context.getString(R.string.message)
                    "TEXT" -> context.getString(R.string.text)
                    "URI" -> getWebName(content, context)
                    "WIFI" -> context.getString(R.string.wifi)
                    else -> context.getString(R.string.text)
                }
            }

            else -> {
                type.replace("_", " ")
            }
        }
    }

    /**
     * The file name carries the current time in milliseconds, so repeated saves create separate
     * gallery entries. MediaStore honours RELATIVE_PATH from Android 10 (API 29), where the image
     * lands in Pictures/QR Code Scanner.
     */
    fun saveBitmapToGallery(bitmap: Bitmap, context: Context) {
        val imageName = "QR_Image_${System.currentTimeMillis()}.png"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                "Pictures/QR Code Scanner"
            )
        }

        val contentResolver: ContentResolver = context.contentResolver
        val uri =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        // If insert returns null, the function ends without any toast.
        uri?.let {
            val outputStream = contentResolver.openOutputStream(it)
            if (outputStream != null) {
                // use closes the stream after writing, which commits the bytes to the new
                // MediaStore row. PNG is lossless, so the quality value of 100 is ignored.
                outputStream.use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    Toast.makeText(
                        context, context.getString(R.string.image_saved_to_gallery), Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // This branch runs only when a row was created but no stream could be opened for
                // it.
                Toast.makeText(context, context.getString(R.string.failed_to_save_image), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Every share overwrites the same cache file, images/shared_image.png, so only the latest
     * bitmap is on disk. The FileProvider authority is the package name plus ".fileprovider".
     * getUriForFile throws IllegalArgumentException unless a provider with that authority exposes
     * this cache path.
     */
    fun shareBitmap(context: Context, bitmap: Bitmap) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/png"
        }

        val cachePath = File(context.cacheDir, "images")
        // mkdirs returns false when the folder already exists, which is why its result is not
        // needed here.
        cachePath.mkdirs()
        val file = File(cachePath, "shared_image.png")
        // The stream is closed before the URI is created, so the receiving app reads a complete
        // file.
        file.outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Without this flag the app picked in the chooser could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        context.startActivity(Intent.createChooser(intent, "Share Image"))
    }

    /**
     * Types without a dedicated screen, such as PRODUCT or GEO, fall back to the barcode action
     * screen, which shows the raw content.
     */
    fun getFragment(parsedResult: ParsedResult): Fragment = when (parsedResult.type) {
        ParsedResultType.ADDRESSBOOK -> ContactActionFragment()
        ParsedResultType.CALENDAR -> CalendarActionFragment()
        ParsedResultType.EMAIL_ADDRESS -> EmailActionFragment()
        ParsedResultType.TEL -> PhoneActionFragment()
        ParsedResultType.SMS -> MessageActionFragment()
        ParsedResultType.TEXT -> TextActionFragment()
        ParsedResultType.URI -> WebsiteActionFragment()
        ParsedResultType.WIFI -> WifiActionFragment()
        else -> {
            BarcodeActionFragment()
        }
    }

    /**
     * Takes the same underscore names as getTypeOfBarcode. QR result types and any unknown string
     * give an empty description.
     */
    fun getBarcodeDescription(context: Context, type: String) = when (type) {
        "EAN_8" -> context.getString(R.string.barcode_ean_8_description_label)
        "EAN_13" -> context.getString(R.string.barcode_ean_13_description_label)
        "UPC_A" -> context.getString(R.string.barcode_upc_a_description_label)
        "UPC_E" -> context.getString(R.string.barcode_upc_e_description_label)
        "CODE_39" -> context.getString(R.string.barcode_code_39_description_label)
        "CODE_93" -> context.getString(R.string.barcode_code_93_description_label)
        "CODE_128" -> context.getString(R.string.barcode_code_128_description_label)
        "AZTEC" -> context.getString(R.string.barcode_aztec_description_label)
        "PDF_417" -> context.getString(R.string.barcode_pdf_417_description_label)
        "DATA_MATRIX" -> context.getString(R.string.barcode_data_matrix_description_label)
        "ITF" -> context.getString(R.string.barcode_itf_description_label)
        "CODABAR" -> context.getString(R.string.barcode_codabar_description_label)
        else -> ""
    }

    /**
     * Multi-valued fields show only their first element. For example, an SMS result with numbers
     * ["123", "456"] shows "123". Null or empty arrays give "". Any other result type uses ZXing's
     * displayResult text.
     */
    fun getTextToDisplay(parsedResult: ParsedResult): String {
        return when (parsedResult) {
            is AddressBookParsedResult -> {
                parsedResult.names?.firstOrNull() ?: ""
            }

            is CalendarParsedResult -> {
                parsedResult.summary ?: ""
            }

            is EmailAddressParsedResult -> {
                parsedResult.tos?.firstOrNull() ?: ""
            }

            is SMSParsedResult -> {
                parsedResult.numbers?.firstOrNull() ?: ""
            }

            is TelParsedResult -> {
                parsedResult.number ?: ""
            }

            is TextParsedResult -> {
                parsedResult.text ?: ""
            }

            is URIParsedResult -> {
                parsedResult.uri ?: ""
            }

            is WifiParsedResult -> {
                parsedResult.ssid ?: ""
            }

            else -> {
                parsedResult.displayResult ?: ""
            }
        }
    }

    /**
     * Every string outside these twelve names maps to QR_CODE, including all ParsedResultType
     * names such as "WIFI" and formats not listed here such as MAXICODE. None of the
     * ParsedResultType names equals one of these twelve, so a stored QR result type is never
     * mistaken for a barcode format.
     */
    fun getTypeOfBarcode(type: String) = when (type) {
        "EAN_8" -> BarcodeFormat.EAN_8
        "EAN_13" -> BarcodeFormat.EAN_13
        "UPC_A" -> BarcodeFormat.UPC_A
        "UPC_E" -> BarcodeFormat.UPC_E
        "CODE_39" -> BarcodeFormat.CODE_39
        "CODE_93" -> BarcodeFormat.CODE_93
        "CODE_128" -> BarcodeFormat.CODE_128
        "AZTEC" -> BarcodeFormat.AZTEC
        "PDF_417" -> BarcodeFormat.PDF_417
        "DATA_MATRIX" -> BarcodeFormat.DATA_MATRIX
        "ITF" -> BarcodeFormat.ITF
        "CODABAR" -> BarcodeFormat.CODABAR
        else -> BarcodeFormat.QR_CODE
    }
}
