/*
 * Wraps the views of the bottom_sheet_document_more layout so callers reach each action row and
 * its icon through a typed field instead of repeated lookups. Both inflate overloads inflate the
 * layout, optionally attach it, and hand the root to bind. bind looks up the twelve child views in
 * a fixed order and builds the holder only when all of them are present. After construction the
 * holder never changes, and a layout edit that renames or drops one of these ids makes bind throw
 * rather than return a partial object.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of bottom_sheet_document_more; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class BottomSheetDocumentMoreBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts whatever view it is given to LinearLayout, so the layout's top
   * element must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six icon fields, one per action row; each is found by its own id under the root, and
   * bind fetches all six icons before any row.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivExportToImage;

  @NonNull
  public final ImageView ivExportToPDF;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivShareAsImage;

  @NonNull
  public final ImageView ivShareAsPdf;

  /**
   * First of six row containers, looked up after the icons in the same order: delete, export to
   * image, export to PDF, rename, share as image, share as PDF.
   */
  @NonNull
  public final LinearLayout lDelete;

  @NonNull
  public final LinearLayout lExportToImage;

  @NonNull
  public final LinearLayout lExportToPDF;

  @NonNull
  public final LinearLayout lRename;

  @NonNull
  public final LinearLayout lShareAsImage;

  @NonNull
  public final LinearLayout lShareAsPdf;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private BottomSheetDocumentMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete, @NonNull ImageView ivExportToImage, @NonNull ImageView ivExportToPDF, @NonNull ImageView ivRename, @NonNull ImageView ivShareAsImage, @NonNull ImageView ivShareAsPdf, @NonNull LinearLayout lDelete, @NonNull LinearLayout lExportToImage, @NonNull LinearLayout lExportToPDF, @NonNull LinearLayout lRename, @NonNull LinearLayout lShareAsImage, @NonNull LinearLayout lShareAsPdf) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivExportToImage = ivExportToImage;
    this.ivExportToPDF = ivExportToPDF;
    this.ivRename = ivRename;
    this.ivShareAsImage = ivShareAsImage;
    this.ivShareAsPdf = ivShareAsPdf;
    this.lDelete = lDelete;
    this.lExportToImage = lExportToImage;
    this.lExportToPDF = lExportToPDF;
    this.lRename = lRename;
    this.lShareAsImage = lShareAsImage;
    this.lShareAsPdf = lShareAsPdf;
  }

  /**
   * Returns the LinearLayout given to bind, typed narrower than View so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; with a null parent the root's
   * layout_ attributes get no parent to apply to.
   */
  @NonNull
  public static BottomSheetDocumentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDocumentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root, which
    // bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_document_more, parent, false);
    // Attaching happens here instead; passing true with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs no inflation, so it also works on a root that was inflated elsewhere, as long as its
   * tree contains all twelve ids.
   */
  @NonNull
  public static BottomSheetDocumentMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so that a break leaves it naming exactly the view that
    // failed; e.g. if only lRename is missing, ten lookups succeed and id holds R.id.lRename.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivExportToImage;
      ImageView ivExportToImage = ViewBindings.findChildViewById(rootView, id);
      if (ivExportToImage == null) {
        break missingId;
      }

      id = R.id.ivExportToPDF;
      ImageView ivExportToPDF = ViewBindings.findChildViewById(rootView, id);
      if (ivExportToPDF == null) {
        break missingId;
      }

      id = R.id.ivRename;
      ImageView ivRename = ViewBindings.findChildViewById(rootView, id);
      if (ivRename == null) {
        break missingId;
      }

      id = R.id.ivShareAsImage;
      ImageView ivShareAsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAsImage == null) {
        break missingId;
      }

      id = R.id.ivShareAsPdf;
      ImageView ivShareAsPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAsPdf == null) {
        break missingId;
      }

      id = R.id.lDelete;
      LinearLayout lDelete = ViewBindings.findChildViewById(rootView, id);
      if (lDelete == null) {
        break missingId;
      }

      id = R.id.lExportToImage;
      LinearLayout lExportToImage = ViewBindings.findChildViewById(rootView, id);
      if (lExportToImage == null) {
        break missingId;
      }

      id = R.id.lExportToPDF;
      LinearLayout lExportToPDF = ViewBindings.findChildViewById(rootView, id);
      if (lExportToPDF == null) {
        break missingId;
      }

      id = R.id.lRename;
      LinearLayout lRename = ViewBindings.findChildViewById(rootView, id);
      if (lRename == null) {
        break missingId;
      }

      id = R.id.lShareAsImage;
      LinearLayout lShareAsImage = ViewBindings.findChildViewById(rootView, id);
      if (lShareAsImage == null) {
        break missingId;
      }

      id = R.id.lShareAsPdf;
      LinearLayout lShareAsPdf = ViewBindings.findChildViewById(rootView, id);
      if (lShareAsPdf == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; a root that is not a LinearLayout
      // still fails here with ClassCastException.
      return new BottomSheetDocumentMoreBinding((LinearLayout) rootView, ivDelete, ivExportToImage, ivExportToPDF, ivRename, ivShareAsImage, ivShareAsPdf, lDelete, lExportToImage, lExportToPDF, lRename, lShareAsImage, lShareAsPdf);
    }
    // getResourceName turns the numeric id into "package:id/name" form, so the lRename example
    // yields "Missing required view with ID: <package>:id/lRename".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
