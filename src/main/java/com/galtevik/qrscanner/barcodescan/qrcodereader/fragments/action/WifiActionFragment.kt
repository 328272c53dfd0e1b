/*
 * Shows a scanned Wi-Fi code and lets the user act on it. initData reads the shared parsed result
 * and turns it into a network suggestion. initView and initActionView then read wifiResult and
 * wifiConfig, so initData has to run before them. initView prints the fields and re-encodes them
 * as a WIFI: payload. generateQrCode draws that payload off the main thread and only later fills
 * bitmap, which the share and save buttons read. The connect button either hands the suggestion to
 * the system add-networks screen or registers it directly and reports the returned status.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.action

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.client.result.WifiParsedResult
import com.google.zxing.qrcode.QRCodeWriter
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentWifiActionBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.WifiData
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.addWifiNetworksIntent
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.escapeWifiValue
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.formatText
import com.galtevik.qrscanner.barcodescan.qrcodereader.wifi.WifiSetup
import com.galtevik.qrscanner.barcodescan.qrcodereader.wifi.WifiSetupImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view binding comes from FragmentWifiActionBinding::inflate, which is passed to BaseFragment,
 * and every view access below goes through binding.
 */
class WifiActionFragment : BaseFragment<FragmentWifiActionBinding>(FragmentWifiActionBinding::inflate) {

    /**
     * Stays null when no parsed result was available, so later reads use safe calls.
     */
    private var wifiResult: WifiParsedResult? = null
    /**
     * The safe cast leaves this null whenever configure returns anything that is not a
     * WifiNetworkSuggestion. Connecting on API R or later then shows the unknown-error toast, and
     * the older path does nothing.
     */
    private var wifiConfig: WifiNetworkSuggestion? = null
    /**
     * Assigned only on the main thread once the QR bitmap has been drawn. It is never assigned
     * when encoding fails.
     */
    lateinit var bitmap: Bitmap


    /**
     * This launcher is registered as a property initializer, so it exists when the fragment is
     * constructed, before it is started. Only RESULT_OK produces feedback; a cancelled or failed
     * settings screen shows nothing.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private val previewRequest =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.action_wifi_add_network_successful),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    override fun initData() {
        val parsedResult = Common.parsedResult
        if (parsedResult != null) {
            // This cast throws if the shared result is a parsed type other than Wi-Fi.
            wifiResult = parsedResult as WifiParsedResult
            val wifiSetup: WifiSetup = WifiSetupImpl()
            wifiConfig =
                wifiSetup.configure(configureWifiSetupData(wifiResult!!)) as? WifiNetworkSuggestion
        } else {
            // Finishing is asynchronous, so the later init methods can still run with wifiResult
            // null.
            requireActivity().finish()
        }

    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun initView() {
        // A null SSID or password is rendered by the string template as the text "null", while a
        // null encryption type falls back to an empty string.
        val contentText = """
        ${getString(R.string.ssid_title)}${wifiResult?.ssid}
        ${getString(R.string.password_title)}${wifiResult?.password}
        ${getString(R.string.type_title)}${wifiResult?.networkEncryption ?: ""}
    """.trimIndent()
        binding.txtContent.text = formatText(contentText)
        binding.content.text = wifiResult?.ssid
        // Builds the standard WIFI: payload from the parsed fields; a missing field is written
        // empty, a '\', ';', ',', ':' or '"' is escaped with a backslash, and the hidden flag is
        // kept.
        val ssid = wifiResult?.ssid.orEmpty().escapeWifiValue()
        val password = wifiResult?.password.orEmpty().escapeWifiValue()
        // For example, SSID Home;Net, password p:1 and type WPA on a visible network give
        // WIFI:T:WPA;S:Home\;Net;P:p\:1;H:false;.
        generateQrCode("WIFI:T:${wifiResult?.networkEncryption.orEmpty()};S:$ssid;P:$password;H:${wifiResult?.isHidden == true};")
    }

    /**
     * Flipped by the expand button, which shows or hides txtContent and swaps the arrow icon to
     * match.
     */
    private var isContentShown = true

    @RequiresApi(Build.VERSION_CODES.R)
    override fun initActionView() {
        // The path is picked by the runtime SDK level. R and above go through the system
        // add-networks screen, and older versions use the suggestion API directly.
        binding.tvConnect.setOnClickListener {
            Log.e("TAG", "initActionView: wifi")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                connectWithApiR()
            } else {
                connectWithApiQ()
            }
        }
        binding.tvCopy.setOnClickListener {
            wifiResult?.let {
                // Copies an empty string when the scan carried no password, and nothing at all
                // when wifiResult is null.
                copyToClipboard(it.password ?: "")
            }
        }
        binding.tvShare.setOnClickListener {
            if (::bitmap.isInitialized) {
                // If the fragment is detached, context is null and the listener returns without
                // sharing.
                Common.shareBitmap(context ?: return@setOnClickListener, bitmap)
            }
        }
        binding.expand.setOnClickListener {
            isContentShown = !isContentShown
            binding.txtContent.visibility = if (isContentShown) View.VISIBLE else View.GONE
            binding.expand.setImageResource(
                if (isContentShown) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
            )
        }
        binding.tvSave.setOnClickListener{
            if (::bitmap.isInitialized) {
                Common.saveBitmapToGallery(bitmap, requireContext())
            }
        }

    }

    /**
     * Null SSID, password and encryption become empty strings, the hidden flag is passed through,
     * and all four proxy fields are always empty.
     */
    private fun configureWifiSetupData(
        parsedResult: WifiParsedResult
    ): WifiData {
        val networkEncryption = parsedResult.networkEncryption ?: ""
        val ssid = parsedResult.ssid.orEmpty()
        val password = parsedResult.password.orEmpty()
        val proxyHost = ""
        val proxyPort = ""
        val bypass = ""
        val pac = ""
        return WifiData(
            ssid, password, networkEncryption, parsedResult.isHidden, proxyHost, proxyPort, bypass, pac
        )
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun connectWithApiR() {
        // Without a suggestion, only the unknown-error toast is shown.
        if (wifiConfig != null) {
            val wifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // The status returned here is ignored on this path. Success is reported only through
            // previewRequest once the settings screen returns.
            wifiManager.addNetworkSuggestions(listOf(wifiConfig))
            val bundle = Bundle()
            // The settings screen receives the suggestion as a one-element list under
            // EXTRA_WIFI_NETWORK_LIST.
            bundle.putParcelableArrayList(
                Settings.EXTRA_WIFI_NETWORK_LIST,
                arrayListOf(wifiConfig)
            )
            val intent =
                addWifiNetworksIntent().putExtras(bundle)
            previewRequest.launch(intent)
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.action_wifi_add_network_unknown_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Nothing is shown when wifiConfig is null, and no suggestion is attempted while Wi-Fi is off.
     */
    private fun connectWithApiQ() {
        if (wifiConfig != null) {
            val wifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (wifiManager.isWifiEnabled) {
                val result = wifiManager.addNetworkSuggestions(listOf(wifiConfig))
                // Status codes map to toasts as follows. Success gives the success message and
                // duplicate gives "already exists". Exceeding the per-app limit, invalid, internal
                // and remove-invalid give "failed". Not-allowed and app-disallowed give "refused",
                // and any other code gives the unknown error.
                when (result) {
                    WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.action_wifi_add_network_successful),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_DUPLICATE -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.action_wifi_add_network_already_exists),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_EXCEEDS_MAX_PER_APP -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.action_wifi_add_network_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_NOT_ALLOWED -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.action_wifi_add_network_refused),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_INVALID -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.action_wifi_add_network_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_APP_DISALLOWED -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.action_wifi_add_network_refused),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_INTERNAL -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.action_wifi_add_network_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_REMOVE_INVALID -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.action_wifi_add_network_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.action_wifi_add_network_unknown_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.action_wifi_connection_error_wifi_not_activated),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Both the clip label and the clip text are the password.
     */
    private fun copyToClipboard(password: String) {
        val clipboard =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(password, password)
        clipboard.setPrimaryClip(clipData)
    }

    /**
     * Encodes data as a 300 by 300 QR matrix with a UTF-8 character-set hint, then renders it into
     * an ARGB_8888 bitmap.
     */
    private fun generateQrCode(data: String) {
        try {
            // Encoding runs inside the try, so a WriterException thrown by encode is caught by this
            // block; only the drawing runs in the coroutine.
            val bitMatrix =
                QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, 300, 300, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
            // The coroutine runs in a new scope on the IO dispatcher, so the per-pixel loop stays
            // off the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                val width = bitMatrix.width
                val height = bitMatrix.height
                // bitmap is assigned on Main once drawn, so the share and save listeners check
                // isInitialized and do nothing until drawing has finished.
                val drawn = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                )
                // Every cell of the matrix is written once, set cells black and clear cells white.
                // A 300 by 300 matrix means 90,000 setPixel calls.
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        drawn.setPixel(
                            x,
                            y,
                            if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                        )
                    }
                }
                // The bitmap field and the ImageView are only touched on the main dispatcher, so
                // views are updated from the UI thread.
                withContext(Dispatchers.Main) {
                    bitmap = drawn
                    binding.barCodeImage.setImageBitmap(bitmap)
                }
            }
        } catch (e: WriterException) {
            // After an encoding failure the image stays empty and bitmap stays uninitialized, so
            // share and save do nothing.
            e.printStackTrace()
        }
    }
}
