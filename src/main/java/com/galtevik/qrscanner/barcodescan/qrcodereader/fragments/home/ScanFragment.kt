/*
 * Runs a live camera scanner and sends each scanned code to ScanResultActivity, saving it to the
 * scan database. A decoded code is parsed with ZXing's ResultParser, while a code the scanner
 * reports through onFailure is passed on as its raw text and format. The gallery button opens an
 * image picker and forwards the chosen image to ScanGalleryImageActivity. A main-thread handler
 * rotates the scanner's title through hint strings. initData must fill those strings before
 * onResume posts the runnable, and onPause removes it.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.icu.util.Calendar
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.zxing.client.result.ParsedResult
import com.google.zxing.client.result.ResultParser
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.MainActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.ScanGalleryImageActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.ScanResultActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabaseHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentScanBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setGradient
import io.github.drararo.quickie.config.ScannerConfig
import io.github.drararo.quickie.utils.setOnUnDoubleClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanFragment: BaseFragment<FragmentScanBinding>(FragmentScanBinding::inflate) {

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires. A cancelled pick, or a result with no data URI, is ignored.
     */
    private val openGalleryRequest =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            val uri = result.data?.data ?: return@registerForActivityResult
            val intent = Intent(requireContext(), ScanGalleryImageActivity::class.java)
            intent.data = uri
            // Passes read access to the picked content URI on to the next activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        }

    /**
     * The singleton is fetched on first use, which is the first saved scan.
     */
    private val databaseHelper by lazy { ScanDatabaseHelper.getInstance() }

    /**
     * Position in hintMessages of the next hint to show.
     */
    private var index = 0
    private val hintMessages = mutableListOf<String>()
    /**
     * Bound to the main looper, so onRunnable updates the view on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable { onRunnable() }

    private fun onRunnable() {
        // Relies on initData having filled hintMessages before the first run; an empty list would
        // throw here and the modulo below would divide by zero.
        binding.codeScanView.setTitle(hintMessages[index])
        // Cycles the two hint strings: with hintMessages.size of 2, index goes 0, 1, 0, 1, showing
        // each hint for 5 seconds in turn.
        index = (index + 1) % hintMessages.size
        // Removing any pending copy before reposting keeps at most one callback queued, so
        // repeated runs or resumes don't speed up the rotation.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 5000)
    }

    override fun initData() {
        hintMessages.add(getString(R.string.align_qr_code_barcode_within_the_frame))
        hintMessages.add(getString(R.string.don_t_get_too_close_qr_code_barcode))
    }

    override fun initView() {
        setGradient(binding.tvQrCode)
        // Beep and vibration come from Common.sound and Common.vibrate. onResume applies a fresh
        // copy of this config, so changes to those settings take effect when the screen is shown
        // again.
        val config = ScannerConfig.Builder()
            .setHapticSuccessFeedback(false)
            .setShowTorchToggle(true)
            .setKeepScreenOn(true)
            .setIsBeep(Common.sound)
            .setIsVibration(Common.vibrate)
            .build()
        binding.codeScanView.applyScannerConfig(config, activity?.window)
        binding.codeScanView.setTxtButton(getString(R.string.photo), getString(R.string.flash))

    }

    override fun initActionView() {

        // The scanned content goes to ScanResultActivity as "code_content" and "code_type" extras.
        // The last ParsedResult is also kept in the companion's parsed field. Each scan inserts
        // one database row with the raw text, a display text, the current time in milliseconds,
        // the type name and two zeros.
        binding.codeScanView.addListener(
            onGallery = {
                openGallery()
            },
            onSuccess = { qrCode ->
                val result = ResultParser.parseResult(qrCode)
                parsed = result
                val intent = Intent(requireContext(), ScanResultActivity::class.java)
                intent.putExtra("code_content", result.displayResult)
                intent.putExtra("code_type", result.type.name)
                lifecycleScope.launch {
                    // The start is launched in lifecycleScope, so it is cancelled if the
                    // fragment's lifecycle ends during the 200 ms wait.
                    delay(200)
                    startActivity(intent)
                }
                // save QRCode
                Common.contentCode = qrCode.text
                databaseHelper.insertData(
                    qrCode.text, Common.getTextToDisplay(result), Calendar.getInstance().timeInMillis,
                    result.type.name, 0, 0
                )
            },
            onFailure = { exception ->
                val intent =
                    Intent(requireContext(), ScanResultActivity::class.java)
                intent.putExtra(
                    "code_type", exception.barcodeFormat.name
                )
                intent.putExtra(
                    "code_content", exception.text
                )
                lifecycleScope.launch {
                    // Here no ParsedResult exists, so the raw text is stored as both content and
                    // display text, and the type is the barcode format name.
                    delay(200)
                    startActivity(intent)
                }
                // save QRCode
                Common.contentCode = exception.text
                databaseHelper.insertData(
                    exception.text,
                    exception.text,
                    Calendar.getInstance().timeInMillis,
                    exception.barcodeFormat.name,
                    0,
                    0
                )
            },
            onCameraError = {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.has_error_while_request_code_scanner),
                    Toast.LENGTH_SHORT
                ).show()
            })

        // Calls scan() on the host activity; nothing happens while the fragment is detached.
        binding.tvDocument.setOnUnDoubleClick {
            (activity as MainActivity?)?.scan()
        }

    }

    override fun onResume() {
        super.onResume()
        // Without camera permission neither the camera nor the hint rotation starts.
        if (checkPermission()) {
            val config = ScannerConfig.Builder()
                .setHapticSuccessFeedback(false)
                .setShowTorchToggle(true)
                .setKeepScreenOn(true)
                .setIsBeep(Common.sound)
                .setIsVibration(Common.vibrate)
                .build()
            binding.codeScanView.applyScannerConfig(config, activity?.window)
            binding.codeScanView.startCamera(requireContext(), viewLifecycleOwner)
            handler.removeCallbacks(runnable)
            // post runs the runnable at once, so the first hint appears immediately and later ones
            // every 5 seconds.
            handler.post(runnable)
        }
    }

    override fun onPause() {
        super.onPause()
        // The hint rotation stops with the screen; onResume starts it again.
        handler.removeCallbacks(runnable)
    }

    private fun checkPermission(): Boolean {
        // True only when the camera permission is currently granted.
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun openGallery() {
        // Any image MIME type is accepted; the picked URI arrives in openGalleryRequest's
        // callback.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
        openGalleryRequest.launch(intent)
    }

    companion object {
        /**
         * Shared by every ScanFragment instance. It is null until the first successful scan and
         * then holds the latest parse.
         */
        var parsed: ParsedResult? = null
    }

}
