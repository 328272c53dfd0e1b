package com.galtevik.qrscanner.barcodescan.qrcodereader.models.document

import android.net.Uri

/** A saved document: its folder name, its page images, its PDF and when it last changed. */
data class DocumentModel(
    val name: String,
    val images: List<Uri>,
    val pdfUri: Uri,
    val lastModified: Long
)
