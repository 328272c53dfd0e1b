/*
 * Stand-in for the ML Kit document scanner's own screen: it lets the user pick images, keeps each
 * as a JPEG page, makes a PDF of them (android.graphics.pdf.PdfDocument), and returns both in the
 * result intent that GmsDocumentScanningResult.fromActivityResultIntent reads.
 */
package com.google.mlkit.vision.documentscanner;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class StandInScannerActivity extends Activity {
    private static final int PICK_IMAGES = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(pick, PICK_IMAGES);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> picked = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) picked.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                picked.add(data.getData());
            }
        }
        try {
            setResult(picked.isEmpty() ? RESULT_CANCELED : RESULT_OK, picked.isEmpty() ? null : scan(picked));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Intent scan(List<Uri> picked) throws IOException {
        File folder = new File(getCacheDir(), "standin_scan_" + System.currentTimeMillis());
        if (!folder.mkdirs()) throw new IOException("cannot create " + folder);
        ArrayList<Uri> pages = new ArrayList<>();
        PdfDocument pdf = new PdfDocument();
        try {
            for (int i = 0; i < picked.size(); i++) {
                Bitmap bitmap;
                try (InputStream in = getContentResolver().openInputStream(picked.get(i))) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap == null) throw new IOException("not an image: " + picked.get(i));
                File page = new File(folder, "page_" + i + ".jpg");
                try (FileOutputStream out = new FileOutputStream(page)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                pages.add(Uri.fromFile(page));
                PdfDocument.Page pdfPage = pdf.startPage(
                        new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), i + 1).create());
                pdfPage.getCanvas().drawBitmap(bitmap, 0f, 0f, null);
                pdf.finishPage(pdfPage);
            }
            File pdfFile = new File(folder, "scan.pdf");
            try (FileOutputStream out = new FileOutputStream(pdfFile)) {
                pdf.writeTo(out);
            }
            return new Intent().putParcelableArrayListExtra(GmsDocumentScanningResult.EXTRA_PAGES, pages)
                    .putExtra(GmsDocumentScanningResult.EXTRA_PDF, Uri.fromFile(pdfFile));
        } finally {
            pdf.close();
        }
    }
}
