/*
 * Stores scanned documents in the app's private files directory, one folder per document holding
 * numbered JPEG pages and one PDF, and mirrors them in an in-memory list published as LiveData.
 * saveToAppFolder copies a scan result into a new folder and appends it to the list, fetchData
 * rebuilds the list from disk through getDocuments, and rename and delete change the folder on
 * disk before patching the cached list. Every change to the list happens inside
 * synchronized(data), and observers only ever receive a fresh copy. Sharing sends the stored URIs
 * through chooser intents, and export copies files into shared MediaStore collections.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.utils.document

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.document.DocumentModel
import com.galtevik.qrscanner.barcodescan.qrcodereader.utils.getUriFromFile
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DocumentScanHelper {
    /**
     * Subfolder of filesDir whose child directories are the documents; each child directory's name
     * is the document name.
     */
    private const val FOLDER_NAME = "DOCUMENT_SCAN_RESULT"


    /**
     * Backing list guarded by its own monitor; it is never handed out, only copies of it are.
     */
    private val data : MutableList<DocumentModel> = mutableListOf()
    private val mDocs =
        MutableLiveData<List<DocumentModel>>(data.toList())
    val docs: LiveData<List<DocumentModel>> get() = mDocs
    /**
     * Uses setValue, so call this on the main thread. The list is emptied at once and refilled
     * when the background scan finishes. The list is changed from the main and IO threads, so
     * each change holds its lock.
     */
    fun fetchData(mContext: Context) {
        synchronized(data) {
            data.clear()
            mDocs.value = data.toList()
        }
        // Each call starts a new scope that callers cannot cancel; if fetches overlap, the one
        // that finishes last decides the list, because each clears it before adding.
        CoroutineScope(Dispatchers.IO).launch {
            val list = getDocuments(mContext)
            synchronized(data) {
                data.clear()
                data.addAll(list)
                mDocs.postValue(data.toList())
            }
        }
    }

    /**
     * A folder counts only if it holds at least one .jpg and a .pdf; other folders are skipped.
     * Pages are sorted by file name, and the zero-padded img_000.jpg names keep name order equal
     * to page order for indexes 0 to 999. The result is empty when there are no folders.
     */
    suspend fun getDocuments(mContext: Context): List<DocumentModel> {
        return withContext(Dispatchers.IO) {
            val folders =
                getFolder(mContext).listFiles()
                    ?.filter { it.isDirectory }
            // listFiles returns null when the directory cannot be read, and that case is treated
            // like having no folders.
            if (folders != null && folders.isNotEmpty()) {
                val list = mutableListOf<DocumentModel>()
                for (folder in folders) {
                    val name = folder.name
                    val images =
                        folder.listFiles()?.filter { it.extension == "jpg" }?.sortedBy { it.name }
                            ?.map { mContext.getUriFromFile(it) }
                    // When a folder holds several PDFs, whichever listFiles returns first is used.
                    val pdf = folder.listFiles()?.firstOrNull { it.extension == "pdf" }
                    if (images != null && images.isNotEmpty() && pdf != null) {
                        list.add(
                            DocumentModel(
                                name,
                                images,
                                mContext.getUriFromFile(pdf),
                                folder.lastModified()
                            )
                        )
                    }
                }
                return@withContext list
            }
            return@withContext emptyList()
        }
    }


    /**
     * Applies the same completeness rules as getDocuments to the single folder whose name matches
     * exactly, and returns null if it is missing or incomplete. It does file I/O on the caller's
     * dispatcher; the callers in this file already run on IO.
     */
    suspend fun getDocument(mContext: Context, fileName: String): DocumentModel? {
        val folders =
            getFolder(mContext).listFiles()
                ?.filter { it.isDirectory }
        val folder = folders?.firstOrNull { it.name == fileName }
        if (folder != null) {
            val name = folder.name
            val images =
                folder.listFiles()?.filter { it.extension == "jpg" }?.sortedBy { it.name }
                    ?.map { mContext.getUriFromFile(it) }
            val pdf = folder.listFiles()?.firstOrNull { it.extension == "pdf" }
            if (images != null && images.isNotEmpty() && pdf != null) {
                return DocumentModel(
                    name,
                    images,
                    mContext.getUriFromFile(pdf),
                    folder.lastModified()
                )
            }
        }
        return null
    }


    /**
     * The PDF is renamed first and the folder second; onComplete gets true only when both steps
     * succeed, and it is invoked on an IO thread.
     */
    fun rename(
        mContext: Context,
        documentModel: DocumentModel,
        newName: String,
        onComplete: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val folder =
                getFolder(mContext).listFiles()?.firstOrNull { it.name == (documentModel.name) }
            val pdf = folder?.listFiles()?.firstOrNull { it.extension == "pdf" }
            if (folder != null && pdf != null) {
                val isPdfRenamed = try {
                    // For example, newName "Invoice" gives Invoice.pdf, the same name pattern
                    // savePdf uses for a fresh scan.
                    pdf.renameTo(File(folder, newName + ".pdf"))
                } catch (e: IOException) {
                    Log.e("TAG", "rename: ${e.javaClass.simpleName} ${e.message}", )
                    false
                }
                if (isPdfRenamed) {
                    val isFolderRenamed = folder.renameTo(File(getFolder(mContext), newName))
                    if (isFolderRenamed) {
                        // The cached entry is found by equality and replaced by the document read
                        // again from disk, so its file URIs follow the new names.
                        val renamed = getDocument(mContext, newName)
                        synchronized(data) {
                            // indexOf relies on DocumentModel equality, so a model that no longer
                            // equals the cached entry leaves the list untouched even though the
                            // disk rename succeeded.
                            val idx = data.indexOf(documentModel)
                            if (idx != -1) {
                                // If the re-read fails, the old entry is kept under the new name,
                                // still holding its old URIs.
                                data[idx] = renamed ?: data[idx].copy(name = newName)
                                mDocs.postValue(data.toList())
                            }
                        }
                    }
                    onComplete(isFolderRenamed)
                    // Returning here skips the false callback below, so onComplete runs exactly
                    // once.
                    return@launch
                }
            }
            onComplete(false)
        }
    }

    /**
     * Removes the whole folder. A missing folder, or a deleteRecursively that leaves anything
     * behind, reports false and leaves the list as it was.
     */
    fun delete(mContext: Context, documentModel: DocumentModel, onComplete: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val folder =
                getFolder(mContext).listFiles()?.firstOrNull { it.name == (documentModel.name) }
            val isDeleted = folder?.deleteRecursively() ?: false
            if (isDeleted) synchronized(data) {
                data.remove(documentModel)
                mDocs.postValue(data.toList())
            }
            onComplete(isDeleted)
        }
    }


    /**
     * Returns true when the name is free: no directory by that name, or an empty one. An existing
     * folder "Scan" with files gives false; a plain file named "Scan" gives true.
     */
    fun validate(mContext: Context, fileName: String): Boolean {
        val folder = File(getFolder(mContext), fileName)
        return !(folder.exists() && folder.isDirectory && (folder.listFiles()?.isNotEmpty() == true))
    }

    /**
     * Pages are copied as img_000.jpg, img_001.jpg and so on, and the PDF as fileName.pdf. Any
     * failed copy, a missing PDF or zero pages deletes the folder and calls onFailure. Both
     * callbacks run on an IO thread.
     */
    fun saveToAppFolder(
        mContext: Context,
        fileName: String,
        result: GmsDocumentScanningResult,
        onSuccess: (File) -> Unit, onFailure: () -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val folder = File(getFolder(mContext), fileName)
            folder.deleteOnExit()
            // The result of mkdirs is not checked, so an existing empty folder, which validate
            // accepts, is reused.
            folder.mkdirs()
            val images = mutableListOf<Uri>()
            result.pages?.forEachIndexed { idx, page ->
                page.imageUri.run {
                    val uri =
                        saveImage(mContext, folder, this, idx)
                            ?: run {
                                folder.deleteRecursively()
                                onFailure.invoke()
                                // forEachIndexed and run are inline, so this return leaves the
                                // whole coroutine, not just the lambda.
                                return@launch
                            }
                    images.add(uri)
                }
            }
            val pdf = result.pdf?.uri?.let { uri ->
                savePdf(mContext, folder, uri, fileName) ?: run {
                    folder.deleteRecursively()
                    onFailure.invoke()
                    return@launch
                }
            }
            if (pdf == null || images.isEmpty()) {
                folder.deleteRecursively()
                onFailure.invoke()
                return@launch
            }
            // The saved folder is read back so that the list entry carries the same URIs fetchData
            // would produce; if that read fails, onSuccess still runs but nothing is added to the
            // list.
            val d = getDocument(mContext, fileName)
            if (d != null) synchronized(data) {
                data.add(d)
                mDocs.postValue(data.toList())
            }
            onSuccess.invoke(folder)
        }
    }



    /**
     * More than one page uses ACTION_SEND_MULTIPLE with an ArrayList of URIs, and otherwise
     * ACTION_SEND with the first page. The read-grant flag lets the receiving app open the content
     * URIs.
     */
    fun shareImages(mContext: Context, doc: DocumentModel) {
        val shareIntent: Intent
        if (doc.images.size > 1) {
            shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "image/*"
                putParcelableArrayListExtra(
                    Intent.EXTRA_STREAM,
                    ArrayList(doc.images)
                )
            }
        } else {
            shareIntent = Intent(Intent.ACTION_SEND).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, doc.images.firstOrNull())
            }
        }
        try {
            // If no activity can handle the chooser, the exception is swallowed and nothing
            // happens.
            mContext.startActivity(Intent.createChooser(shareIntent, "Choose app to share"))
        } catch (_: ActivityNotFoundException) {
        }

    }

    fun sharePdf(mContext: Context, doc: DocumentModel) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, doc.pdfUri)
        }
        try {
            mContext.startActivity(Intent.createChooser(shareIntent, "Choose app to share"))
        } catch (_: ActivityNotFoundException) {
        }

    }


    /**
     * Each page is named after the document plus a three-digit index from zero, so page idx 2 of
     * "Receipt" becomes Receipt002.jpg. A failure on one page is only logged, and onComplete runs
     * regardless on an IO thread.
     */
    fun exportImages(mContext: Context, doc: DocumentModel, onComplete: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            doc.images.forEachIndexed { idx, uri ->
                exportImage(mContext,uri,"${doc.name}${String.format(Locale.UK, "%03d.jpg", idx)}")
            }
            onComplete()
        }
    }

    /**
     * Inserts a pending row under Pictures, streams the page into it, and then clears IS_PENDING
     * so the image becomes visible to other apps.
     */
    private fun exportImage(mContext: Context, uri: Uri, fileName : String){
        val mediaStoreUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        values.put(MediaStore.Images.Media.IS_PENDING, 1)
        var fileUri : Uri? = null
        try {
            fileUri = mContext.contentResolver.insert(mediaStoreUri, values)
        } catch (e: Exception) {
            Log.e("TAG", "exportImage: ${e.javaClass.simpleName} ${e.message}", )
        }
        if (fileUri != null) {
            try {
                mContext.contentResolver.openOutputStream(fileUri)?.use { outputStream ->
                    mContext.contentResolver.openInputStream(uri)?.use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                    // The same ContentValues object is reused, so it is cleared first; the update
                    // then changes only IS_PENDING.
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    mContext.contentResolver.update(fileUri, values, null, null)
                }
            } catch (e: IOException) {
                Log.e("TAG", "exportImage: ${e.message}")
            }
        }
    }

    /**
     * The Images.Media column names are inherited from MediaColumns, so they apply to the
     * Downloads entry as well. The display name is the bare document name, and the MIME type
     * identifies the file as a PDF.
     */
    fun exportPdf(mContext: Context, doc: DocumentModel, onComplete: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val mediaStoreUri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL)
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, doc.name)
            values.put(MediaStore.Images.Media.MIME_TYPE, "application/pdf")
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            var fileUri : Uri? = null
            try {
                fileUri = mContext.contentResolver.insert(mediaStoreUri, values)
            } catch (e: Exception) {
                Log.e("TAG", "exportPdf: ${e.javaClass.simpleName} ${e.message}", )
            }
            if (fileUri != null) {
                try {
                    mContext.contentResolver.openOutputStream(fileUri)?.use { outputStream ->
                        mContext.contentResolver.openInputStream(doc.pdfUri)?.use { inputStream ->
                            inputStream.copyTo(outputStream)
                        }
                        values.clear()
                        values.put(MediaStore.Images.Media.IS_PENDING, 0)
                        // update returns the number of rows changed, so the export counts as
                        // successful only when exactly one row was updated.
                        onComplete(mContext.contentResolver.update(fileUri, values, null, null) == 1)
                    }
                    // No output stream: nothing is reported back
                    return@launch
                } catch (e: IOException) {
                    Log.e("TAG", "exportPdf: ${e.message}")
                }
            }
            // Reached when the insert failed or the copy threw.
            onComplete(false)
        }
    }


    /**
     * The folder is created on first use, so callers can list it without checking that it exists.
     */
    private fun getFolder(mContext: Context): File {
        return File(mContext.filesDir, FOLDER_NAME).apply { if (!exists()) mkdirs() }
    }

    /**
     * Returns null when the provider gives no input stream or the copy throws. A partial file may
     * be left behind, which the caller removes by deleting the folder.
     */
    private fun savePdf(mContext: Context, folder: File, uri: Uri, fileName: String): Uri? {
        val newFile = File(folder, "$fileName.pdf")
        try {
            newFile.createNewFile()
            // use returns the Long from copyTo, so the elvis only fires when openInputStream
            // itself returns null.
            mContext.contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(newFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            } ?: return null
            return mContext.getUriFromFile(newFile)
        } catch (e: IOException) {
            Log.e("TAG", "savePdf: ${DocumentScannerUtils::class.simpleName} ${e.message}")
        }
        return null
    }

    /**
     * Index 0 becomes img_000.jpg and index 12 becomes img_012.jpg; the fixed locale keeps the
     * digits ASCII, so name sorting in getDocuments matches page order.
     */
    private fun saveImage(mContext: Context, folder: File, uri: Uri, index: Int): Uri? {
        val newFile = File(
            folder,
            "img_${String.format(Locale.UK, "%03d.jpg", index)}"
        )
        try {
            newFile.createNewFile()
            mContext.contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(newFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            } ?: return null
            return mContext.getUriFromFile(newFile)
        } catch (e: IOException) {
            Log.e("TAG", "saveImage: ${DocumentScannerUtils::class.simpleName} ${e.message}")
        }
        return null
    }
}
