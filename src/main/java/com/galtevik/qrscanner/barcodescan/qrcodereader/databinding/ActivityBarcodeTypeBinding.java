/*
 * Wraps the activity_barcode_type view tree in a binding with two looked-up children, btnBack and
 * rcvItems, plus the root itself. inflate produces the tree and hands it to bind. bind either
 * returns a complete binding or throws naming the first missing id, so callers never see a partly
 * filled object.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of activity_barcode_type; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class ActivityBarcodeTypeBinding implements ViewBinding {
  /**
   * Same reference as main; getRoot is its only reader.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Filled from the root by a cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcvItems;

  private ActivityBarcodeTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ConstraintLayout main, @NonNull RecyclerView rcvItems) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.main = main;
    this.rcvItems = rcvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams here; the actual attach happens on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_barcode_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      // Assigning to an ImageView local casts the found view, so a view with this id but another
      // type throws ClassCastException rather than being skipped.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Reached only after btnBack was found; a missing rcvItems alone leaves id set to
      // R.id.rcvItems for the message.
      id = R.id.rcvItems;
      RecyclerView rcvItems = ViewBindings.findChildViewById(rootView, id);
      if (rcvItems == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityBarcodeTypeBinding((ConstraintLayout) rootView, btnBack, main, rcvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the missing-view case into an exception, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
