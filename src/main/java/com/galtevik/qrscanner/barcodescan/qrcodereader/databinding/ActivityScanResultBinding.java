/*
 * Binds activity_scan_result: the ConstraintLayout root plus seven views found by id, made up of
 * three FrameLayouts, an ImageView, a TextView and two plain Views. inflate creates the tree and
 * passes it to bind. bind tries the ids in a fixed order and exits the labelled block at the first
 * null, leaving that id for the error message. Only a tree containing all seven produces a
 * binding, whose fields then stay fixed.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of activity_scan_result; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class ActivityScanResultBinding implements ViewBinding {
  /**
   * The same object as main; reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvDone;

  /**
   * A plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View vShowInterAds;

  @NonNull
  public final View viewLine;

  /**
   * Private; bind supplies every argument after checking it is non-null.
   */
  private ActivityScanResultBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentContainer, @NonNull FrameLayout frBanner, @NonNull FrameLayout frNative, @NonNull ImageView imgBack, @NonNull ConstraintLayout main, @NonNull TextView tvDone, @NonNull View vShowInterAds, @NonNull View viewLine) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.frBanner = frBanner;
    this.frNative = frNative;
    this.imgBack = imgBack;
    this.main = main;
    this.tvDone = tvDone;
    this.vShowInterAds = vShowInterAds;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root gets no container-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the layout root; attaching here would make
    // inflate return the parent instead.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The three FrameLayouts are checked first; if contentContainer and tvDone are both missing,
      // contentContainer is reported.
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.frBanner;
      FrameLayout frBanner = ViewBindings.findChildViewById(rootView, id);
      if (frBanner == null) {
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

      id = R.id.tvDone;
      // Assigning to a TextView local casts the result, so a view with this id of another type
      // throws ClassCastException instead of breaking out.
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.vShowInterAds;
      View vShowInterAds = ViewBindings.findChildViewById(rootView, id);
      if (vShowInterAds == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Final check; viewLine, like vShowInterAds, is matched by id only.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Cast, not looked up; rootView and main become one object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityScanResultBinding((ConstraintLayout) rootView, contentContainer, frBanner, frNative, imgBack, main, tvDone, vShowInterAds, viewLine);
    }
    // Reached only through a break, with id naming the failed lookup; for example, a missing
    // frBanner yields a name ending in id/frBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
