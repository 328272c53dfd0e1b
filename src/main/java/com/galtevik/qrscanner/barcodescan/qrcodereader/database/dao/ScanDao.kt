/*
 * Room data-access interface for the scan_history table. Rows are split into scanned (isCreated =
 * 0) and created (isCreated = 1) groups, and favourites are rows with isFavourite = 1. Every
 * method is suspend, so callers must run it inside a coroutine.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.ScanDataModel

@Dao
interface ScanDao {
    @Query("SELECT * FROM scan_history")
    suspend fun getAll(): List<ScanDataModel>

    @Query("SELECT * FROM scan_history WHERE isFavourite = 1")
    suspend fun getFavorites(): List<ScanDataModel>


    /**
     * Sorted by descending id, while getAll and getFavorites set no order, so their row order is
     * not guaranteed.
     */
    @Query("SELECT * FROM scan_history WHERE isCreated = 0 ORDER BY id DESC")
    suspend fun getItemsScanned(): List<ScanDataModel>

    @Query("SELECT * FROM scan_history WHERE isCreated = 1 ORDER BY id DESC")
    suspend fun getItemsCreated(): List<ScanDataModel>

    /**
     * Removes every row, scanned and created alike.
     */
    @Query("DELETE FROM scan_history")
    suspend fun clear()

    @Query("DELETE FROM scan_history WHERE isCreated = 1")
    suspend fun clearCreated()

    @Query("DELETE FROM scan_history WHERE isCreated = 0")
    suspend fun clearScanned()

    /**
     * With REPLACE, a row that conflicts with an existing one overwrites it instead of raising an
     * error.
     */
    @Insert(onConflict =  OnConflictStrategy.REPLACE)
    suspend fun insert(item: ScanDataModel)

    @Update
    suspend fun update(item: ScanDataModel)

    @Delete
    suspend fun delete(item: ScanDataModel)
}
