/*
 * Builds a binding for activity_document_saved that holds the root plus five views found by id:
 * three TextViews, a FrameLayout and an ImageView. Either inflate overload inflates the layout and
 * passes the result to bind. bind checks the five ids in a fixed order; the first that is not
 * found stops it and becomes the exception message. On success every field is set once in the
 * private constructor and never reassigned.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of activity_document_saved; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class ActivityDocumentSavedBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, and main holds the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnExport;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private ActivityDocumentSavedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnExport, @NonNull TextView btnSave, @NonNull TextView btnShare, @NonNull FrameLayout frNative, @NonNull ImageView ivHome, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.frNative = frNative;
    this.ivHome = ivHome;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; with false, inflate returns the new root,
    // which bind then searches.
    View root = inflater.inflate(R.layout.activity_document_saved, parent, false);
    if (attachToParent) {
      // Adding the root by hand keeps parent.addView the only attach path; a null parent with
      // attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentSavedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks follow the order btnExport, btnSave, btnShare, frNative, ivHome; with btnSave and
      // ivHome both missing, only btnSave is reported.
      id = R.id.btnExport;
      TextView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.frNative;
      // Assignment to a FrameLayout local casts the result, so an id bound to another view type
      // fails here with ClassCastException.
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      // main needs no lookup because it is the root; the cast fails unless the root is a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityDocumentSavedBinding((ConstraintLayout) rootView, btnExport, btnSave, btnShare, frNative, ivHome, main);
    }
    // Looked up only on the failure path, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
