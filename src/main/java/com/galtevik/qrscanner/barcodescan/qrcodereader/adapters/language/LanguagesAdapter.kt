/*
 * Shows language groups. A group with exactly one language appears as a plain language row. Any
 * other group appears as a header that can be expanded, and when isExtend is set it holds a nested
 * LanguageAdapter. A header tap sends the group flag and the opposite of isExtend to onShowMore. A
 * language tap, direct or nested, sends the group flag and that language's key to onItemClick. The
 * adapter never changes expansion or selection itself; the caller must submit a new list, and
 * DiffCallback then binds the changed rows again. isAnimate is shared by all rows and decides
 * whether the next bind of an expanded header plays the expand animation.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.adapters.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ItemLanguageBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ItemLanguagesBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.language.LanguagesModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.gone
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.invisible
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.visible
import io.github.drararo.quickie.utils.setOnUnDoubleClick

class LanguagesAdapter(
    private val onShowMore: (Int, Boolean) -> Unit,
    private val onItemClick: (Int, String) -> Unit
) : ListAdapter<LanguagesModel, LanguagesAdapter.CountryViewHolder>(DiffCallback) {
    /**
     * Header taps set this to true and language taps set it to false, so the next expanded bind
     * after a selection appears without replaying the animation.
     */
    private var isAnimate = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        // The view type is a layout resource id. Any type other than item_languages is inflated as
        // a single-language row.
        return if (viewType == R.layout.item_languages)
            CountryViewHolder(
                ItemLanguagesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        else CountryViewHolder(
            ItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Only a group of exactly one language gets the single-row layout. A group of three
        // languages, or of none, gets the expandable header.
        return if (item.languages.size == 1) R.layout.item_language else R.layout.item_languages
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = getItem(position)
        when (getItemViewType(position)) {

            R.layout.item_languages -> {
                holder.itemView.setOnUnDoubleClick {
                    // This is set before the callback so the bind caused by the caller's new list
                    // already sees it.
                    isAnimate = true
                    // A collapsed group (isExtend false) asks for true, which means expand.
                    onShowMore(item.flag, !item.isExtend)
                }
                holder.bind(item)

            }

            R.layout.item_language -> {
                holder.itemView.setOnUnDoubleClick {
                    isAnimate = false
                    // first() cannot fail here, because this view type is chosen only when the
                    // group has exactly one language.
                    onItemClick(item.flag, item.languages.first().key)
                }
                holder.bind(item)
            }
        }
    }


    inner class CountryViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(languagesModel: LanguagesModel) {
            when (binding) {
                is ItemLanguagesBinding -> {
                    bind(binding, languagesModel)
                }

                is ItemLanguageBinding -> {
                    bind(binding, languagesModel)
                }

                else -> {}
            }
        }

        private fun bind(binding: ItemLanguageBinding, languagesModel: LanguagesModel) {
            val context = binding.root.context
            val language = languagesModel.languages.first()
            binding.ivLanguage.setImageResource(language.flag)
            binding.language.text = context.getString(language.countryName)
            // The row counts as selected whenever the group has any selected language; the key
            // itself is not compared.
            binding.root.isSelected = languagesModel.languageSelected != null
        }

        private fun bind(binding: ItemLanguagesBinding, languagesModel: LanguagesModel) {
            val context = binding.root.context
            binding.ivFlag.setImageResource(languagesModel.flag)
            binding.tvCountry.text = context.getText(languagesModel.countryName)
            binding.ivLanguages.setImageResource(languagesModel.languageRegion)
            // reset animation
            binding.ivLanguages.alpha = 1F
            // Holders are recycled, so alpha, rotation and visibility left from another group or
            // an unfinished animation are cleared before the new state is applied.
            binding.ivMore.rotation = 0F
            binding.lLanguages.gone()

            if (languagesModel.isExtend) {
                // This animated branch fades out the region icon, turns the arrow to 180 degrees
                // and slides the list down from above.
                if (isAnimate) {
                    binding.ivLanguages.animate()
                        .alpha(0F)
                        .setDuration(200)
                        .start()
                    binding.ivMore.animate()
                        .rotation(180F)
                        .setDuration(100)
                        .start()
                    // The list starts 1000 pixels up and fully transparent, and then moves to 0
                    // and alpha 1.
                    binding.lLanguages.translationY = -1000F
                    binding.lLanguages.alpha = 0F
                    binding.lLanguages.animate()
                        .translationY(0F)
                        .alpha(1F)
                        .setDuration(200)
                        .withEndAction {
                            // The region icon is hidden only after the slide ends, because its
                            // fade runs at the same time.
                            binding.ivLanguages.invisible()
                        }
                } else {
                    // Without animation, the final expanded state is set directly.
                    binding.ivLanguages.invisible()
                    binding.ivMore.rotation = 180F
                }
                binding.lLanguages.visible()
                // Show languages
                val languageSelected = languagesModel.languageSelected
                // A new nested adapter is built on each expanded bind because the selected key can
                // only be passed through the constructor.
                val languageAdapter = LanguageAdapter(languageSelected) {
                    isAnimate = false
                    onItemClick(languagesModel.flag, it)
                }
                binding.rcvLanguages.adapter = languageAdapter
                languageAdapter.submitList(languagesModel.languages)
            } else {
                binding.ivLanguages.visible()
                binding.lLanguages.translationY = 0F
                binding.lLanguages.alpha = 1F
                // A collapsed header lets go of the nested adapter, so a stale language list is
                // not kept attached.
                binding.rcvLanguages.adapter = null
            }

            binding.rcvLanguages.layoutManager = LinearLayoutManager(context)
            // With no item animator, updates to the nested list are not animated.
            binding.rcvLanguages.itemAnimator = null
        }
    }


    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<LanguagesModel>() {
            // Groups are matched by flag, so every group in one list needs its own flag.
            override fun areItemsTheSame(
                oldItem: LanguagesModel,
                newItem: LanguagesModel
            ): Boolean = oldItem.flag == newItem.flag

            // Only expansion and selection are compared, so changes to a group's languages, name
            // or icons alone do not bind the row again.
            override fun areContentsTheSame(
                oldItem: LanguagesModel,
                newItem: LanguagesModel
            ): Boolean =
                oldItem.isExtend == newItem.isExtend && oldItem.languageSelected == newItem.languageSelected
        }
    }
}
