package com.galtevik.qrscanner.barcodescan.qrcodereader.wifi

import com.galtevik.qrscanner.barcodescan.qrcodereader.models.WifiData

/** Turns a scanned network into what the system takes to add it. */
interface WifiSetup {
    fun configure(data: WifiData): Any?
}
