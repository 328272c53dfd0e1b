/*
 * Keeps media-store inserts in memory under the "media" authority. Each insert gets a numbered row
 * URI backed by its own temp file, and openFile gives the code under test a descriptor on that
 * file to write into. Tests then read the written bytes back through bytes(uri) and the stored
 * values through rows.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's media store, which Robolectric has none of: it keeps each inserted row and the
 * bytes written to it, for the tests to read.
 */
class FakeMediaStore : ContentProvider() {
    /**
     * Stored values per row URI. Update merges into them and delete drops the entry, but the row's
     * temp file stays in files.
     */
    val rows = mutableMapOf<Uri, ContentValues>()
    private val files = mutableMapOf<Uri, File>()

    /**
     * Throws NoSuchElementException for a URI that insert never returned, so a test fails at once
     * if nothing was written there.
     */
    fun bytes(uri: Uri): ByteArray = files.getValue(uri).readBytes()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids count from rows.size + 1, so two inserts on an empty store give row URIs ending in 1
        // and 2.
        val row = ContentUris.withAppendedId(uri, rows.size + 1L)
        // Copies the values, so later changes by the caller don't reach the stored row.
        rows[row] = ContentValues(values)
        files[row] = File.createTempFile("media", null)
        return row
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        // Returns 0 when no row exists for the URI, since the merge is then skipped.
        rows[uri]?.putAll(values) ?: return 0
        return 1
    }

    /**
     * The mode text, such as "w" or "r", is parsed into descriptor flags; an unknown URI throws.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files.getValue(uri), ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    /**
     * The MIME type comes from the "mime_type" value stored by the insert or a later update, and
     * is null for unknown rows.
     */
    override fun getType(uri: Uri): String? = rows[uri]?.getAsString("mime_type")
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (rows.remove(uri) != null) 1 else 0

    companion object {
        /**
         * Registers this provider with Robolectric under the "media" authority and returns the
         * created instance.
         */
        fun install(): FakeMediaStore = Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
    }
}
