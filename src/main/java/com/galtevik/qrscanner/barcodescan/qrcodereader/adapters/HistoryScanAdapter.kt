/*
 * Lists saved scan records, each row showing the display text, the scan time, a type label and an
 * icon that the Common helpers derive from the record's type and contents. Tapping a row goes to
 * onItemClick, and tapping its more button goes to onClickMore with the row's adapter position,
 * which the listener can use to act on that row. Records are diffed by id, and a row is rebound
 * when any compared field changes.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ItemHistoryBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.ScanDataModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.Common
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.setOnUnDoubleClick
import java.text.SimpleDateFormat

class HistoryScanAdapter :
    ListAdapter<ScanDataModel, HistoryScanAdapter.HistoryScanViewHolder>(diff()) {
    /**
     * Null until setOnDataClick is called; both callbacks are skipped while it is.
     */
    private var onDataClick: OnDataClick? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setOnDataClick(onDataClick: OnDataClick) {
        this.onDataClick = onDataClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryScanViewHolder {
        return HistoryScanViewHolder(
            ItemHistoryBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: HistoryScanViewHolder, position: Int) {
        val item = getItem(position)
        // Reads onDataClick at click time, so the listener may be attached after rows are bound.
        holder.itemView.setOnUnDoubleClick { onDataClick?.onItemClick(item) }
        holder.bind(item)
    }

    /**
     * Declared inner so bind can reach the adapter's onDataClick field.
     */
    inner class HistoryScanViewHolder(private val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(model: ScanDataModel) {
            // The pattern puts hours and minutes first, then year-month-day; it is built on each
            // bind with the device's default locale and time zone.
            val sdf = SimpleDateFormat("HH:mm yyyy-MM-dd")
            binding.txtCode.text = model.contentToDisplay
            binding.txtDate.text = sdf.format(model.date)
            binding.tvType.text =
                Common.getTypeToDisplay(model.type, model.contents, binding.root.context)
            // The icon is chosen from the type and the display text, while the label above is
            // derived from the raw contents.
            binding.imgType.setImageResource(Common.getIcon(model.type, model.contentToDisplay))
            // The position is read at the click, so it stays right after rows above are removed.
            binding.imgMore.setOnClickListener {
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the row is no
                // longer bound to this adapter, so the listener should check it before indexing.
                onDataClick?.onClickMore(model, bindingAdapterPosition)
            }
        }
    }

    interface OnDataClick {
        fun onItemClick(item: ScanDataModel)

        fun onClickMore(item: ScanDataModel, position: Int)
    }

    companion object {
        private fun diff(): DiffUtil.ItemCallback<ScanDataModel> {
            return object : DiffUtil.ItemCallback<ScanDataModel>() {
                @SuppressLint("DiffUtilEquals")
                override fun areItemsTheSame(
                    oldItem: ScanDataModel,
                    newItem: ScanDataModel
                ): Boolean {
                    // Same id means same record, so an edited record keeps its row and is only
                    // rebound.
                    return oldItem.id == newItem.id
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: ScanDataModel,
                    newItem: ScanDataModel
                ): Boolean {
                    // isCreated and isFavourite are compared too, so toggling either flag rebinds
                    // the row even though bind shows neither.
                    return oldItem.contents == newItem.contents && oldItem.contentToDisplay == newItem.contentToDisplay
                            && oldItem.date == newItem.date && oldItem.type == newItem.type && oldItem.isCreated == newItem.isCreated && oldItem.isFavourite == newItem.isFavourite
                }

            }
        }
    }
}
