/*
 * Holds small extension helpers used across the app: visibility toggles and a debounced click
 * listener for views, a gradient paint for TextViews, string, number and buffer conversions, and
 * styled key/value text. It also holds app-level helpers for returning to MainActivity, Gson with
 * full generic types, FileProvider URIs, time formatting and Firebase event logging. Each helper
 * is standalone and keeps no shared state.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.content.FileProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.MainActivity

import java.io.File
import java.nio.ByteBuffer
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone

import kotlin.math.cos
import kotlin.math.sin

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Wraps the callback in UnDoubleClick with its default interval. The overload below passes an
 * explicit interval instead.
 */
fun View.setOnUnDoubleClick(onViewClick: (View) -> Unit) {
    this.setOnClickListener(UnDoubleClick(onViewClick = onViewClick))
}

fun View.setOnUnDoubleClick(interval: Long, onViewClick: (View) -> Unit) {
    this.setOnClickListener(UnDoubleClick(defaultInterval = interval, onViewClick = onViewClick))
}

fun TextView.setGradient() {
    // Horizontal gradient across the text width
    val angle = 0.0
    // With angle 0, cos is 1 and sin is 0. Text measuring 200 px therefore gets a gradient from
    // (0,0) to (200,0). The width is measured from the current text, so this must be called again
    // after the text changes.
    val width = ((this.paint.measureText(this.text.toString())) * cos(Math.toRadians(angle))).toFloat()
    val height = ((this.textSize) * sin(Math.toRadians(angle))).toFloat()
    val textShader =
        LinearGradient(
            0f, 0f, width, height,
            intArrayOf(
                Color.parseColor("#5395FF"),
                Color.parseColor("#64B1FF")
            ), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
        )

    // CLAMP keeps the end colour past the measured width.
    this.paint.shader = textShader
}

@JvmName("setGradientOf")
fun setGradient(textView: TextView) = textView.setGradient()

fun String.canBeConvertibleToLong(): Boolean {
    return toLongOrNull() != null
}

/** A value for a WIFI: code, with each '\', ';', ',', ':' and '"' escaped by a backslash. */
fun String.escapeWifiValue(): String = replace(Regex("([\\\\;,:\"])"), "\\\\$1")

fun convertDpToPixel(dp: Float, context: Context): Float {
    // Scales by densityDpi / 160. At 480 dpi, 10 dp gives 30 px.
    return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}

fun ByteBuffer.toByteArray(): ByteArray {
    // Rewinding copies from index 0 up to the limit, whatever the position was. After the get the
    // position is at the limit, so the buffer reads as consumed.
    rewind()
    val data = ByteArray(remaining())
    get(data)
    return data
}

    /**
     * Each line splits at the first ": " only. "SSID: Home" becomes a grey "SSID:" followed by "
     * Home". Lines without ": " are trimmed and kept as they are. Every line, the last included,
     * ends with a newline, so empty input yields a single "\n".
     */
    fun formatText(input: String): Spanned {
        val spanBuilder = SpannableStringBuilder()
        val lines = input.lines()
        for (line in lines) {
            val keyValue = line.split(": ", limit = 2)
            if (keyValue.size == 2) {
                val key = "${keyValue[0]}:"
                val value = keyValue[1].trim()
                val keySpan = SpannableString(key)
                keySpan.setSpan(
                    ForegroundColorSpan(Color.parseColor("#B0B0B0")),
                    0,
                    key.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanBuilder.append(keySpan)
                spanBuilder.append(" $value\n")
            } else {
                spanBuilder.append(line.trim()).append("\n")
            }
        }
        return spanBuilder
    }


fun Activity.goToHome() {
    val intent = Intent(this, MainActivity::class.java).apply {
        // NEW_TASK together with CLEAR_TASK clears the current task, so MainActivity becomes its
        // root and Back leaves the app.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
    startActivity(intent)
}

inline fun <reified T> Gson.fromJsonWithTypeToken(value: String): T {
    // The anonymous TypeToken subclass keeps the reified generic type. A call such as List<Item>
    // therefore decodes its elements as Item rather than as maps.
    return this.fromJson(value, object : TypeToken<T>() {}.type)
}

inline fun <reified T> Gson.toJsonWithTypeToken(obj: T): String {
    return this.toJson(obj, object : TypeToken<T>() {}.type)
}

// Function to get the URI for a file
fun Context.getUriFromFile(
    file: File,
): Uri {
    // The authority must match a FileProvider declared in the manifest, and the file must lie
    // under its configured paths. Otherwise getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(
        this,
        "$packageName.fileprovider",
        file
    )
}

fun Long.formatDatetime(pattern:String = "hh:mm yyyy-MM-dd"): String{
    // Millis are read in the device's default zone. "hh" is the 12-hour clock hour, so 14:30
    // renders as 02:30.
    return LocalDateTime.ofInstant(
        Instant.ofEpochMilli(this),
        TimeZone.getDefault().toZoneId()
    ).format(DateTimeFormatter.ofPattern(pattern))
}

fun Context.logEvent(eventName:String , isShowVersionCode:Boolean  = true){
    FirebaseAnalytics.getInstance(this).run {
        val bundle = Bundle()
        // Records the receiver's runtime class name, such as the calling activity, under
        // "onEvent".
        bundle.putString("onEvent", this@logEvent.javaClass.simpleName)
        if (isShowVersionCode){
            // By default the fixed suffix "_121" is appended to the event name. The same name is
            // written to Logcat under the "===Event" tag.
            this.logEvent("${eventName}_121",bundle)
            Log.d("===Event", "${eventName}_121")
        }else{
            this.logEvent(eventName, bundle)
            Log.d("===Event", eventName)
        }


    }
}
