/*
 * Lists the scanned documents and keeps that list in step with the shared docs LiveData in
 * DocumentScanHelper, which also carries out every action on a document. Tapping an item opens
 * ViewDocumentActivity with the document's name. The second adapter callback opens a bottom sheet
 * whose chosen index selects share, rename, export or delete. Each helper call reports back
 * through a callback, which launches on lifecycleScope and switches to Main before showing a
 * Toast.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.fragments.home

import android.content.Intent
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.galtevik.qrscanner.barcodescan.qrcodereader.R
import com.galtevik.qrscanner.barcodescan.qrcodereader.activities.document.ViewDocumentActivity
import com.galtevik.qrscanner.barcodescan.qrcodereader.adapters.document.DocAdapter
import com.galtevik.qrscanner.barcodescan.qrcodereader.bases.BaseFragment
import com.galtevik.qrscanner.barcodescan.qrcodereader.bottomsheets.DocMoreBottomSheet
import com.galtevik.qrscanner.barcodescan.qrcodereader.databinding.FragmentDocumentBinding
import com.galtevik.qrscanner.barcodescan.qrcodereader.dialogs.RenameDialog
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.document.DocumentModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.document.DocumentScanHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentFragment : BaseFragment<FragmentDocumentBinding>(FragmentDocumentBinding::inflate) {

    /**
     * Lazy, so Glide.with(requireActivity()) runs only on first access from initView, once the
     * fragment is attached and requireActivity cannot throw.
     */
    private val adapter: DocAdapter by lazy {
        DocAdapter(
            Glide.with(requireActivity()),
            {
                val intent = Intent(requireContext(), ViewDocumentActivity::class.java)
                // Only the document name is passed to the viewer, so this key string has to match
                // the one the receiving activity reads.
                intent.putExtra("file_name_extra_key", it.name)
                startActivity(intent)
            },
            {
                showMore(it)
            }
        )
    }

    override fun initData() {
        // The fragment is the lifecycle owner, so updates stop once it is destroyed, and each
        // emission replaces the adapter's whole list.
        DocumentScanHelper.docs.observe(this) {
            adapter.submitList(it)
            // The empty placeholder stays visible while there is no document
            binding.lEmpty.isInvisible = !it.isNullOrEmpty()
        }
    }

    override fun initView() {
        binding.rcvDocuments.adapter = adapter
        binding.rcvDocuments.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun showMore(doc: DocumentModel) {
        DocMoreBottomSheet().init {
            // The index picks the action: 0 and 1 share, 2 renames, 3 and 4 export, 5 deletes; any
            // other value does nothing.
            when (it) {
                0 -> DocumentScanHelper.sharePdf(requireContext(), doc)
                1 -> DocumentScanHelper.shareImages(requireContext(), doc)
                2 -> rename(doc)
                // The outcome flag picks the success or error message, and the Toast is dropped if
                // lifecycleScope is cancelled first.
                3 -> DocumentScanHelper.exportPdf(requireContext(), doc) { isExported ->
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                requireContext(),
                                getString(if (isExported) R.string.exported else R.string.has_error_while_exporting),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                // The image export's callback reads no outcome, so it shows the exported message
                // whenever it fires.
                4 -> DocumentScanHelper.exportImages(requireContext(), doc) {
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(requireContext(), getString(R.string.exported), Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                5 -> delete(doc)
            }
        }.show(parentFragmentManager, DocMoreBottomSheet::class.simpleName)
    }

    /**
     * Deletion starts as soon as the option is picked, and this method never touches the adapter,
     * so the list changes only when docs emits.
     */
    private fun delete(doc: DocumentModel) {
        DocumentScanHelper.delete(requireContext(), doc) { isDeleted ->
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        requireContext(),
                        getString(if (isDeleted) R.string.deleted else R.string.has_error_while_deleting),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun rename(doc: DocumentModel) {
        // The helper is called only after the dialog returns a name, which is passed on unchecked.
        RenameDialog().init { newName ->
            DocumentScanHelper.rename(requireContext(), doc, newName) { isRenamed ->
                lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            requireContext(),
                            getString(if (isRenamed) R.string.renamed else R.string.has_error_while_renaming),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }.show(parentFragmentManager, RenameDialog::class.simpleName)
    }

    /**
     * Left empty because this fragment sets up no action views.
     */
    override fun initActionView() {

    }
}
