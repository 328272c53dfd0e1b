/*
 * Holds typed references to the views of the activity_generate_barcode layout: an EditText, four
 * TextViews, two ImageViews, a FrameLayout, a toolbar ConstraintLayout and a plain View. inflate
 * builds the tree and passes it to bind, which checks each id in turn before calling the private
 * constructor. As a result, every public field is non-null once an instance exists, and none of
 * them can be reassigned.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

public final class ActivityGenerateBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreate;

  /**
   * The only EditText in this binding; bind needs the id to resolve to an EditText or subclass,
   * otherwise the typed assignment throws ClassCastException.
   */
  @NonNull
  public final EditText edtCode;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView imgBack;

  /**
   * Filled from the root itself rather than from a lookup, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tv;

  /**
   * Typed as plain View, so any view class under this id is accepted and only its presence is
   * checked.
   */
  @NonNull
  public final View vShowInterAds;

  @NonNull
  public final ImageView warnIcon;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityGenerateBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreate, @NonNull EditText edtCode, @NonNull TextView errorMessage,
      @NonNull FrameLayout frNative, @NonNull ImageView imgBack, @NonNull ConstraintLayout main,
      @NonNull TextView title, @NonNull ConstraintLayout toolBar, @NonNull TextView tv,
      @NonNull View vShowInterAds, @NonNull ImageView warnIcon) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.edtCode = edtCode;
    this.errorMessage = errorMessage;
    this.frNative = frNative;
    this.imgBack = imgBack;
    this.main = main;
    this.title = title;
    this.toolBar = toolBar;
    this.tv = tv;
    this.vShowInterAds = vShowInterAds;
    this.warnIcon = warnIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenerateBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenerateBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the view is added by hand
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_generate_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in declaration order and leaves the labeled block at the first null. Example:
   * with edtCode and warnIcon both missing, the exception names edtCode and warnIcon is never
   * searched for.
   */
  @NonNull
  public static ActivityGenerateBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.edtCode;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The cast sits between two lookups, so a root of the wrong type throws ClassCastException
      // after btnCreate through imgBack have already been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.vShowInterAds;
      View vShowInterAds = ViewBindings.findChildViewById(rootView, id);
      if (vShowInterAds == null) {
        break missingId;
      }

      id = R.id.warnIcon;
      ImageView warnIcon = ViewBindings.findChildViewById(rootView, id);
      if (warnIcon == null) {
        break missingId;
      }

      return new ActivityGenerateBarcodeBinding((ConstraintLayout) rootView, btnCreate, edtCode,
          errorMessage, frNative, imgBack, main, title, toolBar, tv, vShowInterAds, warnIcon);
    }
    // Only reachable by a break, so id names the first missing view, in the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
