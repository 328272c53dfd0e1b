/*
 * Shows a list of BarcodeModel entries as rows carrying each entry's name, and reports a tapped
 * row's model through the OnClickType listener. Rows arrive through ListAdapter.submitList, and
 * the diff callback in the companion decides which rows move and which rebind. The listener is
 * read only when a row is clicked, so it may be set before or after the list is submitted.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ItemBarcodeTypeBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.BarcodeModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setOnUnDoubleClick

class BarcodeAdapter : ListAdapter<BarcodeModel, BarcodeAdapter.BarcodeVH>(diff()) {
    /**
     * Null until setOnClickType is called; clicks before then do nothing.
     */
    private var onClickType: OnClickType? = null
    @SuppressLint("NotifyDataSetChanged")
    fun setOnClickType(onClickType: OnClickType) {
        this.onClickType = onClickType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarcodeVH {
        return BarcodeVH(ItemBarcodeTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: BarcodeVH, position: Int) {
        val item = getItem(position)
        // The lambda captures this position's item and each rebind swaps in a new handler, so a
        // recycled view never reports the entry it showed earlier.
        holder.itemView.setOnUnDoubleClick {
            onClickType?.onClick(item)
        }
        holder.bind(item)
    }
    class BarcodeVH(private val binding: ItemBarcodeTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BarcodeModel) {
            binding.tvName.text = item.name
        }
    }
    interface OnClickType{
        fun onClick(type:BarcodeModel)
    }

    companion object{
        private fun diff(): DiffUtil.ItemCallback<BarcodeModel> {
            return object : DiffUtil.ItemCallback<BarcodeModel>() {
                @SuppressLint("DiffUtilEquals")
                override fun areItemsTheSame(oldItem: BarcodeModel, newItem: BarcodeModel): Boolean {
                    // Identity is the type alone, so two entries with the same type count as one
                    // row for moves and animations.
                    return oldItem.type == newItem.type
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: BarcodeModel,
                    newItem: BarcodeModel
                ): Boolean {
                    // Only name, require and information are compared; a change in any other field
                    // does not rebind the row.
                    return oldItem.name == newItem.name && oldItem.require == newItem.require && oldItem.information == newItem.information
                }

            }
        }
    }
}
