package com.galtevik.qrscanner.barcodescan.qrcodereader.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A kind of code the home grid offers to create: its icon and the string resource of its name. */
data class TypeCodeModel(@DrawableRes val icon: Int, @StringRes val name: Int)
