/*
 * Shows a fixed list of SocialModel entries, each with a name and an icon resource, and hands the
 * tapped entry to an ItemClick listener.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ItemSocialBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.SocialModel

/**
 * getItemCount and onBindViewHolder read this list directly with no diffing, so a caller that
 * changes it must notify the adapter itself.
 */
class SocialAdapter(
    private val listItem: List<SocialModel>,
) : RecyclerView.Adapter<SocialAdapter.SocialViewHolder>() {
    private var itemClick: ItemClick? = null
    /**
     * binding is public so onBindViewHolder can fill the row's views directly.
     */
    class SocialViewHolder(val binding: ItemSocialBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setItemClickListener(itemClick: ItemClick){
        this.itemClick = itemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialViewHolder {
        return SocialViewHolder(
            ItemSocialBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun onBindViewHolder(holder: SocialViewHolder, position: Int) {
        val item = listItem[position]
        holder.binding.name.text = item.name
        holder.binding.ivIcon.setImageResource(item.icon)

        // A plain click listener, unlike the other adapters; itemClick is read at click time, so
        // the listener may be set after binding.
        holder.itemView.setOnClickListener {
            itemClick?.onClick(item)
        }
    }

    interface ItemClick {
        fun onClick(social: SocialModel)
    }
}
