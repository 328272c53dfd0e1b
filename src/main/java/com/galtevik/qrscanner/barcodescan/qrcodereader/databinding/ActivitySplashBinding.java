/*
 * Binds the activity_splash layout. inflate builds it and passes its root to bind, and bind looks
 * up seven child views by ID before it constructs the holder. A missing child stops the lookups at
 * that point and throws with its resource name. The root itself must be a ConstraintLayout and is
 * exposed as both getRoot and main.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Every view field is final and is set once from bind, so a holder never points at a different
 * tree.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LottieAnimationView lavLoading;

  /**
   * The root view itself rather than a looked-up child, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvLoadingAds;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frBanner, @NonNull FrameLayout frNative,
      @NonNull AppCompatImageView ivLogo, @NonNull LottieAnimationView lavLoading,
      @NonNull ConstraintLayout main, @NonNull TextView tvLoadingAds, @NonNull TextView tvName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.frBanner = frBanner;
    this.frNative = frNative;
    this.ivLogo = ivLogo;
    this.lavLoading = lavLoading;
    this.main = main;
    this.tvLoadingAds = tvLoadingAds;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is added to it afterwards
   * only when attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that was not found.
    int id;
    missingId: {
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

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lavLoading;
      // The expected class comes from the local's type, so a view under this ID that is not a
      // LottieAnimationView fails with ClassCastException rather than returning null.
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      // This cast is where a root of another type fails, and it runs only after the four lookups
      // above succeed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvLoadingAds;
      TextView tvLoadingAds = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAds == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is passed both as rootView and as
      // main.
      return new ActivitySplashBinding((ConstraintLayout) rootView, frBanner, frNative, ivLogo,
          lavLoading, main, tvLoadingAds, tvName, viewLine);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
