package com.galtevik.qrscanner.barcodescan.qrcodereader.models

/** A scanned Wi-Fi network, as WifiSetup needs it to suggest the network to the system. */
data class WifiData(
    val ssid: String,
    val password: String,
    val networkEncryption: String,
    val isHidden: Boolean,
    val proxyHost: String,
    val proxyPort: String,
    val bypass: String,
    val pac: String
)
