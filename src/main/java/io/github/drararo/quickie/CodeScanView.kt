/*
 * Shows a live camera preview under a viewfinder overlay and hands the first barcode decoded after
 * each start to a caller's callback. startCamera binds a preview and an image analysis to the back
 * camera, and QRCodeAnalyzer decodes the frames on one background thread. Each decoded Result is
 * posted to the main thread, where deliver lets only the first one through, plays the feedback the
 * current ScannerConfig enables, and routes a QR code to onSuccess and any other format to
 * onFailure. The callbacks and config are read when a result arrives, and until addListener runs
 * the callbacks do nothing, so a result decoded earlier is consumed silently.
 */
package io.github.drararo.quickie

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import io.github.drararo.quickie.config.ScannerConfig
import io.github.drararo.quickie.databinding.QuickieCodeScanViewBinding
import java.util.concurrent.Executors

/**
 * The camera scanner: a CameraX preview under the viewfinder, and an image analysis that decodes
 * the frames with ZXing. Each start hands over one result: a QR code to onSuccess, a code of any
 * other format to onFailure, with its format and text.
 */
class CodeScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = QuickieCodeScanViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * One thread runs the analysis, so frames are decoded one at a time and the reader in
     * QRCodeAnalyzer is never used by two threads at once.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()
    /**
     * Builder defaults apply until applyScannerConfig: haptic feedback on, torch toggle,
     * keep-screen-on, beep and vibration off.
     */
    private var config = ScannerConfig.Builder().build()
    /**
     * Stays null until a bind succeeds; the torch listener uses safe calls, so a tap before then
     * only flips isTorchOn and the button's selected state.
     */
    private var camera: Camera? = null
    private var isTorchOn = false
    /**
     * Lets one result through per start: deliver sets it, startCamera clears it, and results
     * posted after the first are dropped.
     */
    private var isResultDelivered = false

    /**
     * These no-op defaults are replaced by addListener.
     */
    private var onSuccess: (Result) -> Unit = {}
    private var onFailure: (Result) -> Unit = {}
    private var onCameraError: (Exception) -> Unit = {}

    /** Decodes the camera frames; a result is handed over on the main thread. */
    internal val analyzer = QRCodeAnalyzer { result -> post { deliver(result) } }

    init {
        // Each tap flips the stored state first, then mirrors it on the button and sends it to the
        // bound camera.
        binding.overlayView.torchButton.setOnClickListener {
            isTorchOn = !isTorchOn
            it.isSelected = isTorchOn
            camera?.cameraControl?.enableTorch(isTorchOn)
        }
    }

    /**
     * Stores the config that feedback reads at delivery time and applies the torch-button
     * visibility and screen flag at once; a null window leaves the screen flag untouched.
     */
    fun applyScannerConfig(config: ScannerConfig, window: Window?) {
        this.config = config
        binding.overlayView.torchButton.visibility = if (config.isShowTorchToggle) View.VISIBLE else View.GONE
        // The flag is cleared as well as added, so a later call with isKeepScreenOn false undoes
        // an earlier true.
        if (config.isKeepScreenOn) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Replaces the button labels QROverlayView sets from its string resources.
     */
    fun setTxtButton(photo: String, flash: String) {
        binding.overlayView.photoButton.text = photo
        binding.overlayView.torchButton.text = flash
    }

    fun setTitle(text: String) {
        binding.overlayView.titleView.text = text
    }

    /**
     * The gallery callback is wired straight to the photo button; the other three are only stored
     * and are called from deliver and startCamera.
     */
    fun addListener(
        onGallery: () -> Unit,
        onSuccess: (Result) -> Unit,
        onFailure: (Result) -> Unit,
        onCameraError: (Exception) -> Unit
    ) {
        binding.overlayView.photoButton.setOnClickListener { onGallery() }
        this.onSuccess = onSuccess
        this.onFailure = onFailure
        this.onCameraError = onCameraError
    }

    /** Binds the preview and the analysis to the back camera for the owner's lifecycle. */
    fun startCamera(context: Context, lifecycleOwner: LifecycleOwner) {
        // Cleared before the asynchronous bind so the new session can deliver a result again.
        isResultDelivered = false
        val providerFuture = ProcessCameraProvider.getInstance(context)
        // The provider resolves asynchronously; the listener runs on the main executor, so the
        // bind and any onCameraError call happen on the main thread.
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(binding.previewView.surfaceProvider)
                }
                // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, so
                // decoding never falls behind the camera.
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                    .also { it.setAnalyzer(analysisExecutor, analyzer) }
                // Unbinds every use case on the process-wide provider, so a repeated startCamera
                // replaces the earlier binding rather than adding to it.
                provider.unbindAll()
                // Kept so the torch toggle can reach cameraControl.
                camera = provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            } catch (e: Exception) {
                // A failure from get or bindToLifecycle ends here; camera keeps whatever value it
                // held before.
                onCameraError(e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Runs only on the main thread through post, so the check and set of isResultDelivered cannot
     * interleave between frames.
     */
    private fun deliver(result: Result) {
        if (isResultDelivered) return
        isResultDelivered = true
        feedback()
        // Example: an EAN_13 result sets the flag and plays feedback just like a QR code, but goes
        // to onFailure.
        if (result.barcodeFormat == BarcodeFormat.QR_CODE) onSuccess(result) else onFailure(result)
    }

    private fun feedback() {
        if (config.isHapticSuccessFeedback) performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        // A new ToneGenerator is made on every beep, which sounds on the music stream at full
        // volume for BEEP_MILLIS.
        if (config.isBeep) ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
            .startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MILLIS)
        // When no vibrator is found, vibrator() returns null and the vibration is skipped.
        if (config.isVibration) vibrator()?.vibrate(
            VibrationEffect.createOneShot(VIBRATION_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE)
        )
    }

    /**
     * The safe cast yields null when the service is missing or is not a VibratorManager.
     */
    private fun vibrator(): Vibrator? =
        (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator

    private companion object {
        const val BEEP_MILLIS = 150
        const val VIBRATION_MILLIS = 200L
    }
}
