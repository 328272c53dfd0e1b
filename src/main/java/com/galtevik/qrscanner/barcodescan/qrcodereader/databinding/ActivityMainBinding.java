/*
 * Binds activity_main, the largest layout here: the root plus eleven views found by id, namely
 * five TextViews, two FrameLayouts, a LinearLayout, two plain Views and a ViewPager2. inflate
 * produces the tree and hands it to bind. bind walks the ids one by one and stops at the first
 * absent one, reporting it. If all eleven are found, the private constructor receives them
 * together with the root, which also fills main. Nothing in the binding changes after
 * construction, so callers can keep and share the references for the life of the view tree.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of activity_main; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as main; only getRoot exposes it under this name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDocument;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final TextView btnScan;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout navBottom;

  /**
   * Typed as plain View, so this lookup never fails on a type mismatch, only on absence.
   */
  @NonNull
  public final View vShowInterAds;

  /**
   * Also a plain View; only its presence is checked.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes thirteen references in a fixed order; bind is its sole caller and supplies each one
   * non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDocument, @NonNull TextView btnHistory, @NonNull TextView btnHome, @NonNull TextView btnScan, @NonNull TextView btnSetting, @NonNull FrameLayout frBanner, @NonNull FrameLayout frNative, @NonNull ConstraintLayout main, @NonNull LinearLayout navBottom, @NonNull View vShowInterAds, @NonNull View viewLine, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnDocument = btnDocument;
    this.btnHistory = btnHistory;
    this.btnHome = btnHome;
    this.btnScan = btnScan;
    this.btnSetting = btnSetting;
    this.frBanner = frBanner;
    this.frNative = frNative;
    this.main = main;
    this.navBottom = navBottom;
    this.vShowInterAds = vShowInterAds;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the return value is the layout root; had it been attached, the
    // parent would come back and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching afterwards needs a non-null parent; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Eleven lookups follow in this order. If frBanner (the sixth) and viewPager (the last) are
      // both missing, the exception names frBanner, since the break happens there.
      id = R.id.btnDocument;
      TextView btnDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnDocument == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnHome;
      TextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnScan;
      TextView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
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

      // The field is navBottom while the id is nav_bottom; the local's type casts the view to
      // LinearLayout.
      id = R.id.nav_bottom;
      LinearLayout navBottom = ViewBindings.findChildViewById(rootView, id);
      if (navBottom == null) {
        break missingId;
      }

      id = R.id.vShowInterAds;
      View vShowInterAds = ViewBindings.findChildViewById(rootView, id);
      if (vShowInterAds == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup; passing it means every required view exists in the tree.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Cast instead of a lookup; fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityMainBinding((ConstraintLayout) rootView, btnDocument, btnHistory, btnHome, btnScan, btnSetting, frBanner, frNative, main, navBottom, vShowInterAds, viewLine, viewPager);
    }
    // Resolves the id to a readable name such as package:id/viewPager for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a partial binding is never produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
