package io.github.drararo.quickie.utils

import android.view.View
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.UnDoubleClick

/** A click listener that drops a second tap within the app's double-click interval. */
fun View.setOnUnDoubleClick(onViewClick: (View) -> Unit) {
    setOnClickListener(UnDoubleClick(onViewClick = onViewClick))
}
