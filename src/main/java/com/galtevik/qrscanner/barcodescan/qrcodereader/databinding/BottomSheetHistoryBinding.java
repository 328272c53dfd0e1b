/*
 * Binds the two text views of bottom_sheet_history, txtDelete and txtFavorite, to typed fields.
 * inflate creates the layout and passes its root to bind, which looks up both ids in order and
 * either returns the holder or throws naming the first missing id.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of bottom_sheet_history; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class BottomSheetHistoryBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtFavorite;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private BottomSheetHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDelete, @NonNull TextView txtFavorite) {
    this.rootView = rootView;
    this.txtDelete = txtDelete;
    this.txtFavorite = txtFavorite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_history, parent, false);
    // A true flag requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // txtDelete is checked first, so if both views are missing the exception names txtDelete,
      // not txtFavorite.
      id = R.id.txtDelete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtFavorite;
      TextView txtFavorite = ViewBindings.findChildViewById(rootView, id);
      if (txtFavorite == null) {
        break missingId;
      }

      // Even with both children found, a root that is not a LinearLayout throws ClassCastException
      // here.
      return new BottomSheetHistoryBinding((LinearLayout) rootView, txtDelete, txtFavorite);
    }
    // Resolves the failing numeric id to its "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
