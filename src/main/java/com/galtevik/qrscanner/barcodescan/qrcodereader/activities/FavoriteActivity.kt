/*
 * Lists the scans marked as favorite and lets the user open, delete or unfavorite each one.
 * onResume loads the favorites from ScanDatabaseHelper off the main thread into dataList. Every
 * later change edits dataList first, submits a copy to the adapter, toggles the empty view and
 * then writes to the database. Taps open HistoryResultActivity, and the more button opens a bottom
 * sheet with delete and remove-from-favorites actions.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.activities

import android.content.Intent
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.adapters.HistoryScanAdapter
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.ScanDatabaseHelper
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.ActivityFavoriteBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.BottomSheetHistoryBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.ScanDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteActivity :
    BaseActivity<ActivityFavoriteBinding>(ActivityFavoriteBinding::inflate) {

    private val adapter by lazy { HistoryScanAdapter() }
    /**
     * Local copy of the favorites that adapter positions index into, so it must stay in step with
     * the last list submitted.
     */
    private val dataList: MutableList<ScanDataModel> = mutableListOf()

    private val databaseHelper by lazy { ScanDatabaseHelper.getInstance() }

    override fun initData() {
        binding.rvHistory.adapter = adapter
        binding.rvHistory.layoutManager = LinearLayoutManager(this)

    }


    override fun initView() {

        adapter.setOnDataClick(object : HistoryScanAdapter.OnDataClick {
            override fun onItemClick(item: ScanDataModel) {


                val intent = Intent(this@FavoriteActivity, HistoryResultActivity::class.java)
                intent.putExtra("contents", item.contents)
                intent.putExtra("name", item.type)
                // The whole model is passed under CODE_DATA as well as its contents and type.
                intent.putExtra("CODE_DATA", item)
                startActivity(intent)

            }

            override fun onClickMore(item: ScanDataModel, position: Int) {
                showBottomSheetDialog(item, position)
            }


        })

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun showBottomSheetDialog(item: ScanDataModel, position: Int) {
        val bottomSheetDialog = BottomSheetDialog(this)
        val view = BottomSheetHistoryBinding.inflate(
            LayoutInflater.from(this)
        )
        bottomSheetDialog.setContentView(view.root)
        // The shared history sheet is relabeled here because every row on this screen is already a
        // favorite.
        view.txtFavorite.text = getString(R.string.remove_from_favorites)
        view.txtFavorite.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_favorite,
            0,
            0,
            0
        )
        view.txtDelete.setOnClickListener {
            deleteItem(position)
            bottomSheetDialog.dismiss()
        }
        view.txtFavorite.setOnClickListener {

            bottomSheetDialog.dismiss()
            // An unfavorited item no longer belongs on this screen, so its row is dropped locally
            // before the database update.
            dataList.removeAt(position)
            binding.linearEmpty.isVisible = dataList.isEmpty()
            adapter.submitList(dataList.toList())
            databaseHelper.markFavorite(item, false)

        }


        bottomSheetDialog.show()
    }

    private fun deleteItem(position: Int) {
        // Read before removal because the database delete still needs the model.
        val model = dataList[position]
        dataList.removeAt(position)
        adapter.submitList(dataList.toList())
        binding.linearEmpty.isVisible = dataList.isEmpty()
        databaseHelper.deleteData(model)

    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume replaces any local edits with the database's current favorites.
        lifecycleScope.launch {
            // The query runs on the IO dispatcher, and the list and views are then updated back on
            // the main thread.
            val list = withContext(Dispatchers.IO) {
                databaseHelper.listFavorite()
            }
            dataList.clear()
            dataList.addAll(list)
            adapter.submitList(dataList.toList())
            binding.linearEmpty.isVisible = dataList.isEmpty()
        }
    }

    override fun initActionView() {

    }
}
