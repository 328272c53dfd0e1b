/*
 * Shows a two-page pager, with scan history on page 0 and created history on page 1, under two tab
 * buttons. Tapping a tab and swiping both go through setTabLayout, which restyles the two buttons
 * and sets the pager's current page. This keeps the highlighted tab and the visible page matched
 * whichever way the user moves.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.home

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentHistoryBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.CreatedHistoryFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.ScanHistoryFragment

class HistoryFragment : BaseFragment<FragmentHistoryBinding>(FragmentHistoryBinding::inflate) {

    override fun initView() {
        setupViewPager()
    }

    override fun initData() {

    }

    override fun initActionView() {
        binding.tabScan.setOnClickListener {
            setTabLayout(0)
        }
        binding.tabCreate.setOnClickListener {
            setTabLayout(1)
        }
    }

    /**
     * The default offscreen limit lets ViewPager2 create the other history page only when it is
     * needed.
     */
    private fun setupViewPager() {
        binding.vpMain.apply {
            adapter = ViewPagerAdapter(childFragmentManager, lifecycle)
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            // Runs after a swipe, so the tab styling follows the page the user swiped to.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    setTabLayout(position)
                }
            })
        }
    }

    /**
     * Any position other than 0 selects the created tab. Each branch swaps the text colors and
     * backgrounds of the two buttons and then moves the pager.
     */
    private fun setTabLayout(pos: Int) {
        binding.apply {
            if (pos == 0) {
                tabScan.setTextColor(Color.parseColor("#FFFFFF"))
                tabCreate.setTextColor(Color.parseColor("#B0B0B0"))

                tabScan.setBackgroundResource(R.drawable.bg_button)
                tabCreate.setBackgroundResource(R.drawable.bg_button_white)
                binding.vpMain.currentItem = 0

            } else {
                tabCreate.setTextColor(Color.parseColor("#FFFFFF"))
                tabScan.setTextColor(Color.parseColor("#B0B0B0"))

                tabCreate.setBackgroundResource(R.drawable.bg_button)
                tabScan.setBackgroundResource(R.drawable.bg_button_white)

                binding.vpMain.currentItem = 1
            }
        }
    }

    /**
     * Built with the child fragment manager and this fragment's lifecycle, so the pages are owned
     * by and live inside HistoryFragment.
     */
    class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Returns a new instance for each request; FragmentStateAdapter restores the saved state
         * of pages it recreates.
         */
        override fun createFragment(position: Int): Fragment =
            if (position == 0) ScanHistoryFragment()
            else CreatedHistoryFragment()

        override fun getItemCount(): Int = 2
    }
}
