/*
 * Shows one saved scan or creation record, passed as a parcelable under "CODE_DATA". It picks an
 * action fragment for the record's contents, lets the user toggle its favourite flag, and shows
 * ads. initData sets the title and heart icon from the model and copies the contents into shared
 * Common fields. QR records are parsed with ZXing's ResultParser, and Common maps the parsed
 * result to a fragment; other formats get BarcodeActionFragment. The model is also kept in
 * Common.historyModel across state saves, so it can be put back if the field is empty on restore.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.result.ParsedResult
import com.google.zxing.client.result.ResultParser
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabaseHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityHistoryResultBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action.BarcodeActionFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.ScanDataModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setOnUnDoubleClick
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.loadAndShowInterOther
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.utils.GoogleENative

class HistoryResultActivity :
    BaseActivity<ActivityHistoryResultBinding>(ActivityHistoryResultBinding::inflate) {

    /**
     * Back always shows an interstitial first and finishes only in its completion lambda; the back
     * icon reaches this same path through the dispatcher.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@HistoryResultActivity.loadAndShowInterOther(
                binding.vShowInterAds
            ) {
                finish()
            }

        }
    }
    /**
     * Stays null if the intent has no "CODE_DATA". The container is then left empty, and favourite
     * taps do nothing.
     */
    private var scanDataModel: ScanDataModel? = null
    private var isCreated: Boolean = true
    /**
     * Lazy, so the shared database instance is fetched only on the first favourite toggle.
     */
    private val databaseHelper: ScanDatabaseHelper by lazy {
        ScanDatabaseHelper.getInstance()
    }

    override fun initView() {

    }

    override fun initData() {

        // The class-typed getParcelableExtra overload exists only from API 33 (TIRAMISU); older
        // versions use the untyped generic form.
        scanDataModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "CODE_DATA",
                ScanDataModel::class.java
            )
        } else {
            intent.getParcelableExtra<ScanDataModel>("CODE_DATA")
        }
        if (scanDataModel != null) {
            val type = scanDataModel!!.type
            val contents = scanDataModel!!.contents
            Log.e("TAG", "initData: $contents")

            binding.title.text =
                getString(if (scanDataModel!!.isCreated) R.string.created else R.string.scanned)
            isCreated = scanDataModel!!.isCreated
            binding.ivFavorite.setImageResource(if(scanDataModel!!.isFavourite) R.drawable.ic_favorite else R.drawable.ic_favorite_unmark)
            Common.contentCode = contents


            try {
                val fragment: Fragment
                if (Common.getTypeOfBarcode(type) == BarcodeFormat.QR_CODE) {
                    val parsedResult: ParsedResult = ResultParser.parseResult(
                        Result(
                            contents,
                            ByteArray(0),
                            arrayOf(),
                            BarcodeFormat.QR_CODE
                        )
                    )

                    Common.parsedResult = parsedResult
                    fragment = Common.getFragment(parsedResult)
                } else {
                     // For non-QR formats, the contents and raw type are put in Common before
                     // BarcodeActionFragment is created.
                     Common.contentCode = contents
                    Common.typeCode = type
                    fragment = BarcodeActionFragment()

                }
                supportFragmentManager.beginTransaction().replace(R.id.frHistoryContainer, fragment)
                    .commit()
            } catch (e: RuntimeException) {
                e.printStackTrace()
                finish()
            } catch (e: Exception) {
                finish()
            }
        }
    }

    override fun initActionView() {
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        // A plain click listener, so every tap toggles. The order is model flag, then icon, then
        // database, so all three show the same new value.
        binding.ivFavorite.setOnClickListener {
            scanDataModel?.let {
                // update at model
                it.isFavourite = !it.isFavourite

                // update ui
                binding.ivFavorite.setImageResource(if(it.isFavourite) R.drawable.ic_favorite else R.drawable.ic_favorite_unmark)

                // update data base
                databaseHelper.markFavorite(it, it.isFavourite)

            }

        }
        binding.ivBack.setOnUnDoubleClick {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        showNative()
    }

    private fun showNative() {
        // Only a flag of exactly 0 skips the ad; any other value loads it.
        if(RemoteConfig.remoteNativeOther == 0L)return
        val frNative = binding.frNative
            frNative.visible()
            AdmobLib.loadAndShowNative(
                this as Activity,
                AdsManager.nativeOtherModel,
                frNative,
                GoogleENative.UNIFIED_SMALL,
                R.layout.admob_ad_template_small_custom
            )
    }
    override fun onSaveInstanceState(outState: Bundle) {
        // The model is copied to process-wide Common state rather than into outState. Restoring
        // therefore depends on Common still holding it.
        scanDataModel?.let {
            Common.historyModel =
                it
        }
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Fills the field only when it is still null, so a model already read from the intent is
        // never replaced.
        if (scanDataModel == null && Common.historyModel != null) {
            scanDataModel =
                Common.historyModel
        }
    }

}
