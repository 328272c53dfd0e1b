/*
 * Shows saved documents as rows with the first page's thumbnail, the name and the formatted
 * last-modified time. A tap on a row goes to onItemClick and a tap on the more icon goes to
 * onMoreClick, each with that row's DocumentModel. The callers submit lists, and DiffCallback
 * decides which rows move and which are bound again.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.adapters.document

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ItemDocumentBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.document.DocumentModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.formatDatetime
import io.github.drararo.quickie.utils.setOnUnDoubleClick

class DocAdapter(
    private val mGlide: RequestManager,
    private val onItemClick: (DocumentModel) -> Unit,
    private val onMoreClick: (DocumentModel) -> Unit
) : ListAdapter<DocumentModel, DocAdapter.DocViewHolder>(DiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocViewHolder {
        return DocViewHolder(
            ItemDocumentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DocViewHolder, position: Int) {
        val item = getItem(position)
        // The listener is set again on every bind, so a recycled holder always reports the item
        // now at this position and never an earlier one.
        holder.itemView.setOnUnDoubleClick {
            onItemClick(item)
        }

        holder.bind(item)
    }

    inner class DocViewHolder(private val binding: ItemDocumentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(doc: DocumentModel) {
            // A document with no pages yields null from firstOrNull, and that null is what Glide
            // receives for the thumbnail.
            mGlide.load(doc.images.firstOrNull()).into(binding.ivThumb)
            binding.tvName.text = doc.name
            binding.tvLastModifier.text = doc.lastModified.formatDatetime()
            binding.ivMore.setOnUnDoubleClick {
                onMoreClick(doc)
            }
        }

    }


    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<DocumentModel>() {
            // Rows are matched by name, so a rename counts as one row removed and another
            // inserted, and two documents with the same name are treated as the same row.
            override fun areItemsTheSame(
                oldItem: DocumentModel,
                newItem: DocumentModel
            ): Boolean = oldItem.name == newItem.name

            // The pages must be the same, in the same order, so adding or removing one rebinds the
            // row with its thumbnail and modified date.
            override fun areContentsTheSame(
                oldItem: DocumentModel,
                newItem: DocumentModel
            ): Boolean =
                oldItem.images == newItem.images && oldItem.pdfUri == newItem.pdfUri
        }
    }
}
