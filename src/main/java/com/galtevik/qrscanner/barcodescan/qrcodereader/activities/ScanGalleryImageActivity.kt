/*
 * Displays a gallery image and, when the user asks, decodes a barcode from it. The image Uri
 * arrives as the intent data. Pressing scan decodes it into a Bitmap, runs BitmapCodeAnalyzer on
 * it and saves the result to the scan database. It then opens ScanResultActivity with the content
 * and type as extras. QR codes are also parsed into a typed ParsedResult, kept in a static
 * companion field, while other formats pass their raw text and format name. The activity closes
 * itself when the result screen returns RESULT_OK.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import android.icu.util.Calendar
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.result.ParsedResult
import com.google.zxing.client.result.ResultParser
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabaseHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityBarcodeImageBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.BitmapCodeAnalyzer
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.invisible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanGalleryImageActivity :
    BaseActivity<ActivityBarcodeImageBinding>(ActivityBarcodeImageBinding::inflate) {
    /**
     * Static, so the value stays reachable from other classes after this activity is gone. It is
     * cleared in initData and written only in the QR branch of performScanning.
     */
    companion object {
        var parsed: ParsedResult? = null
    }

    /**
     * Any result other than RESULT_OK keeps this screen open, so the same image can be scanned
     * again.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    override fun initData() {
        parsed = null
    }

    override fun initView() {
        val imageUri = intent.data
        // With no Uri, nothing is displayed and the scan button does nothing.
        imageUri?.let { Glide.with(this).load(it).into(binding.imageView) }
        binding.buttonScan.setOnClickListener {
            imageUri?.let { uri -> performScanning(uri) }
        }
        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    /**
     * The steps run in order on the calling thread. The progress bar is shown first and hidden on
     * each outcome: launching the result screen, finding no barcode, or an unreadable image.
     */
    private fun performScanning(imageUri: Uri) {
        binding.progressBar.visible()
        val dbInstance = ScanDatabaseHelper.getInstance()
        val bitmap = loadBitmapFromUri(imageUri)
        if (bitmap != null) {
            val barcode = BitmapCodeAnalyzer(this).detectBarcodeFromBitmap(bitmap)
            if (barcode != null) {
                val intent = Intent(this, ScanResultActivity::class.java)
                intent.putExtra(
                    "isReadFromGallery",
                    true
                )
                // ResultParser sorts a QR code's text into a result type, such as a URL or Wi-Fi
                // payload. The extras carry the display form and the type name. The database row
                // keeps the raw text together with Common.getTextToDisplay of the parsed result,
                // the timestamp and the type name.
                if (barcode.barcodeFormat == BarcodeFormat.QR_CODE) {
                    parsed = ResultParser.parseResult(barcode)
                    val codeType = parsed!!.type
                    intent.putExtra(
                        "code_content",
                        parsed!!.displayResult
                    )
                    intent.putExtra(
                        "code_type",
                        codeType.name
                    )
                    dbInstance.insertData(
                        barcode.text, Common.getTextToDisplay(parsed!!),
                        Calendar.getInstance().timeInMillis, codeType.name, 0, 0
                    )
                } else {
                    // Other formats have no parsed form. Their raw text is used as both stored
                    // content and display text, and the format name, for example EAN_13, serves as
                    // the type.
                    intent.putExtra(
                        "code_type",
                        barcode.barcodeFormat.name
                    )
                    intent.putExtra(
                        "code_content",
                        barcode.text
                    )
                    dbInstance.insertData(
                        barcode.text, barcode.text, Calendar.getInstance().timeInMillis,
                        barcode.barcodeFormat.name, 0, 0
                    )
                }
                // Set to the raw text in both branches before the result screen is launched.
                Common.contentCode = barcode.text
                binding.progressBar.invisible()
                launcher.launch(intent)
            } else {
                // When no barcode is found, the bar is hidden after a 100 ms delay on the main
                // dispatcher.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(100)
                    binding.progressBar.invisible()
                }
            }
        } else {
            binding.progressBar.invisible()
        }
    }

    /**
     * Returns null for a missing or undecodable stream, an IOException or a SecurityException. Of
     * these, only the SecurityException is reported to the user, through a toast.
     */
    private fun loadBitmapFromUri(imageUri: Uri): Bitmap? {
        Log.e("TAG===========", "loadBitmapFromUri: " +imageUri )
        return try {
            // The stream is closed once decoded. A null or undecodable stream gives a null bitmap
            // rather than an exception.
            contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (exception: SecurityException) {
            Toast.makeText(this, "No permission to scan this image!", Toast.LENGTH_SHORT).show()
            null
        }
    }

    override fun initActionView() {
        
    }
}
