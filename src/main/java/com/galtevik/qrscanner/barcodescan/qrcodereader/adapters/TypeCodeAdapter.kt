/*
 * Lists code types as rows with an icon and a name taken from a string resource, and reports the
 * tapped TypeCodeModel to the OnClickType listener. Rows arrive through submitList; the
 * companion's diff callback treats entries with the same icon as the same row and rebinds one when
 * its name changes.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ItemCodeTypeBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.TypeCodeModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setOnUnDoubleClick

class TypeCodeAdapter : ListAdapter<TypeCodeModel, TypeCodeAdapter.TypeCodeVH>(diff()) {
    /**
     * Null until setOnClickType is called; earlier clicks are ignored.
     */
    private var onClickType: OnClickType? = null
    @SuppressLint("NotifyDataSetChanged")
    fun setOnClickType(onClickType: OnClickType) {
        this.onClickType = onClickType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeCodeVH {
        return TypeCodeVH(ItemCodeTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: TypeCodeVH, position: Int) {
        val item = getItem(position)
        // The handler captures this row's item, is replaced on each rebind, and reads onClickType
        // only when clicked.
        holder.itemView.setOnUnDoubleClick { 
            onClickType?.onClick(item)
        }
        holder.bind(item)
    }
    class TypeCodeVH(private val binding: ItemCodeTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Context of the inflated row, kept to resolve the name resource.
         */
        private val mContext = binding.root.context
        fun bind(item: TypeCodeModel) {
            binding.ivIcon.apply { 
                setImageResource(item.icon)
            }
            // item.name is a string resource id, resolved with getText, which keeps any styling in
            // the resource.
            binding.tvName.text = mContext.getText(item.name)
        }
    }
    interface OnClickType{
        fun onClick(type:TypeCodeModel)
    }

    companion object{
        private fun diff(): DiffUtil.ItemCallback<TypeCodeModel> {
            return object : DiffUtil.ItemCallback<TypeCodeModel>() {
                @SuppressLint("DiffUtilEquals")
                override fun areItemsTheSame(oldItem: TypeCodeModel, newItem: TypeCodeModel): Boolean {
                    // Identity is the icon resource id, so two types sharing an icon would be
                    // taken for one row.
                    return oldItem.icon == newItem.icon
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: TypeCodeModel,
                    newItem: TypeCodeModel
                ): Boolean {
                    // Compares the name resource ids, not the resolved text.
                    return oldItem.name == newItem.name
                }

            }
        }
    }
}
