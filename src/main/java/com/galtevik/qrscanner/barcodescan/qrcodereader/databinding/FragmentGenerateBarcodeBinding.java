/*
 * Binds the fragment_generate_barcode layout, whose root is the only bound view: rcvType and the
 * private root refer to the same RecyclerView. inflate builds the tree and hands it to bind, which
 * only null-checks and casts the root, with no child lookups.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

public final class FragmentGenerateBarcodeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcvType;

  private FragmentGenerateBarcodeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcvType) {
    this.rootView = rootView;
    this.rcvType = rcvType;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenerateBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenerateBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so when attachToParent is true a non-null parent is required for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_generate_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenerateBarcodeBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException that names rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here; no id lookup is done on
    // it.
    RecyclerView rcvType = (RecyclerView) rootView;

    return new FragmentGenerateBarcodeBinding((RecyclerView) rootView, rcvType);
  }
}
