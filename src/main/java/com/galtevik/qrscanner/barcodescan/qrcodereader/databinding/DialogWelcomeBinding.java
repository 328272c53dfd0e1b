/*
 * Binds dialog_welcome's close icon and an inner FrameLayout container to typed fields. inflate
 * creates the layout and passes its root to bind, which looks up the close icon and then the
 * container, building the holder only when both exist.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of dialog_welcome; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class DialogWelcomeBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Inner FrameLayout found by id under the root; the root itself is a LinearLayout.
   */
  @NonNull
  public final FrameLayout frNative;

  /**
   * Private, so only bind creates instances and both children are non-null.
   */
  private DialogWelcomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull FrameLayout frNative) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.frNative = frNative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout's root.
    View root = inflater.inflate(R.layout.dialog_welcome, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      // Looked up first, so a layout missing both views reports btnClose.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new DialogWelcomeBinding((LinearLayout) rootView, btnClose, frNative);
    }
    // id holds the id of whichever lookup broke out, resolved to "package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
