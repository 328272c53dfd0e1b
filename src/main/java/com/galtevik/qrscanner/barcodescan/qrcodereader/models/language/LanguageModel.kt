package com.galtevik.qrscanner.barcodescan.qrcodereader.models.language

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One language: its flag, its name and the key it is stored under, e.g. "en_US". */
data class LanguageModel(
    @DrawableRes val flag: Int,
    @StringRes val countryName: Int,
    val key: String
)
