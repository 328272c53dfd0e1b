/*
 * Shows a fixed list of page URIs, one image per row, each labelled with its page number out of
 * the total. The list comes in through the constructor and cannot be replaced, so a changed page
 * set needs a new adapter.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.adapters.document

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ItemPageDocumentBinding

class DocPageAdapter(private val mGlide: RequestManager, private val uris: List<Uri>) :
    RecyclerView.Adapter<DocPageAdapter.DocPageViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocPageViewHolder {
        return DocPageViewHolder(
            ItemPageDocumentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = uris.size

    override fun onBindViewHolder(holder: DocPageAdapter.DocPageViewHolder, position: Int) {
        // getOrNull skips binding for a position outside the list instead of throwing.
        uris.getOrNull(position)?.let {
            holder.bind(it, position)
        }
    }

    inner class DocPageViewHolder(private val binding: ItemPageDocumentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(uri: Uri, pos: Int) {
            mGlide.load(uri).into(binding.ivPage)
            // itemCount is this adapter's count, which is uris.size, so the first of three pages
            // reads "1/3".
            binding.tvPage.text = "${pos + 1}/${itemCount}"
        }
    }

}
