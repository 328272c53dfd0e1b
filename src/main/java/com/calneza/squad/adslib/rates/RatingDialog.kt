/*
 * A rating dialog, inflated from dialog_rating, with two buttons. Later just closes it. Submit
 * needs at least one whole star, then opens a mail chooser whose subject carries the star count,
 * addressed to the e-mail passed in. The address travels in the fragment arguments, so a recreated
 * dialog keeps it.
 */
package com.calneza.squad.adslib.rates

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.calneza.squad.adslib.R

/**
 * Asks the user to rate the app; the rating goes by e-mail, as feedback, to the address given.
 */
class RatingDialog : DialogFragment() {

    companion object {
        private const val TAG = "RatingDialog"
        private const val ARG_EMAIL = "email"

        /** Shows the dialog, in the given theme (0 for the default one), unless it is already up. */
        @JvmStatic
        fun showRateAppDialogAuto(activity: AppCompatActivity, fragmentManager: FragmentManager, theme: Int, email: String) {
            // The tag lookup stops a second copy when the dialog is already added.
            if (activity.isFinishing || fragmentManager.findFragmentByTag(TAG) != null) return
            RatingDialog().apply {
                // Must run before show; a theme of 0 keeps the default.
                setStyle(STYLE_NORMAL, theme)
                arguments = Bundle().apply { putString(ARG_EMAIL, email) }
            }.show(fragmentManager, TAG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_rating, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ratingBar = view.findViewById<RatingBar>(R.id.rating_bar)
        view.findViewById<View>(R.id.btn_rate_later).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btn_rate_submit).setOnClickListener {
            // toInt truncates: 3.5 stars gives 3, and 0.5 gives 0, which counts as no rating.
            val stars = ratingBar.rating.toInt()
            if (stars == 0) {
                Toast.makeText(requireContext(), R.string.ads_lib_rate_pick_stars, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            sendRating(stars)
            dismiss()
        }
    }

    private fun sendRating(stars: Int) {
        val email = requireArguments().getString(ARG_EMAIL).orEmpty()
        // A mailto: SENDTO intent targets e-mail apps only.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ads_lib_rate_subject, stars))
        }
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.ads_lib_rate_send)))
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.ads_lib_rate_no_email_app, Toast.LENGTH_SHORT).show()
        }
    }
}
