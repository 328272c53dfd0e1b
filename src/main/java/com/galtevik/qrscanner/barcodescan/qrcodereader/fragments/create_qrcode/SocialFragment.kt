/*
 * Shows the social network choices from Common.socialList() in a vertical list and opens
 * SocialActivity with the tapped entry. initData builds the adapter, initView attaches it to the
 * RecyclerView, and initActionView hooks up the click listener. All three work on the same adapter
 * instance.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.create_qrcode

import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.GenerateQRActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.SocialActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.adapters.SocialAdapter
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentSocialBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.SocialModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common

class SocialFragment : BaseFragment<FragmentSocialBinding>(FragmentSocialBinding::inflate) {
    /**
     * This is lateinit, so it must be assigned in initData before initView or initActionView reads
     * it; otherwise access throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SocialAdapter
    override fun initData() {
        adapter = SocialAdapter(Common.socialList())
    }

    override fun initView() {
        binding.rcvSocial.adapter = adapter
        binding.rcvSocial.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    override fun initActionView() {
        adapter.setItemClickListener(
            object : SocialAdapter.ItemClick {
                override fun onClick(social: SocialModel) {
                    val intent = Intent(requireContext(), SocialActivity::class.java)
                    Log.e("TAG===============================", "onClick: ${social.name}")
                    // The chosen model goes under the Social key, and whatever reads this intent
                    // needs that same key to get it back.
                    intent.putExtra("Social", social)
                    (activity as GenerateQRActivity?)?.startActivity(intent)
                }
            }
        )
    }
}
