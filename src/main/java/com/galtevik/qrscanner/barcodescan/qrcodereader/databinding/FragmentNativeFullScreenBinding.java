/*
 * Binds fragment_native_full_screen to its ConstraintLayout root and two children, a FrameLayout
 * and an ImageView. inflate builds the tree and hands the root to bind. bind looks up frNative,
 * then ivClose, and constructs the binding only if both exist.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of fragment_native_full_screen; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class FragmentNativeFullScreenBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its type follows the cast in bind, which throws ClassCastException
   * for any other root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView ivClose;

  private FragmentNativeFullScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frNative, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.frNative = frNative;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, because with true LayoutInflater returns the parent rather than this layout's
    // root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_native_full_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeFullScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both views were missing, only frNative would be reported, because its lookup runs first.
    missingId: {
      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Constructed only when both children were found. The root cast is applied last.
      return new FragmentNativeFullScreenBinding((ConstraintLayout) rootView, frNative, ivClose);
    }
    // The failing id becomes its package:type/entry name, for example one ending in id/ivClose, in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
