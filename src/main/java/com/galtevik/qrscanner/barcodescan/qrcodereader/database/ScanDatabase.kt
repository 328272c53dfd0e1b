/*
 * Defines the Room database of ScanDataModel rows and hands out one shared instance, built on the
 * first getDatabase call and reused afterwards; any schema version change without a migration
 * wipes stored rows.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.galtevik.qrscanner.barcodescan.qrcodereader.database.dao.ScanDao
import com.galtevik.qrscanner.barcodescan.qrcodereader.models.ScanDataModel

@Database(entities = [ScanDataModel::class], version = 2, exportSchema = false)
abstract class ScanDatabase : RoomDatabase() {

    abstract fun scanDao(): ScanDao

    companion object {
        /**
         * Volatile so an instance written under the lock is seen by threads that read it without
         * locking.
         */
        @Volatile private var INSTANCE: ScanDatabase? = null

        fun getDatabase(context: Context): ScanDatabase {
            return INSTANCE ?: synchronized(this) {
                // Uses the application context so the cached database does not keep an activity or
                // service alive.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    ScanDatabase::class.java,
                    "scan_database"
                ).fallbackToDestructiveMigration().build()
                INSTANCE = instance
                instance
            }
        }
    }
}
