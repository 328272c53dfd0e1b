/*
 * Shows a generated QR code or barcode that arrives as intent extras. It lets the user save the
 * image to the shared Pictures collection, share it through a cached file exposed by FileProvider,
 * copy the event text, and collapse two text sections. initView reads every extra and wires all
 * click handlers once. onResume reloads the banner and native ads each time the screen comes back
 * to the foreground, gated by remote config values. The save and share listeners both capture the
 * bitmap decoded in initView, so they work from the same image.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivitySuccessGenerateBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.formatText
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.goToHome
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setOnUnDoubleClick
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.utils.GoogleENative
import java.io.File
import java.io.FileOutputStream

class SuccessGenerateActivity :
    BaseActivity<ActivitySuccessGenerateBinding>(ActivitySuccessGenerateBinding::inflate) {
    private var savedImageURL: String? = null
    /**
     * Each tap flips this flag and then sets visibility and arrow from the new value, so starting
     * at true means the first tap hides the section.
     */
    private var isDetailShown = true
    private var isContentShown = true


    override fun initData() {}

    override fun initView() {
        // The "bimap" extra is required, because the decode below asserts the array is non-null.
        val byteArray = intent.getByteArrayExtra("bimap")
        val event = intent.getStringExtra("event") ?: ""
        val image = intent.getIntExtra("image", 0)
        // The "name" key is read both as an Int resource id and as a String; whichever type the
        // caller stored yields a value, and the other read falls back to 0 or null.
        val textType = intent.getIntExtra("name", 0)
        val barcodeFormat = intent.getStringExtra("name")
        val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray!!.size)
        val isBarcode = intent.getBooleanExtra("isBarcode", false)
        val content = intent.getStringExtra("content")

        binding.qrImage.setImageBitmap(bitmap)
        binding.imgCategory.setImageResource(image)
        // A nonzero id shows the localized string, while 0 falls back to the raw format name, for
        // example a barcode format string passed directly.
        binding.tvType.text = if (textType != 0) {
            getString(textType)
        } else {
            barcodeFormat
        }
        binding.codeType.text = getString(if (!isBarcode) R.string.qr_code_content else R.string.barcode_content)
        binding.barcodeInfor.visibility = if (!isBarcode) View.GONE else View.VISIBLE
        binding.content.text = content
        // The description is looked up from the type text already shown, so this must stay after
        // tvType is assigned.
        if (isBarcode) binding.tvCodeDetail.text = Common.getBarcodeDescription(this, binding.tvType.text.toString())

        binding.txtContent.text = formatText(event)
        binding.imgSave.setOnClickListener { saveBitmapToGallery(bitmap) }
        binding.imgShare.setOnClickListener { shareBitmap(bitmap) }
        binding.imgBack.setOnClickListener { finish() }
        // The event text serves as both the clip label and the copied content.
        binding.imgCopy.setOnClickListener { copyToClipboard(event, event) }
        binding.tvDone.setOnUnDoubleClick {
            goToHome()
        }
        binding.expand.setOnClickListener {
            isContentShown = !isContentShown
            binding.txtContent.visibility = if (isContentShown) View.VISIBLE else View.GONE
            binding.expand.setImageResource(if (isContentShown) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
        }
        binding.more.setOnClickListener {
            isDetailShown = !isDetailShown
            binding.tvCodeDetail.visibility = if (isDetailShown) View.VISIBLE else View.GONE
            binding.more.setImageResource(if (isDetailShown) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
        }
    }

    override fun onResume() {
        super.onResume()
        showBanner()
        showNative()
    }

    private fun showNative() {
        // A remote value of 0 disables the native ad and leaves its container untouched.
        if (RemoteConfig.remoteNativeOther == 0L) return
        binding.frNative.visible()
        AdmobLib.loadAndShowNative(
            this,
            AdsManager.nativeOtherModel,
            binding.frNative,
            GoogleENative.UNIFIED_SMALL,
            R.layout.admob_ad_template_small_custom
        )
    }

    private fun copyToClipboard(label: String, content: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, content)
        clipboard.setPrimaryClip(clip)
    }

    private fun saveBitmapToGallery(bitmap: Bitmap) {
        // The millisecond timestamp gives each save a distinct display name.
        val fileName = "QR_Image_${System.currentTimeMillis()}.png"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // The MediaStore places the file under Pictures/QR Code Scanner instead of taking an
            // absolute path.
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/QR Code Scanner")
        }

        val resolver = contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        // When insert returns null, the method does nothing and shows no toast.
        uri?.let {
            // use closes the stream after compressing; the quality 100 has no effect for lossless
            // PNG.
            resolver.openOutputStream(it).use { outputStream ->
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    savedImageURL = it.toString()
                    Toast.makeText(this, getString(R.string.image_saved_to_gallery), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, getString(R.string.failed_to_save_image), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun shareBitmap(bitmap: Bitmap) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/png"
        }

        // The fixed file name is overwritten on every share, so the cache holds at most one shared
        // image.
        val file = File(cacheDir, "images")
        file.mkdirs()
        val imageFile = File(file, "shared_image.png")
        FileOutputStream(imageFile).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        // The authority is built from the package name and must match a provider declared for this
        // app.
        val uri = FileProvider.getUriForFile(
            this,
            "$packageName.fileprovider",
            imageFile
        )
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the receiving app open the content URI without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        startActivity(Intent.createChooser(intent, "Share Image"))
    }


    private fun showBanner() {
        // A value of 1 loads a standard banner with a literal unit id, and 2 loads a collapsible
        // banner. Any other nonzero value makes the containers visible but loads nothing.
        if (RemoteConfig.remoteBannerOther == 0L) return
        binding.frBanner.visibility = View.VISIBLE
        binding.viewLine.visibility = View.VISIBLE
        when (RemoteConfig.remoteBannerOther) {
            1L -> {
                AdmobLib.loadAndShowBanner(
                    this,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    binding.frBanner,
                    binding.viewLine
                )
            }

            2L -> {
                AdmobLib.loadAndShowBannerCollapsible(
                    this,
                    AdsManager.bannerCollOther,
                    binding.frBanner,
                    binding.viewLine
                )
            }
        }
    }

}
