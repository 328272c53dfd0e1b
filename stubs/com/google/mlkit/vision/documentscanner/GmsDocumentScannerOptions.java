/* Stand-in for the ML Kit document scanner (a device and Play service no registry serves): its options. */
package com.google.mlkit.vision.documentscanner;

public class GmsDocumentScannerOptions {
    public static final int SCANNER_MODE_FULL = 1;
    public static final int RESULT_FORMAT_JPEG = 101;
    public static final int RESULT_FORMAT_PDF = 102;

    private final boolean galleryImportAllowed;

    private GmsDocumentScannerOptions(Builder builder) {
        galleryImportAllowed = builder.galleryImportAllowed;
    }

    public boolean isGalleryImportAllowed() {
        return galleryImportAllowed;
    }

    public static class Builder {
        private boolean galleryImportAllowed;

        /**
         * Mode and result formats are ignored; JPEG pages and a PDF always come back, unlike ML
         * Kit.
         */
        public Builder setScannerMode(int mode) {
            return this;
        }

        public Builder setResultFormats(int format, int... more) {
            return this;
        }

        public Builder setGalleryImportAllowed(boolean allowed) {
            galleryImportAllowed = allowed;
            return this;
        }

        public GmsDocumentScannerOptions build() {
            return new GmsDocumentScannerOptions(this);
        }
    }
}
