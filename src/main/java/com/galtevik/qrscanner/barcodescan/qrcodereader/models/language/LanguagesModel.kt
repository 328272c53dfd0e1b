package com.galtevik.qrscanner.barcodescan.qrcodereader.models.language

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.onboarding.LanguageActivity

/**
 * A row of the language list: a group of the languages listed under its flag, expanded or not,
 * with the key of the one picked in it.
 */
data class LanguagesModel(
    @DrawableRes val flag: Int,
    @StringRes val countryName: Int,
    @DrawableRes val languageRegion: Int = 0,
    val isExtend: Boolean = false,
    val languageSelected: String? = null
) {
    val languages: List<LanguageModel>
        get() = LanguageActivity.languages[flag].orEmpty()
}
