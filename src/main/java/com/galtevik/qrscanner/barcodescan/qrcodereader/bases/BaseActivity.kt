package com.galtevik.qrscanner.barcodescan.qrcodereader.bases

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding.LanguageActivity
import java.util.Locale

/**
 * Every screen: its binding is set as the content, then initData, initView and initActionView run
 * in that order. The screen is shown in the language the user chose, when one is stored.
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {

    lateinit var binding: VB
        private set

    abstract fun initData()
    abstract fun initView()
    open fun initActionView() {}

    /** True finishes the screen before its content is set. */
    open fun isFinishNow(): Boolean = false

    override fun attachBaseContext(newBase: Context) {
        val key = LanguageActivity.keyLanguageSelected
        if (key == null) {
            super.attachBaseContext(newBase)
            return
        }
        // Keys are a language with an optional country, e.g. "en_US" or "fr".
        val parts = key.split("_")
        val locale = if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
        Locale.setDefault(locale)
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishNow()) {
            finish()
            return
        }
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
        initActionView()
    }
}
