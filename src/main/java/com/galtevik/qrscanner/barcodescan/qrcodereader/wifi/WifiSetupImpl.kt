package com.galtevik.qrscanner.barcodescan.qrcodereader.wifi

import android.net.wifi.WifiNetworkSuggestion
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.WifiData

/**
 * A network suggestion for the scanned network: WPA is suggested with a WPA2 passphrase, SAE with
 * a WPA3 one, and nopass as an open network. Suggestions cannot carry WEP, so a WEP network gives
 * none.
 */
class WifiSetupImpl : WifiSetup {
    override fun configure(data: WifiData): WifiNetworkSuggestion? {
        val builder = WifiNetworkSuggestion.Builder()
            .setSsid(data.ssid)
            .setIsHiddenSsid(data.isHidden)
        when (data.networkEncryption.uppercase()) {
            "WPA", "WPA2" -> builder.setWpa2Passphrase(data.password)
            "SAE", "WPA3" -> builder.setWpa3Passphrase(data.password)
            "WEP" -> return null
        }
        return builder.build()
    }
}
