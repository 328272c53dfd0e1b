/*
 * Application subclass that, at process start, initializes shared preferences, hands the scan DAO
 * to ScanDatabaseHelper and starts a DocumentScanHelper fetch, in that order.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader

import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabase
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabaseHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.SharePreferencesManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.document.DocumentScanHelper
import com.calneza.squad.adslib.AdsApplication

open class MyApplication : AdsApplication("YOUR_APP_TOKEN", true, false) {


    /**
     * Created on first access in onCreate, after the application context is ready.
     */
    private val scanDatabase by lazy {
        ScanDatabase.getDatabase(this)
    }


    override fun onCreate() {
        super.onCreate()

        SharePreferencesManager.initialize(this)

        ScanDatabaseHelper.init(scanDatabase.scanDao())

        DocumentScanHelper.fetchData(this)
    }
}
