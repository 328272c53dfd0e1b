/*
 * Wraps ScanDao behind a process-wide instance that init must set before getInstance is called,
 * since getInstance throws NullPointerException while it is null. Writes launch on the IO
 * dispatcher and return at once, so a read started right after may not see them. Reads are suspend
 * functions that run in the caller's coroutine.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.database

import com.galtevik.qrscanner.barcodescan.qrcodereader.database.dao.ScanDao
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.ScanDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanDatabaseHelper(private val dao: ScanDao) {

    companion object {
        private var instance: ScanDatabaseHelper? = null

        /**
         * Replaces any earlier instance on each call, so callers holding the old one keep using
         * its dao.
         */
        fun init(dao: ScanDao): ScanDatabaseHelper {
            instance = ScanDatabaseHelper(dao)
            return instance!!
        }

        // Get the instance anywhere
        fun getInstance(): ScanDatabaseHelper {
            return instance!!
        }
    }


    fun insertData(
        contents: String,
        contentToDisplay: String,
        date: Long,
        type: String,
        isCreated: Int,
        isFavourite: Int
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The Ints map to booleans by equality with 1, so 1 gives true and 0 or any other
            // value gives false.
            dao.insert(ScanDataModel(contents = contents, contentToDisplay = contentToDisplay, date = date, type = type, isCreated = isCreated == 1, isFavourite = isFavourite == 1))
        }
    }

    suspend fun listCreated(): List<ScanDataModel> {
        return dao.getItemsCreated()
    }

    suspend fun listScanned(): List<ScanDataModel> {
        return dao.getItemsScanned()
    }

    suspend fun listFavorite(): List<ScanDataModel> {
        return dao.getFavorites()
    }

    fun deleteData(item: ScanDataModel) {
        // No result or error reaches the caller, and a failure in the dao surfaces only inside the
        // launched coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            dao.delete(item)
        }
    }

    fun markFavorite(item: ScanDataModel, isFavourite: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // Writes a copy; the caller's item keeps its old isFavourite value.
            dao.update(item.copy(isFavourite = isFavourite))
        }
    }

    fun clearScanHistory() {
        CoroutineScope(Dispatchers.IO).launch {
            dao.clearScanned()
        }

    }

    fun clearCreateHistory() {
        CoroutineScope(Dispatchers.IO).launch {
            dao.clearCreated()
        }
    }

}
