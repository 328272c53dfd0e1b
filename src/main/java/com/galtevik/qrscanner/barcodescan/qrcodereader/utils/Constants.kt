/*
 * Holds shared string keys and fixed numbers used elsewhere as intent action names, intent extra
 * keys and barcode digit counts. The only use shown is IS_FROM_FCM, which the messaging service
 * puts on incoming intents.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.utils

object Constants {
    const val SCAN_ACTION = "com.galtevik.qrscanner.barcodescan.qrcodereader.scan_action"
    const val CREATE_ACTION = "com.galtevik.qrscanner.barcodescan.qrcodereader.create_action"
    const val HISTORY_ACTION = "com.galtevik.qrscanner.barcodescan.qrcodereader.history_action"
    const val UNINSTALL_ACTION = "com.galtevik.qrscanner.barcodescan.qrcodereader.uninstall_action"
    const val PRIVACY =
        "https://appmaker.example/privacy-policy.html?app=QR%20Code%20Scanner:%20Read%20Barcode&store=Appmaker%20Studio"
    const val RATING_EMAIL = "support@appmaker.example"
    const val PLAY_BEEP = "PLAY_BEEP"
    const val VIBRATE = "VIBRATE"
    const val UPC_A_LENGTH = 12
    const val EAN_13_LENGTH = 13
    /**
     * UPC_E_LENGTH and EAN_8_LENGTH are both 8, so a digit count of 8 alone cannot tell those two
     * formats apart.
     */
    const val UPC_E_LENGTH = 8
    const val EAN_8_LENGTH = 8
    const val HAWK_LANGUAGE_POSITION = "LANGUAGE"

    /**
     * PI_SCAN, PI_CREATE and PI_HISTORY hold the distinct values 1, 2 and 3, so no two of them
     * collide when used as keys.
     */
    const val PI_SCAN = 1
    const val PI_CREATE = 2
    const val PI_HISTORY = 3
    const val CODE_CONTENT = "code_content"
    const val CODE_CONTENT_RAW = "CODE_CONTENT_RAW"
    const val CODE_TYPE = "code_type"
    const val CODE_DATA = "CODE_DATA"


    const val LANGUAGE_EXTRA = "language_extra"
    const val IS_FROM_SHORTCUT = "is_from_shortcut"
    const val IS_FROM_FOREGROUND_NOTIFICATION = "is_from_foreground_notification"
    const val IS_FROM_FCM = "is_from_fcm"
    const val FILE_NAME_EXTRA_KEY = "file_name_extra_key"
    const val BITMAP_KEY = "bimap"
    const val TYPE = "type"

}
