/*
 * Subclasses pass their binding's inflate function. The binding is made in onCreateView, the init
 * hooks run once the view exists, and onStart styles the dialog window.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.bases

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Every dialog: the binding is its content, on a transparent window as wide as the screen; then
 * initData, initView and initActionView run in that order.
 */
abstract class BaseDialogFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {

    lateinit var binding: VB
        private set

    open fun initData() {}
    abstract fun initView()
    abstract fun initActionView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog adds the view to its own window.
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is already set here, so all three hooks may use it.
        initData()
        initView()
        initActionView()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists; a null window skips the styling.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
