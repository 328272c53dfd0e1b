/*
 * Lists the languages of one group with a flag and a localized name, and reports the tapped
 * language's key through onItemClick. The row whose key equals keySelected is marked selected.
 * keySelected is fixed when the adapter is built, so a different selection needs a new adapter.
 * LanguagesAdapter builds a new one each time it binds an expanded group.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.adapters.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ItemLanguageBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.language.LanguageModel

class LanguageAdapter(
    private val keySelected: String? = null,
    private val onItemClick: (String) -> Unit
) : ListAdapter<LanguageModel, LanguageAdapter.LanguageViewHolder>(DiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(
            ItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = getItem(position)
        // This uses a plain click listener, unlike the other adapters here, so quick repeated taps
        // each call onItemClick.
        holder.itemView.setOnClickListener { onItemClick(language.key) }
        holder.bind(language)
    }

    inner class LanguageViewHolder(private val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(language: LanguageModel) {
            val context = binding.root.context
            binding.ivLanguage.setImageResource(language.flag)
            binding.language.text = context.getString(language.countryName)
            // When keySelected is null, no row is selected.
            binding.root.isSelected = keySelected == language.key
        }

    }

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<LanguageModel>() {
            // Selection is not part of the contents check because keySelected never changes within
            // one adapter.
            override fun areItemsTheSame(
                oldItem: LanguageModel,
                newItem: LanguageModel
            ): Boolean = oldItem.key == newItem.key

            override fun areContentsTheSame(
                oldItem: LanguageModel,
                newItem: LanguageModel
            ): Boolean = oldItem.countryName == newItem.countryName && oldItem.flag == newItem.flag
        }
    }
}
