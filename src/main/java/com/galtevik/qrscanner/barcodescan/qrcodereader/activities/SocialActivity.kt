/*
 * Builds a QR code for a social profile from either an ID joined to the base URI of the
 * SocialModel passed in the intent, or a full URL typed by the user. initData reads the model,
 * initView labels the screen with its name, and initActionView wires the tabs, prefix and suffix
 * buttons, text watchers and create button. isId records the active tab and isValid records
 * whether that tab's input passes its check; tab clicks and text watchers update both, and the
 * create button reads them. On create, the URL is stored in the scan database, drawn as a 512×512
 * bitmap, PNG-encoded and sent to SuccessGenerateActivity from the loadAndShowInterOther callback.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabaseHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivitySocialBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.SocialModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.gone
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setOnUnDoubleClick
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.loadAndShowInterOther
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.utils.GoogleENative

import java.io.ByteArrayOutputStream
import java.util.Calendar

class SocialActivity : BaseActivity<ActivitySocialBinding>(ActivitySocialBinding::inflate) {
    /**
     * Starts false, so pressing create before any input shows the toast even though the ID tab is
     * active.
     */
    private var isValid = false
    private var socialModel: SocialModel? = null
    /**
     * The result callback is empty, so nothing happens when SuccessGenerateActivity returns.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    override fun initData() {
        // From API 33 the typed getParcelableExtra overload is used and older versions use the
        // untyped one. A missing "Social" extra leaves socialModel null.
        socialModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("Social", SocialModel::class.java)
        } else {
            intent.getParcelableExtra("Social")
        }

    }

    override fun initView() {
        binding.tvTitle.text = socialModel?.name
        binding.idTab.text = socialModel?.name + getString(R.string.id)
        binding.edtID.hint =
            getString(R.string.enter) + " " + socialModel?.name + " " + getString(R.string.id)
        binding.edtUrl.hint =
            getString(R.string.enter) + " " + socialModel?.name + " " + getString(R.string.url)
        binding.linkMessage.text =
            getString(R.string.please_enter_a_valid) + " " + socialModel?.name + " " + getString(
                R.string.url
            ) + "."
        binding.idErrorMessage.text =
            getString(R.string.please_enter) + " " + socialModel?.name + " " + getString(R.string.id) + "."
    }


    /**
     * True while the ID tab is active, which is the default. It picks which field feeds isValid
     * and which URL form create builds.
     */
    private var isId = true

    override fun initActionView() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.idTab.setOnClickListener {
            isId = true
            binding.idTab.setTextColor(Color.WHITE)
            binding.urlTab.setTextColor(Color.parseColor("#B0B0B0"))
            binding.idTab.setBackgroundResource(R.drawable.bg_button)
            binding.urlTab.setBackgroundResource(R.drawable.bg_tab)
            binding.layoutUrl.gone()
            binding.layoutId.visible()
            // Validity is recomputed on a tab switch because each watcher only updates isValid
            // while its own tab is active, so the stored value may belong to the other field.
            isValid = binding.edtID.text.toString().isNotEmpty()
        }

        binding.urlTab.setOnClickListener {
            isId = false
            binding.urlTab.setTextColor(Color.WHITE)
            binding.idTab.setTextColor(Color.parseColor("#B0B0B0"))
            binding.idTab.setBackgroundResource(R.drawable.bg_tab)
            binding.urlTab.setBackgroundResource(R.drawable.bg_button)
            binding.layoutId.gone()
            binding.layoutUrl.visible()
            // The URL tab uses the stricter prefix check, so an empty or prefix-less field is
            // invalid here.
            isValid = checkUriValid(binding.edtUrl.text.toString())
        }
        binding.www.setOnClickListener {
            // Each prefix is inserted at position 0 only when the text does not already start with
            // it. The insert fires the URL watcher, which refreshes the error state and validity.
            if (!checkWWW(binding.edtUrl.text.toString())) binding.edtUrl.text.insert(0, getString(R.string.www))
        }
        binding.https.setOnClickListener {
            if (!checkHttps(binding.edtUrl.text.toString())) binding.edtUrl.text.insert(0, getString(R.string.https))
        }
        binding.http.setOnClickListener {
            if (!checkHttp(binding.edtUrl.text.toString())) binding.edtUrl.text.insert(0, getString(R.string.http))
        }
        binding.com.setOnClickListener {
            // The suffix is appended at the end only when the text does not already end with it.
            if (!checkCom(binding.edtUrl.text.toString())) binding.edtUrl.text.append(getString(R.string.com))
        }

        binding.edtID.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty ID shows the warning icon and message and switches the field to the
                // error background. Any non-empty text clears them.
                binding.warningID.visibility = if (s.toString().isEmpty()) View.VISIBLE else View.GONE
                binding.idErrorMessage.visibility = if (s.toString().isEmpty()) View.VISIBLE else View.GONE
                binding.linearId.setBackgroundResource(if (s.toString().isEmpty()) R.drawable.bg_error else R.drawable.bg_text)
                // Typing into the hidden ID field leaves isValid alone while the URL tab is
                // active.
                if (isId) {
                    isValid = s.toString().isNotEmpty()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.edtUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.warningLink.visibility = if (!checkUriValid(s.toString())) View.VISIBLE else View.GONE
                binding.linkMessage.visibility = if (checkUriValid(s.toString())) View.GONE else View.VISIBLE
                binding.linearLink.setBackgroundResource(if (checkUriValid(s.toString())) R.drawable.bg_text else R.drawable.bg_error)
                if (!isId) {
                    isValid = checkUriValid(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }


        })

        binding.tvCreate.setOnUnDoubleClick {
            if (isValid) {
                val url = if (isId) {
                    if (socialModel?.uri == "https://www.tiktok.com/") {
                        socialModel?.uri + "@" + binding.edtID.text
                    } else {
                        socialModel?.uri + binding.edtID.text.toString()
                    }
                } else {
                    binding.edtUrl.text.toString()
                }
                // The same URL is passed as both of the first two arguments, with the "URI" type
                // and the current time in milliseconds. The row is written before the QR code is
                // generated.
                ScanDatabaseHelper.getInstance().insertData(
                    url,
                    url,
                    Calendar.getInstance().timeInMillis,
                    "URI",
                    1,
                    0
                )
                generateQRCode(url)
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.please_enter_valid_values_to_generate_qr_code_barcode),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }

    override fun onResume() {
        super.onResume()

        showNative()
    }

    override fun onStop() {
        super.onStop()
        // Hides the interstitial overlay view when the screen stops, so it is not still showing on
        // return.
        binding.vShowInterAds.visibility = View.GONE
    }

     fun checkUriValid(url: String): Boolean {
        var isValid = false
        if (url.isNotEmpty()) {
            isValid = (url.startsWith(getString(R.string.http)) || url.startsWith(
                getString(R.string.https)
            ) || url.startsWith("www."))
        }
        return isValid
    }

    private fun createQrCode(data: String): Bitmap {
        val qrCodeWriter = QRCodeWriter()
        // The UTF-8 hint makes non-ASCII IDs encode as UTF-8 bytes. The matrix is requested at the
        // same 512×512 size as the bitmap, so pixels map to matrix cells one to one.
        val bitMatrix = qrCodeWriter.encode(data, BarcodeFormat.QR_CODE, 512, 512, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        // RGB_565 has no alpha channel, which is enough for a black and white image.
        val bitMap = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565)
        for (x in 0..511) {
            for (y in 0..511) {
                // Set modules are black on a white background. The loops cover every pixel of the
                // 512×512 matrix.
                bitMap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitMap
    }

    private fun checkHttp(url: String): Boolean {
        return (url.startsWith(getString(R.string.http)))

    }

    private fun checkHttps(url: String): Boolean {
        return (url.startsWith(getString(R.string.https)))
    }

    private fun checkWWW(url: String): Boolean {
        return (url.startsWith("www."))
    }

    private fun checkCom(url: String): Boolean {
        return (url.endsWith(getString(R.string.com)))
    }

    private fun generateQRCode(web: String) {
        val bitmap = createQrCode(web)
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 does not change the output. The byte array
        // is what the next screen receives.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()
        // The intent is built and launched inside the callback, so the success screen opens only
        // when the ad helper invokes it.
        loadAndShowInterOther(binding.vShowInterAds) {
            val intent = Intent(this, SuccessGenerateActivity::class.java)
            // The "bimap" key must match the key the receiving activity reads.
            intent.putExtra("bimap", byteArray)
            intent.putExtra("event", "URL: $web")
            // When socialModel is null, the image and name extras fall back to the website
            // drawable and string resource ids.
            intent.putExtra("image", socialModel?.icon ?: R.drawable.ic_website)
            intent.putExtra("name", socialModel?.name ?: R.string.website)
            intent.putExtra("content", web)
            launcher.launch(intent)
        }
    }

    private fun showNative() {
        // The native ad frame is shown and loaded only when the remote value is exactly 1. Any
        // other value leaves the frame as the layout defines it.
        if (RemoteConfig.remoteNativeOther != 1L) {
            return
        }
        binding.frNative.visibility = View.VISIBLE
        // Runs on every onResume, so the native ad is requested again each time the screen comes
        // back to the foreground.
        AdmobLib.loadAndShowNative(
            this,
            AdsManager.nativeOtherModel,
            binding.frNative,
            GoogleENative.UNIFIED_SMALL,
            R.layout.admob_ad_template_small_custom
        )
    }

    // Hide the soft keyboard on any touch while a view has focus
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (currentFocus != null) {
            val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        // The event is still passed to the normal dispatch after the keyboard is hidden, so taps
        // on buttons and fields keep working.
        return super.dispatchTouchEvent(ev)
    }


}
