/*
 * Takes a barcode kind from the launching intent, checks the user's text on every keystroke, and
 * on request draws that text as a barcode bitmap with ZXing. initView reads the "type" extra into
 * the type field. That field then sets the keyboard, picks the BarcodeFormatChecker rule and picks
 * the generator in the create handler. checkError writes errorMessage and setVisible reads it, so
 * they must run in that order. The generators for linear and matrix formats turn the bitmap into
 * PNG bytes, pass navigation through the interstitial wrapper to SuccessGenerateActivity, and
 * store a history row. Back navigation also goes through the interstitial before the activity
 * finishes.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.set
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabaseHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityGenerateBarcodeBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.BarcodeModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.BarcodeFormatChecker
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setOnUnDoubleClick
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.loadAndShowInterOther
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.utils.GoogleENative
import java.io.ByteArrayOutputStream
import java.util.Calendar

class GenerateBarcodeActivity :
    BaseActivity<ActivityGenerateBarcodeBinding>(ActivityGenerateBarcodeBinding::inflate) {
    /**
     * Read from the intent in initView. When it or its format is null, every when below takes its
     * else branch, which means the blank check and QR generation.
     */
    private var type: BarcodeModel? = null
    /**
     * Set in initData. It must exist before the text watcher first calls checkError, or the
     * lateinit access throws.
     */
    private lateinit var barcodeFormatChecker: BarcodeFormatChecker
    /**
     * Written only by checkError and read by setVisible. Null or empty means the current input
     * passes the check.
     */
    private var errorMessage: String? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        barcodeFormatChecker = BarcodeFormatChecker(this)
    }

    override fun initView() {
        // The typed getParcelableExtra overload exists only from API 33, so older versions use the
        // untyped one.
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("type", BarcodeModel::class.java)
        } else {
            intent.getParcelableExtra("type")
        }
        // Placed after the read, because setInputType branches on type.
        setInputType()
        binding.edtCode.hint = type?.require
        binding.title.text = type?.name
        Log.e("TAG", "initView: ${type?.name}")
        Log.e("TAG", "initView: ${type?.type?.name}")
        binding.edtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Validation runs only from this watcher. Before the first edit, the error row and
                // button keep the state they start with in the view.
                checkError(s.toString())
                Log.e("TAG", "onTextChanged: $errorMessage")
                setVisible()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun initActionView() {
        // System back and the back arrow both reach this callback, so either way the interstitial
        // runs before finish.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        binding.imgBack.setOnUnDoubleClick {
            onBackPressedDispatcher.onBackPressed()
        }
        // UPC_E has its own taller generator. PDF_417, DATA_MATRIX and AZTEC use the square
        // generator with no caption. QR_CODE and any format not listed go to generateQrCode.
        binding.btnCreate.setOnUnDoubleClick {
            val content = binding.edtCode.text.toString()
            when (type?.type) {
                BarcodeFormat.EAN_8 -> generateLinearBarcode(content, BarcodeFormat.EAN_8)
                BarcodeFormat.EAN_13 -> generateLinearBarcode(content, BarcodeFormat.EAN_13)
                BarcodeFormat.UPC_E -> generateUPCEBarcode(content, BarcodeFormat.UPC_E)
                BarcodeFormat.UPC_A -> generateLinearBarcode(content, BarcodeFormat.UPC_A)
                BarcodeFormat.CODE_39 -> generateLinearBarcode(content, BarcodeFormat.CODE_39)
                BarcodeFormat.CODE_93 -> generateLinearBarcode(content, BarcodeFormat.CODE_93)
                BarcodeFormat.CODE_128 -> generateLinearBarcode(content, BarcodeFormat.CODE_128)
                BarcodeFormat.ITF -> generateLinearBarcode(content, BarcodeFormat.ITF)
                BarcodeFormat.PDF_417 -> generateMatrixBarcode(content, BarcodeFormat.PDF_417)
                BarcodeFormat.CODABAR -> generateLinearBarcode(content, BarcodeFormat.CODABAR)
                BarcodeFormat.DATA_MATRIX -> generateMatrixBarcode(content, BarcodeFormat.DATA_MATRIX)
                BarcodeFormat.AZTEC -> generateMatrixBarcode(content, BarcodeFormat.AZTEC)
                else -> generateQrCode(content)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the native ad is requested again each time the screen comes
        // back to the front.
        showNative()

    }

    override fun onStop() {
        super.onStop()

        // Hides the view handed to loadAndShowInterOther, so it is not still showing when the user
        // comes back.
        binding.vShowInterAds.visibility = View.GONE

    }

    /**
     * Lazy, so the singleton is fetched only when the first code is saved.
     */
    private val databaseHelper: ScanDatabaseHelper by lazy {
        ScanDatabaseHelper.getInstance()
    }

    /**
     * The size passed in is only a request. For 1D formats ZXing can return a wider matrix when
     * the symbol needs more modules, so the bitmap takes its size from bitMatrix.
     */
    private fun generateLinearBarcode(content: String, format: BarcodeFormat) {
        try {
            val requestedWidth = 300
            val requestedHeight = 150

            val writer = MultiFormatWriter()
            val bitMatrix = writer.encode(content, format, requestedWidth, requestedHeight)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Each set matrix cell becomes a black pixel and each clear cell a white one, one
            // pixel per cell.
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bmp[x, y] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }

            // Adds a white border and a caption below the bars. For example, a 300x150 matrix
            // grows to 320 by 150 + textHeight + 40.
            val bitmap = addTextAndFrameToBitmap(bmp, content)
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val byteArray: ByteArray = stream.toByteArray()
            // The intent is built only when the ad flow calls back. The database insert below runs
            // as soon as showInterOther returns and does not wait for that callback.
            showInterOther {
                val intent = Intent(this, SuccessGenerateActivity::class.java)
                intent.putExtra("bimap", byteArray)
                intent.putExtra("event", getString(R.string.code_title) + content)
                intent.putExtra("image", R.drawable.ic_barcode)
                intent.putExtra("name", format.name.replace("-", " "))
                intent.putExtra("isBarcode", true)
                intent.putExtra("content", content)
                launcher.launch(intent)
            }

            // Stores content in both of the first two arguments, plus the current time in
            // milliseconds and the format's enum name.
            databaseHelper.insertData(
                content,
                content,
                Calendar.getInstance().timeInMillis,
                format.name,
                1,
                0
            )
        } catch (e: Exception) {
            // Any exception shows the same toast, including the encoder rejecting the content.
            // Since the insert sits inside the try, nothing is saved in that case.
            Toast.makeText(
                this,
                getString(R.string.error_barcode_none_character_message),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Same flow as generateLinearBarcode, except the requested height is 360 and the stack trace
     * is printed when encoding fails.
     */
    private fun generateUPCEBarcode(content: String, format: BarcodeFormat) {
        try {
            val requestedWidth = 300
            val requestedHeight = 360

            val writer = MultiFormatWriter()
            val bitMatrix = writer.encode(content, format, requestedWidth, requestedHeight)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bmp[x, y] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }

            val bitmap = addTextAndFrameToBitmap(bmp, content)
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val byteArray: ByteArray = stream.toByteArray()
            showInterOther {
                val intent = Intent(this, SuccessGenerateActivity::class.java)
                intent.putExtra("bimap", byteArray)
                intent.putExtra("event", getString(R.string.code_title) + content)
                intent.putExtra("image", R.drawable.ic_barcode)
                intent.putExtra("name", format.name.replace("-", " "))
                intent.putExtra("isBarcode", true)
                intent.putExtra("content", content)
                launcher.launch(intent)
            }

            databaseHelper.insertData(
                content,
                content,
                Calendar.getInstance().timeInMillis,
                format.name,
                1,
                0
            )
        } catch (e: Exception) {
            Toast.makeText(
                this,
                getString(R.string.error_barcode_none_character_message),
                Toast.LENGTH_SHORT
            ).show()
            e.printStackTrace()
        }

    }

    /**
     * Asks for a square 300x300 symbol. The raw matrix is encoded with no caption frame, and the
     * name extra is the enum name without the replace step.
     */
    private fun generateMatrixBarcode(content: String, format: BarcodeFormat) {
        try {
            val requestedWidth = 300
            val requestedHeight = 300

            val writer = MultiFormatWriter()
            val bitMatrix = writer.encode(content, format, requestedWidth, requestedHeight)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bmp[x, y] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }

            val stream = ByteArrayOutputStream()
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val byteArray: ByteArray = stream.toByteArray()
            showInterOther {
                val intent = Intent(this, SuccessGenerateActivity::class.java)
                intent.putExtra("bimap", byteArray)
                intent.putExtra("event", getString(R.string.code_title) + content)
                intent.putExtra("image", R.drawable.ic_barcode)
                intent.putExtra("name", format.name)
                intent.putExtra("isBarcode", true)
                intent.putExtra("content", content)
                launcher.launch(intent)
            }

            databaseHelper.insertData(
                content,
                content,
                Calendar.getInstance().timeInMillis,
                format.name,
                1,
                0
            )
        } catch (e: Exception) {
            Toast.makeText(
                this,
                getString(R.string.error_barcode_none_character_message),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Picks one checker rule per format. PDF_417, AZTEC and every other format fall back to
     * checkBlankError, which gives no format-specific checks for them.
     */
    fun checkError(text: String) {
        when (type?.type) {
            BarcodeFormat.EAN_8 -> errorMessage = barcodeFormatChecker.checkEAN8Error(text)
            BarcodeFormat.EAN_13 -> errorMessage = barcodeFormatChecker.checkEAN13Error(text)
            BarcodeFormat.UPC_E -> errorMessage = barcodeFormatChecker.checkUPCE(text)
            BarcodeFormat.UPC_A -> errorMessage = barcodeFormatChecker.checkUPCAError(text)
            BarcodeFormat.CODE_39 -> errorMessage = barcodeFormatChecker.checkCode39Error(text)
            BarcodeFormat.CODE_93 -> errorMessage = barcodeFormatChecker.checkCode93Error(text)
            BarcodeFormat.CODE_128 -> errorMessage = barcodeFormatChecker.checkCode128Error(text)
            BarcodeFormat.ITF -> errorMessage = barcodeFormatChecker.checkITFError(text)
            BarcodeFormat.PDF_417 -> errorMessage = barcodeFormatChecker.checkBlankError(text)
            BarcodeFormat.CODABAR -> errorMessage = barcodeFormatChecker.checkCodabarError(text)
            BarcodeFormat.DATA_MATRIX -> errorMessage = barcodeFormatChecker.checkDataMatrixError(text)
            BarcodeFormat.AZTEC -> errorMessage = barcodeFormatChecker.checkBlankError(text)
            else -> errorMessage = barcodeFormatChecker.checkBlankError(text)
        }

    }

    /**
     * Every visual follows the same test, errorMessage null or empty. When there is an error the
     * button is disabled and not clickable, drawn at 0.6 alpha, the warning icon shows and the
     * field gets bg_error.
     */
    fun setVisible() {
        binding.errorMessage.text = errorMessage
        binding.warnIcon.visibility =
            if (!errorMessage.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.btnCreate.isClickable = errorMessage.isNullOrEmpty()
        binding.btnCreate.isEnabled = errorMessage.isNullOrEmpty()
        binding.btnCreate.alpha = if (!errorMessage.isNullOrEmpty()) 0.6f else 1f
        if (!errorMessage.isNullOrEmpty()) {
            binding.edtCode.setBackgroundResource(R.drawable.bg_error)
        } else {
            binding.edtCode.setBackgroundResource(R.drawable.bg_text)
        }
    }

    /**
     * Calls QRCodeWriter directly with a 300x300 request. Only WriterException is caught in this
     * method.
     */
    private fun generateQrCode(qrContent: String) {
        try {
            val writer = QRCodeWriter()

            val bitMatrix = writer.encode(qrContent, BarcodeFormat.QR_CODE, 300, 300)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap[x, y] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }


        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    /**
     * Puts the barcode at offset (10,10), which leaves a 10px margin on the left, right and top.
     * The caption's top edge (baseline plus ascent) comes out at bitmap.height + 10, right under
     * the bars, and 30px stays blank below the text.
     */
    private fun addTextAndFrameToBitmap(bitmap: Bitmap, text: String): Bitmap {
        val textPaint = Paint().apply {
            color = Color.BLACK
            textSize = 24f
            textAlign = Paint.Align.CENTER
        }
        // Gives the line height from the font metrics at 24px text size. It is truncated to Int,
        // so the layout can be off by up to a pixel.
        val textHeight = (textPaint.descent() - textPaint.ascent()).toInt()

        val newBitmap = Bitmap.createBitmap(
            bitmap.width + 20,
            bitmap.height + textHeight + 40,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(newBitmap)
        // Fills the canvas with white so the margins are opaque in the PNG rather than
        // transparent.
        canvas.drawColor(Color.WHITE)

        canvas.drawBitmap(bitmap, 10f, 10f, null)

        // Drawn with a centered alignment at half the new width, so captions wider than the bitmap
        // get clipped equally on both sides.
        canvas.drawText(
            text,
            (newBitmap.width / 2).toFloat(),
            bitmap.height + 10 + textHeight - textPaint.descent(),
            textPaint
        )

        return newBitmap
    }

    /**
     * Shows the numeric keyboard for EAN_8, EAN_13, UPC_E, UPC_A, ITF and CODABAR. Other formats
     * keep the input type set in the layout.
     */
    private fun setInputType() {
        when (type?.type) {
            BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.UPC_E, BarcodeFormat.UPC_A, BarcodeFormat.ITF, BarcodeFormat.CODABAR -> {
                binding.edtCode.inputType = InputType.TYPE_CLASS_NUMBER
            }

            else -> {

            }
        }
    }


    /**
     * Passes the shared overlay view and the test-device flag, false by default, to
     * loadAndShowInterOther. navAction runs only from that function's completion callback.
     */
    private fun showInterOther(
        isShowOnTestDevice: Boolean = false,
        navAction: () -> Unit
    ) {
        loadAndShowInterOther(binding.vShowInterAds, isShowOnTestDevice) {
            navAction.invoke()
        }
    }


    private fun showNative() {
        // Only the exact remote value 1 shows the ad. For any other value the method returns, and
        // frNative keeps whatever visibility it already has.
        if (RemoteConfig.remoteNativeOther != 1L) return
        binding.frNative.visibility = View.VISIBLE
        AdmobLib.loadAndShowNative(
            this,
            AdsManager.nativeOtherModel,
            binding.frNative,
            GoogleENative.UNIFIED_SMALL,
            R.layout.admob_ad_template_small_custom
        )
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity is started, which registerForActivityResult requires. The returned result is
     * ignored.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

    }

    /**
     * The event is never consumed here. super still dispatches it, and the keyboard is hidden on
     * every touch event, including taps inside the focused field.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Hide the keyboard on any touch while a view has focus
        if (currentFocus != null) {
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Enabled from creation, so it always takes over back presses. The activity finishes only
     * inside the ad callback.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showInterOther {
                finish()
            }
        }

    }
}
