/*
 * Lets the user enter a Wi-Fi network name and password and pick a security type, then turns them
 * into a WIFI: QR payload. The payload is drawn as a 512x512 bitmap, stored in the scan database
 * in the background, and sent as PNG bytes with a readable summary to SuccessGenerateActivity
 * through the host's showInterCreate. Text watchers keep name and pass in step with the trimmed
 * input, and the spinner listener keeps secure in step with the chosen label. The create button
 * owned by GenerateQRActivity reads all three through isEnable and getEncryption.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.create_qrcode

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.GenerateQRActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.SuccessGenerateActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabaseHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentWifiBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.escapeWifiValue
import java.io.ByteArrayOutputStream
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WifiFragment : BaseFragment<FragmentWifiBinding>(FragmentWifiBinding::inflate),
    AdapterView.OnItemSelectedListener {

    private var name: String = ""
    private var pass: String = ""
    /**
     * Starts equal to the first spinner label, so getEncryption gives "WPA" even before any
     * selection is reported.
     */
    private var secure = "WPA/WPA2"
    /**
     * Must be the same list handed to the adapter, because onItemSelected indexes it by position.
     */
    private var listItem = listOf<String>()

    /**
     * Shows both name warnings only while the stored name is empty, so they hide as soon as one
     * non-space character is typed.
     */
    private fun setName(name: String) {
        this.name = name
        binding.warningName.visibility = if (name.isEmpty()) View.VISIBLE else View.GONE
        binding.nameMessage.visibility = if (name.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The password warnings follow the same rule even when the security is none, although isEnable
     * ignores the password in that case.
     */
    private fun setPass(pass: String) {
        this.pass = pass
        binding.warningPassword.visibility = if (pass.isEmpty()) View.VISIBLE else View.GONE
        binding.passwordMessage.visibility = if (pass.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Both fields must be non-empty after trimming before a code can be created; an open network
     * (no security) needs no password.
     */
    private val isEnable get() = name.isNotEmpty() && (pass.isNotEmpty() || secure == getString(R.string.none))

    override fun initView() {
        (activity as? GenerateQRActivity)?.setOnClickCreate {
            if (isEnable) {
                generateQRCode(name, pass, getEncryption())
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.please_enter_valid_values_to_generate_qr_code_barcode),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        initSpinner()
    }

    override fun initData() {

    }

    override fun initActionView() {
        binding.wifiName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming means input of only spaces counts as empty, and "  home " is stored as
                // "home".
                setName(text.toString().trim())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                setPass(text.toString().trim())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Example: name "Cafe;1", password "pw" and "WPA/WPA2" give
     * "WIFI:T:WPA;S:Cafe\;1;P:pw;H:false;".
     */
    private fun generateQRCode(wifi: String, password: String, encryption: String) {
        // Builds the standard Wi-Fi QR payload; H:false marks the network as not hidden. A '\',
        // ';', ',', ':' or '"' in the name or password is escaped with a backslash.
        val qrCard = "WIFI:T:$encryption;S:${wifi.escapeWifiValue()};P:${password.escapeWifiValue()};H:false;"
        val bitmap: Bitmap = createQrCode(qrCard)
        // Runs in a new scope not tied to the fragment, so the insert still completes if the user
        // leaves. It stores the escaped payload with the unescaped name.
        CoroutineScope(Dispatchers.IO).launch {
            ScanDatabaseHelper.getInstance().insertData(qrCard, wifi, Calendar.getInstance().timeInMillis, "WIFI", 1, 0)
        }
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value has no effect; the resulting bytes travel to the
        // next screen as an intent extra.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val byteArray = baos.toByteArray()
        (activity as GenerateQRActivity?)?.showInterCreate(
            navAction = {
                val intent = Intent(requireContext(), SuccessGenerateActivity::class.java).apply {
                    // Shows the unescaped password and the spinner label, not the T: code, e.g.
                    // "WPA3" rather than "SAE".
                    val event =
                        "SSID: $wifi\n${getString(R.string.password)}: $password\n${getString(R.string.type)}: $secure"
                    putExtra("bimap", byteArray)
                    putExtra("event", event)
                    putExtra("image", R.drawable.ic_wifi)
                    putExtra("name", R.string.wifi)
                    putExtra("content", wifi)
                }
                it.launch(intent)
            }
        )
    }

    private fun createQrCode(data: String): Bitmap {
        val writer = QRCodeWriter()
        // The UTF-8 hint lets names with non-ASCII characters be encoded; true in bitMatrix marks
        // a dark module.
        val bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, 512, 512, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        // RGB_565 needs no alpha channel, since every pixel is set to black or white.
        val bmp = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565)
        for (x in 0 until 512) {
            for (y in 0 until 512) {
                bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bmp
    }

    private fun initSpinner() {
        // The last label comes from resources, so isEnable and getEncryption must compare against
        // getString(R.string.none) rather than a literal.
        listItem = listOf("WPA/WPA2", "WEP", "WPA3", getString(R.string.none))
        val adapter = ArrayAdapter(requireContext(), R.layout.template_spinner_item, listItem)
        adapter.setDropDownViewResource(R.layout.template_spinner_item)
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = this
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        secure = listItem[position]
        Log.e("TAG", "onItemSelected: $secure")
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    // Maps the selected security label to the WIFI QR "T:" value
    private fun getEncryption(): String = when (secure) {
        "WEP" -> "WEP"
        "WPA/WPA2" -> "WPA"
        "WPA3" -> "SAE"
        // An open network is written as T:nopass, and the password field in the payload is then
        // empty or ignored.
        getString(R.string.none) -> "nopass"
        else -> "WEP"
    }
}
