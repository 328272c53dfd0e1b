/*
 * Shows the saved scan records from ScanDatabaseHelper in a list and lets the user open, favorite,
 * delete or clear them. dataList is the fragment's in-memory copy of the rows. Each edit first
 * changes dataList, then submits a new copy to the adapter, then updates the empty-state views,
 * and only then writes the change to the database. onResume reloads dataList from the database, so
 * changes made on other screens appear when the user comes back. Tapping an item opens
 * HistoryResultActivity through MainActivity's showInter callback.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.HistoryResultActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.MainActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.adapters.HistoryScanAdapter
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabaseHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.BottomSheetHistoryBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.DialogClearBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentScanHistoryBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.ScanDataModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.convertDpToPixel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanHistoryFragment :
    BaseFragment<FragmentScanHistoryBinding>(FragmentScanHistoryBinding::inflate) {
    private val adapter by lazy { HistoryScanAdapter() }
    /**
     * Positions reported by the adapter are used as indices into this list, so its order must
     * match the order last submitted to the adapter.
     */
    private val dataList: MutableList<ScanDataModel> = ArrayList()


    override fun initView() {
        binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHistory.adapter = adapter
    }

    override fun initData() {

    }

    override fun initActionView() {
        binding.btnClear.setOnClickListener {
            clearAllHistory()
        }

        adapter.setOnDataClick(object : HistoryScanAdapter.OnDataClick {
            override fun onItemClick(item: ScanDataModel) {


                (activity as? MainActivity)?.showInter {

                    // The intent passes the contents, the type under the key "name", and the whole
                    // model under CODE_DATA. It is started through the launcher that showInter
                    // passes to this block.
                    val intent = Intent(requireContext(), HistoryResultActivity::class.java)
                    intent.putExtra("contents", item.contents)
                    intent.putExtra("name", item.type)
                    intent.putExtra("CODE_DATA", item)
                    it.launch(intent)
                }

            }

            override fun onClickMore(item: ScanDataModel, position: Int) {
                showBottomSheetDialog(item, position)
            }
        })
    }

    /**
     * Shows a confirm dialog. On delete, the list view is emptied before the database history is
     * cleared.
     */
    private fun clearAllHistory() {
        val dialog = Dialog(requireContext())
        val dialogBinding = DialogClearBinding.inflate(LayoutInflater.from(requireContext()))
        // A transparent inset of 32dp keeps a margin around the dialog, even though its width is
        // set to MATCH_PARENT below.
        val inset = InsetDrawable(
            /* drawable = */ ColorDrawable(Color.TRANSPARENT),
            /* inset = */
            convertDpToPixel(
                32f,
                requireContext()
            ).toInt()
        )

        dialog.window?.setBackgroundDrawable(inset)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.btnDelete.setOnClickListener {
            dialog.dismiss()
            dataList.clear()
            // toList hands the adapter a snapshot, so later edits to dataList do not change the
            // list the adapter already holds.
            adapter.submitList(dataList.toList())
            viewEmpty()
            databaseHelper.clearScanHistory()
        }
        dialog.show()
    }

    private fun showBottomSheetDialog(item: ScanDataModel, position: Int) {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val bindingSheet = BottomSheetHistoryBinding.inflate(LayoutInflater.from(requireContext()))
        bottomSheetDialog.setContentView(bindingSheet.root)
        // The label and icon show the current state, for example isFavourite true shows the remove
        // text with ic_favorite.
        bindingSheet.txtFavorite.text =
            getString(if (item.isFavourite) R.string.remove_from_favorites else R.string.add_to_favorite)

        bindingSheet.txtFavorite.setCompoundDrawablesWithIntrinsicBounds(
            if (item.isFavourite) R.drawable.ic_favorite else R.drawable.ic_favorite_unmark, 0, 0, 0
        )
        bindingSheet.txtDelete.setOnClickListener {
            deleteItem(position)
            bottomSheetDialog.dismiss()
        }
        bindingSheet.txtFavorite.setOnClickListener {
            bottomSheetDialog.dismiss()
            // Flips the flag on the shared model object and saves it. The sheet's label is not
            // refreshed, because each tap on "more" builds a new sheet.
            item.isFavourite = !item.isFavourite
            databaseHelper.markFavorite(item, item.isFavourite)
        }
        bottomSheetDialog.show()
    }

    private fun deleteItem(position: Int) {
        // Reads the record before removing it so it can still be passed to deleteData. On an
        // empty-to-one list, removing position 0 leaves it empty and viewEmpty shows the empty
        // layout.
        val codeData: ScanDataModel = dataList[position]
        dataList.removeAt(position)
        adapter.submitList(dataList.toList())
        viewEmpty()
        databaseHelper.deleteData(codeData)
    }

    /**
     * All three views depend only on whether dataList is empty: when empty, the list and clear
     * button are hidden and linearEmpty is shown.
     */
    private fun viewEmpty() {
        binding.rvHistory.visibility = if (dataList.isEmpty()) View.GONE else View.VISIBLE
        binding.btnClear.visibility = if (dataList.isEmpty()) View.GONE else View.VISIBLE
        binding.linearEmpty.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        // The query runs on the IO dispatcher, and the list and view updates continue on the
        // fragment's lifecycle scope once it returns.
        lifecycleScope.launch {
            val data = withContext(Dispatchers.IO) {
                databaseHelper.listScanned()
            }
            // Clearing before addAll replaces the contents, so repeated resumes do not add the
            // same rows again.
            dataList.clear()
            dataList.addAll(data)
            adapter.submitList(dataList.toList())
            viewEmpty()
        }
        super.onResume()
    }

    private val databaseHelper by lazy { ScanDatabaseHelper.getInstance() }
}
