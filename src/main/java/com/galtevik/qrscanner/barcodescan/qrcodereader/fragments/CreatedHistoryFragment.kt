/*
 * Lists the history of created codes from ScanDatabaseHelper and lets the user open an entry,
 * delete one, toggle its favourite flag or clear them all. The list is reloaded on every resume,
 * with the query run off the main thread. dataList is the fragment's own copy of that history.
 * Each change edits dataList, passes a new copy to the adapter, updates the empty state and only
 * then writes to the database. Opening an entry goes through MainActivity.showInter before
 * HistoryResultActivity is launched.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.view.isVisible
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
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentCreatedHistoryBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.ScanDataModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.convertDpToPixel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreatedHistoryFragment :
    BaseFragment<FragmentCreatedHistoryBinding>(FragmentCreatedHistoryBinding::inflate) {

    private val adapter: HistoryScanAdapter by lazy { HistoryScanAdapter() }
    /**
     * Adapter row positions index into this list, and the adapter only ever receives copies made
     * with toList, never this list itself.
     */
    private val dataList: MutableList<ScanDataModel> = mutableListOf()
    private val databaseHelper: ScanDatabaseHelper by lazy { ScanDatabaseHelper.getInstance() }

    override fun initView() {
        binding.rvHistory.adapter = adapter
        binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initActionView() {
        // Clicks do nothing when the host is not a MainActivity, because the safe cast yields
        // null. The item travels whole as "CODE_DATA", along with its contents and its type under
        // "name".
        adapter.setOnDataClick(object : HistoryScanAdapter.OnDataClick {
            override fun onItemClick(item: ScanDataModel) {
                (activity as? MainActivity)?.showInter {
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
        binding.btnClear.setOnClickListener {
            clearAllHistory()
        }
    }

    override fun initData() {

    }

    private fun clearAllHistory() {
        // Builds a full-width dialog whose transparent background is inset by 32dp on each side,
        // so the content floats with margins.
        val dialog = Dialog(requireContext())
        val bindingDialog = DialogClearBinding.inflate(LayoutInflater.from(requireContext()))

        val back = ColorDrawable(Color.TRANSPARENT)
        val inset = InsetDrawable(back, convertDpToPixel(32f, requireContext()).toInt())
        dialog.window?.setBackgroundDrawable(inset)

        dialog.setContentView(bindingDialog.root)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )

        bindingDialog.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        // Dismisses the dialog and empties the screen first, then clears the created history in
        // the database.
        bindingDialog.btnDelete.setOnClickListener {
            dialog.dismiss()
            dataList.clear()
            adapter.submitList(dataList.toList())
            viewEmpty()

            databaseHelper.clearCreateHistory()
        }
        dialog.show()
    }

    /**
     * position is the row index when the sheet opened and is used later, when delete is tapped.
     */
    private fun showBottomSheetDialog(item: ScanDataModel, position: Int) {
        val dialog = BottomSheetDialog(requireContext())
        val bindingSheet = BottomSheetHistoryBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(bindingSheet.root)

        // The label and icon show the current favourite state, so the action reads as "remove" for
        // favourites and "add" otherwise.
        bindingSheet.txtFavorite.text =
            if (item.isFavourite) getString(R.string.remove_from_favorites)
            else getString(R.string.add_to_favorite)
        bindingSheet.txtFavorite.setCompoundDrawablesWithIntrinsicBounds(
            if (item.isFavourite) R.drawable.ic_favorite
            else R.drawable.ic_favorite_unmark, 0, 0,0
        )

        bindingSheet.txtDelete.setOnClickListener {
            deleteItem(position)
            dialog.dismiss()
        }

        // Flips the flag on the same model object the list holds, then persists it, without
        // resubmitting the list.
        bindingSheet.txtFavorite.setOnClickListener {
            dialog.dismiss()
            item.isFavourite = !item.isFavourite
            databaseHelper.markFavorite(item, item.isFavourite)
        }
        dialog.show()
    }

    /**
     * position must be within dataList. The model is read before removal so the database deletes
     * the removed entry. For example, with 3 rows, deleting position 1 leaves rows 0 and 2 and
     * deletes the old row 1.
     */
    private fun deleteItem(position: Int) {
        val data = dataList[position]
        dataList.removeAt(position)
        adapter.submitList(dataList.toList())

        viewEmpty()
        databaseHelper.deleteData(data)
    }

    /**
     * An empty list hides the list and the clear button and shows the empty layout; a non-empty
     * list does the reverse.
     */
    private fun viewEmpty() {
        binding.rvHistory.isVisible = dataList.isNotEmpty()
        binding.btnClear.isVisible = dataList.isNotEmpty()
        binding.linearEmpty.isVisible = dataList.isEmpty()
    }

    override fun onResume() {
        // The query runs on the IO dispatcher, and dataList is replaced back on the main thread.
        // The coroutine is tied to lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            val listCreated = withContext(Dispatchers.IO) {
                databaseHelper.listCreated()
            }
            dataList.clear()
            dataList.addAll(listCreated)
            adapter.submitList(dataList.toList())
            viewEmpty()
        }
        super.onResume()
    }
}
