/*
 * Shows a two-page pager that switches between the QR code generator and the barcode generator,
 * with two tab views kept in step with the visible page. Tab clicks and page swipes both go
 * through setTabLayout, which restyles both tabs and moves the pager, so the tab styling and the
 * page always come from the same tab index.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentCreateBinding

class CreateFragment : BaseFragment<FragmentCreateBinding>(FragmentCreateBinding::inflate) {
    /**
     * The pager must be set up before the tab listeners can move it, so setupViewPager runs first.
     */
    override fun initView() {
        setupViewPager()
        binding.tabQrCode.setOnClickListener {
            setTabLayout(0)
        }
        binding.tabBarcode.setOnClickListener {
            setTabLayout(1)
        }
    }

    override fun initActionView() {

    }

    override fun initData() {

    }

    private fun setupViewPager() {
        binding.vpMain.adapter = ViewPagerAdapter(this)
        // Leaves caching of off-screen pages to RecyclerView's default instead of keeping a fixed
        // number of neighbouring pages alive.
        binding.vpMain.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // Swipes report the new page here, so the tabs follow pages changed by a swipe and not
        // only by a tab click.
        binding.vpMain.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setTabLayout(position)
            }
        })
    }

    /**
     * Tab 0 is the QR code tab, and any other value is treated as the barcode tab (1), which
     * matches the pager positions in ViewPagerAdapter.
     */
    private fun setTabLayout(tab: Int) {
        binding.apply {
            if (tab == 0) {
                tabQrCode.setTextColor(Color.parseColor("#FFFFFF"))
                tabBarcode.setTextColor(Color.parseColor("#B0B0B0"))
                tabQrCode.setBackgroundResource(R.drawable.bg_button)
                tabBarcode.setBackgroundResource(R.drawable.bg_button_white)
                vpMain.currentItem = 0
            } else {
                tabBarcode.setTextColor(Color.parseColor("#FFFFFF"))
                tabQrCode.setTextColor(Color.parseColor("#B0B0B0"))
                tabBarcode.setBackgroundResource(R.drawable.bg_button)
                tabQrCode.setBackgroundResource(R.drawable.bg_button_white)
                vpMain.currentItem = 1
            }
        }
    }

    /**
     * Has a fixed two pages: position 0 builds GenerateQRCodeFragment and every other position
     * builds GenerateBarcodeFragment.
     */
    class ViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) GenerateQRCodeFragment() else GenerateBarcodeFragment()
        }
    }
}
