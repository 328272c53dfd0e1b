/*
 * Binds fragment_scan to a ConstraintLayout root, an imported CodeScanView and two TextViews.
 * inflate builds the tree from R.layout.fragment_scan and passes the root to bind. bind resolves
 * codeScanView, tvDocument and tvQrCode in that order and throws on the first one absent.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;
import io.github.drararo.quickie.CodeScanView;

/**
 * Holds the views of fragment_scan; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class FragmentScanBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type follows bind's cast, which throws ClassCastException for a
   * different root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CodeScanView codeScanView;

  @NonNull
  public final TextView tvDocument;

  @NonNull
  public final TextView tvQrCode;

  private FragmentScanBinding(@NonNull ConstraintLayout rootView, @NonNull CodeScanView codeScanView, @NonNull TextView tvDocument, @NonNull TextView tvQrCode) {
    this.rootView = rootView;
    this.codeScanView = codeScanView;
    this.tvDocument = tvDocument;
    this.tvQrCode = tvQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, because true would make the inflater return the parent, not this layout's
    // root.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.codeScanView;
      // The generic cast requires the view under this id to be a CodeScanView; any other class
      // fails with ClassCastException.
      CodeScanView codeScanView = ViewBindings.findChildViewById(rootView, id);
      if (codeScanView == null) {
        break missingId;
      }

      id = R.id.tvDocument;
      TextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tvQrCode;
      TextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root is cast last.
      return new FragmentScanBinding((ConstraintLayout) rootView, codeScanView, tvDocument, tvQrCode);
    }
    // The failing id is rendered as its package:type/entry name, for example one ending in
    // id/tvDocument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
