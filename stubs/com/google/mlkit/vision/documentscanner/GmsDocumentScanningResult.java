/* Stand-in for the ML Kit document scanner: the scanned pages and their PDF, read from the result intent. */
package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

public class GmsDocumentScanningResult {
    static final String EXTRA_PAGES = "standin_scan_pages";
    static final String EXTRA_PDF = "standin_scan_pdf";

    private final List<Page> pages;
    private final Pdf pdf;

    private GmsDocumentScanningResult(List<Page> pages, Pdf pdf) {
        this.pages = pages;
        this.pdf = pdf;
    }

    /**
     * Reads only the extras StandInScannerActivity puts, so a result intent from ML Kit's own
     * scanner yields null here.
     */
    public static GmsDocumentScanningResult fromActivityResultIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_PAGES)) {
            return null;
        }
        List<Page> pages = new ArrayList<>();
        ArrayList<Uri> uris = intent.getParcelableArrayListExtra(EXTRA_PAGES);
        for (Uri uri : uris) {
            pages.add(new Page(uri));
        }
        Uri pdfUri = intent.getParcelableExtra(EXTRA_PDF);
        return new GmsDocumentScanningResult(pages, pdfUri == null ? null : new Pdf(pdfUri, pages.size()));
    }

    public List<Page> getPages() {
        return pages;
    }

    public Pdf getPdf() {
        return pdf;
    }

    public static class Page {
        private final Uri imageUri;

        Page(Uri imageUri) {
            this.imageUri = imageUri;
        }

        public Uri getImageUri() {
            return imageUri;
        }
    }

    public static class Pdf {
        private final Uri uri;
        private final int pageCount;

        Pdf(Uri uri, int pageCount) {
            this.uri = uri;
            this.pageCount = pageCount;
        }

        public Uri getUri() {
            return uri;
        }

        public int getPageCount() {
            return pageCount;
        }
    }
}
