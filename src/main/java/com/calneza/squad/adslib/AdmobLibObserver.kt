/*
 * Adapts a lambda into a LiveData Observer; two wrappers are equal, and hash alike, when they hold
 * the same function.
 */
package com.calneza.squad.adslib

import androidx.lifecycle.Observer

internal class AdmobLibObserver(private val function: (t: Any?) -> Unit) : Observer<Any?> {
    override fun equals(other: Any?): Boolean = other is AdmobLibObserver && other.function == function

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(t: Any?) = function.invoke(t)
}
