/*
 * Supplies the five pages of a ViewPager2 host, creating a new fragment for a page index when the
 * pager asks for it, while FragmentStateAdapter keeps and restores their state.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.home.DocumentFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.home.HistoryFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.home.HomeFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.home.ScanFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.home.SettingFragment

class MainVPAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        // Indices 0 to 3 map to home, scan, document and history; every other index, including
        // page 4, gets the settings fragment.
        return when (position) {
            0 -> {
                HomeFragment()
            }
            1 -> {
                ScanFragment()
            }
            2 ->{
                DocumentFragment()
            }
            3 -> {
                HistoryFragment()
            }
            else -> {
                SettingFragment()
            }
        }
    }

    override fun getItemCount(): Int {
        // Must match the branches above: raising it adds more settings pages, not new screens.
        return 5
    }
}
