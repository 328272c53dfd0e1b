/*
 * Turns an inflated activity_barcode_image view tree into one object with typed references to its
 * views. Both inflate overloads end in bind. bind looks up each required child by id in a fixed
 * order and throws on the first one that is absent. Only when all four lookups succeed does it
 * reach the private constructor, so bind is the only way to get an instance.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of activity_barcode_image; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class ActivityBarcodeImageBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it holds the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonScan;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityBarcodeImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonScan, @NonNull ImageView imageView, @NonNull ImageView imgBack, @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.buttonScan = buttonScan;
    this.imageView = imageView;
    this.imgBack = imgBack;
    this.main = main;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, which is what bind expects. A non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_barcode_image, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id gets reported: if both button_scan and progress_bar are
      // missing, the message names button_scan.
      id = R.id.button_scan;
      TextView buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, as when bind is handed
      // a view from some other layout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityBarcodeImageBinding((ConstraintLayout) rootView, buttonScan, imageView, imgBack, main, progressBar);
    }
    // Gives the full resource name, of the form package:id/image_view when image_view was the
    // first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
