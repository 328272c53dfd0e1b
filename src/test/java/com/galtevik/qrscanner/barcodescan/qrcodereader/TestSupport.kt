package com.galtevik.qrscanner.barcodescan.qrcodereader

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.UnDoubleClick
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import org.robolectric.RuntimeEnvironment

val app: TestApp get() = RuntimeEnvironment.getApplication() as TestApp

/** A tap as a user makes it, however soon after the last one (the app drops taps within 300 ms). */
fun View.tap() {
    UnDoubleClick::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.set(null, 0L)
    performClick()
}

fun <T : View> Activity.view(id: Int): T = findViewById(id)

/** The row view of an adapter position, laid out as the screen shows it. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    scrollToPosition(position)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun decode(bitmap: Bitmap): Result {
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    return MultiFormatReader().decode(
        BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
        mapOf(DecodeHintType.TRY_HARDER to true)
    )
}

/** The page a ViewPager2 shows at the position, from the fragments it made. */
fun androidx.fragment.app.FragmentManager.page(pager: androidx.viewpager2.widget.ViewPager2, position: Int) =
    findFragmentByTag("f" + pager.adapter!!.getItemId(position))!!

/** Lets the app run until the condition holds (writes go to the database off the main thread). */
fun AppHost.waitFor(maxMillis: Long = 10_000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + maxMillis
    while (System.currentTimeMillis() < end) {
        if (condition()) return true
        run(100)
        Thread.sleep(20)
    }
    return condition()
}
