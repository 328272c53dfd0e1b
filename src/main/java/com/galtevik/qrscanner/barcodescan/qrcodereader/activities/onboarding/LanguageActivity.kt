/*
 * Lets the user choose an app language from a list of flag groups and saves the choice as a key in
 * shared preferences. The activity keeps its own mutable copy of the companion's group list.
 * LanguagesAdapter reports taps through onItemClick and onShowMore, which replace rows with copies
 * and resubmit a fresh list. The Done button reads the one marked group and persists its key. The
 * "language_extra" intent flag sets the mode: when true the screen preselects the saved language,
 * shows a back button and ends at MainActivity; when false it preloads ads and continues to
 * FeatureActivity or IntroActivity.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.MainActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.adapters.language.LanguagesAdapter
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityLanguageBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.language.LanguageModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.language.LanguagesModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.SharePreferencesManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.AdsManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.ads.RemoteConfig
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.gone
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.logEvent
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setOnUnDoubleClick
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import com.calneza.squad.adslib.AdmobLib
import com.calneza.squad.adslib.utils.GoogleENative

/**
 * Hooks overridden from BaseActivity set up state (initData), the list (initView) and the buttons
 * (initActionView); the binding comes from the inflater passed to the base.
 */
class LanguageActivity :
    BaseActivity<ActivityLanguageBinding>(ActivityLanguageBinding::inflate) {
    /**
     * Per-screen copy of the shared group list. Rows are replaced with copy() rather than changed
     * in place, so the companion list keeps its original items across visits.
     */
    private var countries = Companion.countries.toMutableList()

    /**
     * Lazy, so it is built on first use in initLanguage; both callbacks are bound to this activity
     * and edit its countries list.
     */
    private val adapter: LanguagesAdapter by lazy {
        LanguagesAdapter(
            onShowMore = this::onShowMore,
            onItemClick = this::onItemClick
        )

    }

    /**
     * initLanguage, initActionView, showNative and applyLanguage all branch on this, so it must be
     * set in initData before they run.
     */
    private var isFromHome = true
    override fun initData() {
        logEvent("language_screen")
        // A missing extra counts as true, so only an explicit false switches the screen into the
        // mode that leads to FeatureActivity or IntroActivity.
        isFromHome = intent.getBooleanExtra("language_extra", true)

        if (!isFromHome)
            // Runs only in the non-home mode, the only mode in which applyLanguage can open
            // IntroActivity.
            loadNextScreenAds()

    }

    override fun initView() {
        initLanguage()
    }

    override fun initActionView() {
        if (!isFromHome) {
            // In the non-home mode there is no back button, so leaving the screen goes through
            // Done.
            binding.ivBack.gone()
        } else {
            binding.ivBack.visible()
            binding.ivBack.setOnClickListener { finish() }
        }
        binding.ivDone.setOnUnDoubleClick {
            // Works because every path that marks a group clears the previous mark first, so at
            // most one group has a non-null languageSelected. For example, after tapping a Spanish
            // entry, only the Spanish group carries a key.
            val language = countries.find { it.languageSelected != null }
            // With no group marked, nothing is saved and no screen opens; the user stays here
            // until a language is tapped.
            if (language == null) {
                Toast.makeText(this, R.string.please_select_language, Toast.LENGTH_SHORT).show()
                return@setOnUnDoubleClick
            }
            // selected language
            logEvent("language_apply")
            // Persisted through the companion setter, so languageSelected and later visits to
            // this screen see the choice immediately.
            keyLanguageSelected = language.languageSelected
            // Navigation happens only after the key is written, so the next screen reads the new
            // choice.
            applyLanguage()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reruns on every resume. In the non-home mode this uses nativeLanguage2Model, because
        // isNative2 defaults to false.
        showNative()
    }

    private fun applyLanguage() {
        if (isFromHome.not()) {
            // Read at navigation time from preferences, so a value written elsewhere before Done
            // is tapped is honoured.
            val isFirstOpen = isFirstOpen()
            // True when nothing is stored yet, so a fresh install goes to FeatureActivity and
            // later runs go to IntroActivity.
            if (isFirstOpen) {
                val intent = Intent(this, FeatureActivity::class.java)
                // NEW_TASK with CLEAR_TASK removes this screen and everything under it, so Back on
                // the next screen cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            } else {
                val intent = Intent(this, IntroActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
        } else {
            // The home mode always restarts MainActivity on a cleared task, so it rebuilds with
            // the newly saved language.
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    // Stored as JSON; true when nothing has been stored yet.
    private fun isFirstOpen(): Boolean =
        SharePreferencesManager.get("isFirstOpen")?.let {
            // The TypeToken gives Gson the Boolean target type for the stored JSON text.
            Gson().fromJson<Boolean>(it, object : TypeToken<Boolean>() {}.type)
        } ?: true


    private fun initLanguage() {
        binding.rcvLanguage.adapter = adapter
        binding.rcvLanguage.layoutManager = LinearLayoutManager(this)
        // With no item animator, replacing a row with its copy redraws it without a change
        // animation.
        binding.rcvLanguage.itemAnimator = null

        // Only the home mode preselects. The other mode starts with no marked group, so Done shows
        // the toast until the user taps an entry.
        if (isFromHome) {
            // Finds the first group whose languages include the saved key; for a key such as
            // "pt_BR" that is the Portuguese group. A key found in no group gives -1 and leaves
            // the list unmarked.
            val indexIsSelected =
                countries.indexOfFirst { it.languages?.any { it.key == keyLanguageSelected } == true }

            if (indexIsSelected != -1) {
                // get selected was selected and remove it
                val indexRemove = countries.indexOfFirst { it.languageSelected != null }
                if (indexRemove != -1) {
                    countries[indexRemove] = countries[indexRemove].copy(languageSelected = null)
                }

                // set selected new
                countries[indexIsSelected] =
                    countries[indexIsSelected].copy(languageSelected = keyLanguageSelected)

            }
        }

        // A new list object is submitted, so the adapter gets a list separate from the mutable one
        // this activity keeps editing.
        adapter.submitList(countries.toList())
    }

    private fun showNative(isNative2: Boolean = false) {
        // Native ads on this screen appear only when the remote value is exactly 1; any other
        // value leaves the frame untouched.
        if (RemoteConfig.remoteNativeLanguage != 1L) return
        binding.frNative.visibility = View.VISIBLE

        if (isFromHome) {
            // The home mode loads and shows nativeLanguageModel in one call each time this runs.
            AdmobLib.loadAndShowNative(
                activity = this,
                adModel = AdsManager.nativeLanguageModel,
                container = binding.frNative,
                layout = R.layout.custom_ads_template_medium
            )
        } else {
            // In the other mode the ad model is chosen by the flag. onItemClick passes true and
            // gets nativeLanguageModel; onResume and onShowMore use the default false and get
            // nativeLanguage2Model.
            AdmobLib.showNative(
                activity = this,
                adModel = if (isNative2) AdsManager.nativeLanguageModel else AdsManager.nativeLanguage2Model,
                container = binding.frNative,
                nativeGoogle = GoogleENative.UNIFIED_MEDIUM,
                layout = R.layout.custom_ads_template_medium
            )
        }
    }

    private fun loadNextScreenAds() {
        val isFirstOpen = isFirstOpen()
        // Preloads only when the user is not on a first open, the same case in which applyLanguage
        // opens IntroActivity.
        if (!isFirstOpen) {
            // Each of the three loads is gated on its own; a remote value of 0 skips just that
            // model.
            if (RemoteConfig.remoteNativeIntro != 0L) {
                AdmobLib.loadNative(
                    this, AdsManager.nativeIntroModel
                )
            }
            if (RemoteConfig.remoteNativeFullScreenIntro != 0L) {
                AdmobLib.loadNative(
                    this, AdsManager.nativeFullScreenIntroModel
                )
            }
            if (RemoteConfig.remoteNativeFullScreenIntro2 != 0L) {
                AdmobLib.loadNative(
                    this, AdsManager.nativeFullScreenIntro2Model
                )
            }
        }
    }

    /**
     * The language argument is a group's flag drawable id, used to find the row whose expanded
     * state changes.
     */
    fun onShowMore(language: Int, isExtend: Boolean) {
        // An unknown id gives -1, and then nothing changes and no ad is reshown.
        val index = countries.indexOfFirst { it.flag == language }
        if (index != -1) {
            // Only isExtend changes; the group's selection mark is carried over by copy().
            countries[index] = countries[index].copy(isExtend = isExtend)
            adapter.submitList(countries.toList())
            // call load native ads back second
            showNative()
        }
    }

    /**
     * The id is a group's flag drawable id, and country is the key stored on that group and later
     * saved by Done.
     */
    fun onItemClick(id: Int, country: String) {
        // Logged before the lookup, so a tap with an unknown id is still counted.
        logEvent("language_selected")
        // find the clicked country.
        val index = countries.indexOfFirst { it.flag == id }

        if (index != -1) {

            // get selected was selected and remove it
            val indexRemove = countries.indexOfFirst { it.languageSelected != null }
            if (indexRemove != -1) {
                countries[indexRemove] = countries[indexRemove].copy(languageSelected = null)
            }

            // set selected new
            countries[index] = countries[index].copy(languageSelected = country)

            // callback to adapter
            adapter.submitList(countries.toList())

            // callback back native
            showNative(true)
        }

    }

    companion object {
        /**
         * Preferences key used by both accessors of keyLanguageSelected.
         */
        private const val KEY_LANGUAGE_SELECTED = "key_language_selected"
        /**
         * Maps a group flag drawable id to the LanguageModel entries offered under it, in
         * insertion order. Groups with a single language reuse the group flag id as that entry's
         * flag.
         */
        val languages by lazy {
            mapOf(
                R.drawable.iv_flag_00 to listOf(
                    LanguageModel(
                        flag = R.drawable.iv_english_us,
                        countryName = R.string.english_us,
                        key = "en_US"
                    ), LanguageModel(
                        flag = R.drawable.iv_english_uk,
                        countryName = R.string.english_uk,
                        key = "en_GB"
                    ), LanguageModel(
                        flag = R.drawable.iv_english_india,
                        countryName = R.string.english_india,
                        key = "en_IN"
                    ), LanguageModel(
                        flag = R.drawable.iv_english_sa,
                        countryName = R.string.english_sa,
                        key = "en_ZA"
                    ), LanguageModel(
                        flag = R.drawable.iv_english_canada,
                        countryName = R.string.english_canada,
                        key = "en_CA"
                    )
                ),
                R.drawable.iv_flag_01 to listOf(
                    LanguageModel(
                        flag = R.drawable.iv_arabic_iraq,
                        countryName = R.string.arabic_iraq,
                        key = "ar_IQ"
                    ), LanguageModel(
                        flag = R.drawable.iv_arabic_morocco,
                        countryName = R.string.arabic_morocco,
                        key = "ar_MA"
                    ), LanguageModel(
                        flag = R.drawable.iv_arabic_saudi,
                        countryName = R.string.arabic_saudi,
                        key = "ar_SA"
                    ), LanguageModel(
                        flag = R.drawable.iv_arabic_jordan,
                        countryName = R.string.arabic_jordan,
                        key = "ar_JO"
                    ), LanguageModel(
                        flag = R.drawable.iv_arabic_egypt,
                        countryName = R.string.arabic_egypt,
                        key = "ar_EG"
                    )
                ),
                R.drawable.iv_flag_02 to listOf(
                    LanguageModel(
                        flag = R.drawable.iv_spanish_spain,
                        countryName = R.string.spanish_spain,
                        key = "es_ES"
                    ), LanguageModel(
                        flag = R.drawable.iv_spanish_mexico,
                        countryName = R.string.spanish_mexico,
                        key = "es_MX"
                    ), LanguageModel(
                        flag = R.drawable.iv_spanish_colombia,
                        countryName = R.string.spanish_colombia,
                        key = "es_CO"
                    ), LanguageModel(
                        flag = R.drawable.iv_spanish_peru,
                        countryName = R.string.spanish_peru,
                        key = "es_PE"
                    )
                ),
                R.drawable.iv_flag_03 to listOf(
                    LanguageModel(
                        flag = R.drawable.iv_chinese_china,
                        countryName = R.string.chinese_china,
                        key = "zh_CN"
                    ), LanguageModel(
                        flag = R.drawable.iv_chinese_hongkong,
                        countryName = R.string.chinese_hongkong,
                        key = "zh_HK"
                    )
                ),
                R.drawable.iv_flag_04 to listOf(
                    LanguageModel(
                        flag = R.drawable.iv_flag_04,
                        countryName = R.string.french,
                        key = "fr"
                    )
                ),
                R.drawable.iv_flag_05 to listOf(
                    LanguageModel(
                        flag = R.drawable.iv_flag_05,
                        countryName = R.string.irish,
                        key = "ga"
                    )
                ),
                R.drawable.iv_flag_06 to listOf(
                    LanguageModel(
                        flag = R.drawable.iv_flag_06,
                        countryName = R.string.bengali,
                        key = "bn"
                    )
                ),
                R.drawable.iv_flag_07 to listOf(
                    LanguageModel(
                        flag = R.drawable.iv_flag_07,
                        countryName = R.string.russian,
                        key = "ru"
                    )
                ),
                R.drawable.iv_flag_08 to listOf(
                    LanguageModel(
                        flag = R.drawable.iv_portuguese_portugal,
                        countryName = R.string.portuguese_portugal,
                        key = "pt_PT"
                    ), LanguageModel(
                        flag = R.drawable.iv_portuguese_brazil,
                        countryName = R.string.portuguese_brazil,
                        key = "pt_BR"
                    )
                ),
                R.drawable.iv_flag_09 to listOf(
                    LanguageModel(
                        flag = R.drawable.iv_flag_09,
                        countryName = R.string.indonesian,
                        key = "in"
                    )
                ),
                R.drawable.iv_flag_10 to listOf(
                    LanguageModel(
                        flag = R.drawable.iv_flag_10,
                        countryName = R.string.italian,
                        key = "it"
                    )
                ),
                R.drawable.iv_flag_11 to listOf(
                    LanguageModel(
                        flag = R.drawable.iv_flag_11,
                        countryName = R.string.german,
                        key = "de"
                    )
                ),
                R.drawable.iv_flag_12 to listOf(
                    LanguageModel(
                        flag = R.drawable.iv_flag_12,
                        countryName = R.string.korean,
                        key = "ko"
                    )
                ),
                R.drawable.iv_flag_13 to listOf(
                    LanguageModel(
                        flag = R.drawable.iv_flag_13,
                        countryName = R.string.hebrew,
                        key = "iw"
                    )
                ),
                R.drawable.iv_flag_14 to listOf(
                    LanguageModel(
                        flag = R.drawable.iv_flag_14,
                        countryName = R.string.malay,
                        key = "ms"
                    )
                ),
                R.drawable.iv_flag_15 to listOf(
                    LanguageModel(
                        flag = R.drawable.iv_flag_15,
                        countryName = R.string.urdu,
                        key = "ur"
                    )
                ),
                R.drawable.iv_flag_16 to listOf(
                    LanguageModel(
                        flag = R.drawable.iv_flag_16,
                        countryName = R.string.japanese,
                        key = "ja"
                    )
                ),
                R.drawable.iv_flag_17 to listOf(
                    LanguageModel(
                        flag = R.drawable.iv_flag_17,
                        countryName = R.string.vietnamese,
                        key = "vi"
                    )
                )
            )
        }

        /**
         * The order here is the display order, and the first entry is the fallback group used by
         * languageSelected.
         */
        val countries by lazy {
            // languageRegion is set only on the five groups (English, Arabic, Spanish, Chinese,
            // Portuguese) that have several entries in languages.
            listOf(
                LanguagesModel(
                    flag = R.drawable.iv_flag_00,
                    countryName = R.string.english,
                    languageRegion = R.drawable.iv_languages_00
                ), LanguagesModel(
                    flag = R.drawable.iv_flag_01,
                    countryName = R.string.arabic,
                    languageRegion = R.drawable.iv_languages_01
                ), LanguagesModel(
                    flag = R.drawable.iv_flag_02,
                    countryName = R.string.spanish,
                    languageRegion = R.drawable.iv_languages_02
                ), LanguagesModel(
                    flag = R.drawable.iv_flag_03,
                    countryName = R.string.chinese,
                    languageRegion = R.drawable.iv_languages_03
                ), LanguagesModel(
                    flag = R.drawable.iv_flag_04,
                    countryName = R.string.french,
                ), LanguagesModel(
                    flag = R.drawable.iv_flag_05,
                    countryName = R.string.irish,
                ), LanguagesModel(
                    flag = R.drawable.iv_flag_06,
                    countryName = R.string.bengali
                ), LanguagesModel(
                    flag = R.drawable.iv_flag_07,
                    countryName = R.string.russian
                ), LanguagesModel(
                    flag = R.drawable.iv_flag_08,
                    countryName = R.string.portuguese,
                    languageRegion = R.drawable.iv_languages_08
                ), LanguagesModel(
                    flag = R.drawable.iv_flag_09,
                    countryName = R.string.indonesian
                ), LanguagesModel(
                    flag = R.drawable.iv_flag_10,
                    countryName = R.string.german
                ), LanguagesModel(
                    flag = R.drawable.iv_flag_11,
                    countryName = R.string.italian
                ), LanguagesModel(
                    flag = R.drawable.iv_flag_12,
                    countryName = R.string.korean,
                ), LanguagesModel(
                    flag = R.drawable.iv_flag_13,
                    countryName = R.string.hebrew
                ), LanguagesModel(
                    flag = R.drawable.iv_flag_14,
                    countryName = R.string.malay
                ), LanguagesModel(
                    flag = R.drawable.iv_flag_15,
                    countryName = R.string.urdu
                ), LanguagesModel(
                    flag = R.drawable.iv_flag_16,
                    countryName = R.string.japanese
                ), LanguagesModel(
                    flag = R.drawable.iv_flag_17,
                    countryName = R.string.vietnamese
                )
            )
        }

        /**
         * Has no backing field. Each read goes to preferences, so callers that read it repeatedly,
         * such as languageSelected, query the store each time.
         */
        var keyLanguageSelected: String?
            get() = SharePreferencesManager.get(KEY_LANGUAGE_SELECTED)
            set(value) {
                SharePreferencesManager.put(KEY_LANGUAGE_SELECTED, value)
            }

        /**
         * Recomputed on every access from the current saved key. It requires the first group to
         * have a non-null, non-empty languages list; otherwise the fallback throws.
         */
        val languageSelected: LanguageModel get() {
            val country = countries.find { model ->
                model.languages?.any { it.key == keyLanguageSelected } == true
            }

            // If no group contains the saved key, including when no key is saved, the result is
            // the first entry of the first group's languages.
            return country?.languages?.find { it.key == keyLanguageSelected }
                ?: countries.first().languages!!.first()
        }

    }

}
