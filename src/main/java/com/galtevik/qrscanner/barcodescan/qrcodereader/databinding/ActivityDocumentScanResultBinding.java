/*
 * Binds activity_document_scan_result: the ConstraintLayout root plus six views found by id, among
 * them two ImageViews, two TextViews, a RecyclerView and one untyped View. inflate creates the
 * tree and passes it to bind. bind fills locals one at a time and breaks out of the labelled block
 * at the first null, carrying that id to the error path. Only a tree holding all six ids yields an
 * instance, and its fields are fixed from then on.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of activity_document_scan_result; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class ActivityDocumentScanResultBinding implements ViewBinding {
  /**
   * The same view as main, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnRename;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcvItems;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view type with this id is accepted and no narrowing cast can
   * fail for it.
   */
  @NonNull
  public final View vShowInterAds;

  /**
   * Private so that bind, which checks every argument first, is the only caller.
   */
  private ActivityDocumentScanResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnRename, @NonNull TextView btnSave, @NonNull ConstraintLayout main, @NonNull RecyclerView rcvItems, @NonNull TextView tvTitle, @NonNull View vShowInterAds) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRename = btnRename;
    this.btnSave = btnSave;
    this.main = main;
    this.rcvItems = rcvItems;
    this.tvTitle = tvTitle;
    this.vShowInterAds = vShowInterAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root keeps no container-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; passing true would return the parent
    // instead and break the bind call below.
    View root = inflater.inflate(R.layout.activity_document_scan_result, parent, false);
    // Requires a non-null parent whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentScanResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first sets id, so at any break id names exactly the view that failed.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRename;
      ImageView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btnSave;
      // btnSave is a TextView here, unlike the two ImageView buttons before it; a different view
      // type under this id would throw ClassCastException.
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rcvItems;
      RecyclerView rcvItems = ViewBindings.findChildViewById(rootView, id);
      if (rcvItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vShowInterAds;
      // The last check: reaching the constructor means all six lookups returned non-null.
      View vShowInterAds = ViewBindings.findChildViewById(rootView, id);
      if (vShowInterAds == null) {
        break missingId;
      }

      // Cast rather than looked up; rootView and main end up as the same object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityDocumentScanResultBinding((ConstraintLayout) rootView, btnBack, btnRename, btnSave, main, rcvItems, tvTitle, vShowInterAds);
    }
    // For example, if only tvTitle is absent this gives a name ending in id/tvTitle, and the
    // message becomes "Missing required view with ID: " followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
