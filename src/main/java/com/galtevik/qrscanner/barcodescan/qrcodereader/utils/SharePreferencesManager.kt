/*
 * Persists key-value data in one private SharedPreferences file. Plain strings are stored
 * directly; any other object or list is stored as Gson JSON text through the string put and get.
 * initialize must run first: until then writes are dropped and reads return the given default.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object SharePreferencesManager {
    private const val SHARE_PREFERENCES_NAME =
        "com.galtevik.qrscanner.barcodescan.qrcodereader.share_preferences"

    /**
     * Null until initialize runs; every access goes through ?. so a missing store never causes a
     * null-pointer error.
     */
    private var sharePreferences: SharedPreferences? = null

    fun initialize(application: Application) {
        sharePreferences = application.getSharedPreferences(
            SHARE_PREFERENCES_NAME,
            Context.MODE_PRIVATE
        )
    }

    fun put(key: String, value: String?) {
        val editor = sharePreferences?.edit() ?: return
        editor.putString(key, value)
        editor.apply()
    }

    inline fun <reified T> put(key: String, obj: T) {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the reified generic type, so Gson serializes with
        // the full declared type rather than the erased class.
        val type = object : TypeToken<T>() {}.type
        val json = gson.toJson(obj, type)
        put(key, json)
    }

    inline fun <reified T> put(key: String, obj: List<T>) {
        val gson = Gson()
        val type = object : TypeToken<List<T>>() {}.type
        val json = gson.toJson(obj, type)
        put(key, json)
    }

    operator fun get(key: String, defaultValue: String? = null): String? =
        sharePreferences?.getString(key, defaultValue) ?: defaultValue

    /**
     * Falls back to defaultObj when the key is absent or Gson parses null. Malformed JSON is not
     * caught, so Gson's exception reaches the caller.
     */
    inline fun <reified T> get(key: String, defaultObj: T): T {
        var value = defaultObj
        val s = get(key)
        if (s != null) {
            val gson = Gson()
            val type = object : TypeToken<T>() {}.type
            gson.fromJson<T>(s, type)?.let {
                value = it
            }
        }

        return value
    }

    inline fun <reified T> get(key: String, defaultObj: List<T>): List<T> {
        var value = defaultObj
        val s = get(key)
        if (s != null) {
            val gson = Gson()
            val type = object : TypeToken<List<T>>() {}.type
            gson.fromJson<List<T>>(s, type)?.let {
                value = it
            }
        }

        return value
    }
}
