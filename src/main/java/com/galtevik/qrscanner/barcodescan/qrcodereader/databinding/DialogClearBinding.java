/*
 * Binds the two buttons of dialog_clear, the cancel and delete text views, to typed fields.
 * inflate builds the layout and passes its root to bind, which checks both ids in turn and returns
 * a holder only when both exist.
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
 * Holds the views of dialog_clear; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class DialogClearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the resource id btn_cancel; the field name is the camel-case form of that id.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDelete;

  /**
   * Only bind constructs the holder, so neither button field can be null.
   */
  private DialogClearBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnDelete) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's root; attaching, if asked for, is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Resource ids here use underscores, so the exception message shows the resource form, e.g.
      // ending in ":id/btn_cancel" rather than btnCancel.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a LinearLayout; anything else throws
      // ClassCastException after both lookups pass.
      return new DialogClearBinding((LinearLayout) rootView, btnCancel, btnDelete);
    }
    // Only reached after a break, when id holds the first missing button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
