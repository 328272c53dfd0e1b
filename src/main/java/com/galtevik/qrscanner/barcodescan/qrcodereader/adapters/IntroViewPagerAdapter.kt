package com.galtevik.qrscanner.barcodescan.qrcodereader.adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.IntroFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.NativeFullScreenFragment

/**
 * The intro pages in order: the first intro page, a full-screen native page when isShowNativeFull,
 * the second intro page, a full-screen native page when isShowNativeFull2, the third intro page.
 */
class IntroViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    isShowNativeFull: Boolean,
    isShowNativeFull2: Boolean
) : FragmentStateAdapter(fragmentActivity) {

    /** Each page: the intro position it shows, or null for a native page. */
    private val pages: List<Int?> = buildList {
        add(0)
        if (isShowNativeFull) add(null)
        add(1)
        if (isShowNativeFull2) add(null)
        add(2)
    }

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment {
        val introPosition = pages[position] ?: return NativeFullScreenFragment()
        return IntroFragment().apply { arguments = bundleOf("position" to introPosition) }
    }
}
