/*
 * Click listener that drops clicks arriving within defaultInterval milliseconds of the last
 * accepted one.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.utils

import android.view.View

class UnDoubleClick(private val defaultInterval: Long = 300,
                    private val onViewClick: (View)-> Unit
) : View.OnClickListener {
    companion object {
        /**
         * Shared by all instances, so a click on one view also blocks other views for the
         * interval.
         */
        private var lastClick = 0L
    }

    override fun onClick(v: View) {
        if (System.currentTimeMillis() - lastClick < defaultInterval) return
        lastClick = System.currentTimeMillis()

        onViewClick(v)
    }
}
