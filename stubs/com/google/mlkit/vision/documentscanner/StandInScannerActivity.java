/*
 * Stand-in for the ML Kit document scanner's own screen: it lets the user pick images, keeps each
 * as a JPEG page, writes a PDF with one page per image, and returns both in the result intent that
 * GmsDocumentScanningResult.fromActivityResultIntent reads.
 */
package com.google.mlkit.vision.documentscanner;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Does no edge detection, cropping or filtering as ML Kit's scanner does; each picked image
 * becomes a page unchanged apart from JPEG recompression.
 */
public class StandInScannerActivity extends Activity {
    private static final int PICK_IMAGES = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Picked images are the only source, whatever setGalleryImportAllowed says; ML Kit's
            // scanner captures with the camera and offers gallery import only when allowed.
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
        List<byte[]> jpegs = new ArrayList<>();
        List<int[]> sizes = new ArrayList<>();
        for (int i = 0; i < picked.size(); i++) {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(picked.get(i))) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IOException("not an image: " + picked.get(i));
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            File page = new File(folder, "page_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(page)) {
                jpeg.writeTo(out);
            }
            pages.add(Uri.fromFile(page));
            jpegs.add(jpeg.toByteArray());
            sizes.add(new int[] {bitmap.getWidth(), bitmap.getHeight()});
        }
        File pdfFile = new File(folder, "scan.pdf");
        try (FileOutputStream out = new FileOutputStream(pdfFile)) {
            out.write(pdf(jpegs, sizes));
        }
        return new Intent().putParcelableArrayListExtra(GmsDocumentScanningResult.EXTRA_PAGES, pages)
                .putExtra(GmsDocumentScanningResult.EXTRA_PDF, Uri.fromFile(pdfFile));
    }

    /** A PDF with one page per JPEG image, each page the size of its image. */
    private static byte[] pdf(List<byte[]> jpegs, List<int[]> sizes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        int count = jpegs.size();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < count; i++) kids.append(3 + 3 * i).append(" 0 R ");
        write(out, "%PDF-1.4\n");
        object(out, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        object(out, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + count + " >>");
        for (int i = 0; i < count; i++) {
            int w = sizes.get(i)[0];
            int h = sizes.get(i)[1];
            int page = 3 + 3 * i;
            object(out, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 "
                    + (page + 1) + " 0 R >> >> /Contents " + (page + 2) + " 0 R >>");
            offsets.add(out.size());
            write(out, (page + 1) + " 0 obj\n<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpegs.get(i).length + " >>\nstream\n");
            out.write(jpegs.get(i));
            write(out, "\nendstream\nendobj\n");
            String content = "q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q";
            object(out, offsets, "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) table.append(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", offset));
        write(out, table + "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void object(ByteArrayOutputStream out, List<Integer> offsets, String body) throws IOException {
        offsets.add(out.size());
        write(out, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
