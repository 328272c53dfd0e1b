/*
 * Wraps the ML Kit document scanner for one AppCompatActivity. scan() asks a scanner client for a
 * start intent and hands it to an activity-result launcher that is registered when this object is
 * built. That launcher's callback passes the outcome to one of three listeners stored by
 * registerListener, which must run before scan() or the do-nothing defaults get the outcome. An OK
 * result that parses to null reaches no listener.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.utils.document

import android.app.Activity.RESULT_OK
import android.content.IntentSender
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions.RESULT_FORMAT_JPEG
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions.RESULT_FORMAT_PDF
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions.SCANNER_MODE_FULL
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult

class DocumentScannerUtils(private val mActivity: AppCompatActivity) {

    /**
     * Holds the builder rather than built options, so scan() builds a fresh options object for
     * each new client; scanning is full mode, output is PDF plus JPEG, and gallery import is
     * allowed.
     */
    private val options by lazy {
        GmsDocumentScannerOptions.Builder()
            .setScannerMode(SCANNER_MODE_FULL)
            .setResultFormats(RESULT_FORMAT_PDF, RESULT_FORMAT_JPEG)
            .setGalleryImportAllowed(true)
    }

    /**
     * Start as empty lambdas, so an outcome that arrives before registerListener is silently
     * dropped.
     */
    private var onResult: (GmsDocumentScanningResult) -> Unit = {}
    private var onFailure: (String) -> Unit = {}
    private var onCancelled: () -> Unit = {}

    /**
     * Calling it again overwrites all three callbacks, so only the latest set is kept.
     */
    fun registerListener(
        onResult: (GmsDocumentScanningResult) -> Unit,
        onFailure: (String) -> Unit,
        onCancelled: () -> Unit,
    ) {
        this.onResult = onResult
        this.onFailure = onFailure
        this.onCancelled = onCancelled
    }

    /**
     * Runs asynchronously: the scanner UI opens only after the start-intent task succeeds, and a
     * failure there goes to onFailure without ever reaching the launcher.
     */
    fun scan() {
        val scanner = GmsDocumentScanning.getClient(options.build())
        scanner.getStartScanIntent(mActivity)
            .addOnSuccessListener { intentSender: IntentSender ->
                scannerLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
            }
            .addOnFailureListener { e ->
                Log.e("TAG", "scan: ${e.javaClass.simpleName} ${e.message}")
                onFailure.invoke("Error: ${e.message}")
            }
    }

    /**
     * Registered while the constructor runs, so the activity-result rules apply: the object has to
     * be created before the activity reaches STARTED, for example in onCreate.
     */
    private val scannerLauncher: ActivityResultLauncher<IntentSenderRequest> =
        mActivity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
        ) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                // Any result code other than RESULT_OK, including the user backing out, is handled
                // as a cancel.
                val result =
                GmsDocumentScanningResult.fromActivityResultIntent(activityResult.data)
                    result?.let(onResult)
            } else {
                onCancelled.invoke()
            }
        }


}
