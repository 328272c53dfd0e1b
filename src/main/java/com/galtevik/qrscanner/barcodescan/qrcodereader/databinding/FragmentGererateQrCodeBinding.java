/*
 * Binds the fragment_gererate_qr_code layout, whose root is itself the bound RecyclerView, so
 * rcvType and the root are one object. Both inflate overloads pass the inflated view to bind,
 * which needs only a null check and a cast.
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

public final class FragmentGererateQrCodeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcvType;

  private FragmentGererateQrCodeBinding(@NonNull RecyclerView rootView,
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
  public static FragmentGererateQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGererateQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and addView below attaches it only on request; that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gererate_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGererateQrCodeBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check that the root is a RecyclerView; a root of any other type throws
    // ClassCastException.
    RecyclerView rcvType = (RecyclerView) rootView;

    return new FragmentGererateQrCodeBinding((RecyclerView) rootView, rcvType);
  }
}
