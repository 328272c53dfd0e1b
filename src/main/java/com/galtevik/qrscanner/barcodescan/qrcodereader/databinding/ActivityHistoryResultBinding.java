/*
 * Binds the activity_history_result layout, which has two FrameLayouts, back and favorite
 * ImageViews, a toolbar ConstraintLayout, a title TextView and a plain View. inflate creates the
 * tree and passes it to bind. bind looks up each required id in order and constructs the binding
 * only if none is missing. Because the constructor is private and every field is final, an
 * instance always holds all eight views.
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

public final class ActivityHistoryResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate from frNative, and bind checks both FrameLayout ids individually, so the layout must
   * keep each of them.
   */
  @NonNull
  public final FrameLayout frHistoryContainer;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView ivBack;

  /**
   * Required like every other view here; a layout variant without this id makes bind throw instead
   * of leaving the field null.
   */
  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  /**
   * Assigned from the root itself, so it is the same ConstraintLayout as getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vShowInterAds;

  /**
   * Private, so instances come only from bind after each view has been found.
   */
  private ActivityHistoryResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frHistoryContainer, @NonNull FrameLayout frNative,
      @NonNull ImageView ivBack, @NonNull ImageView ivFavorite,
      @NonNull ConstraintLayout layoutToolbar, @NonNull ConstraintLayout main,
      @NonNull TextView title, @NonNull View vShowInterAds) {
    this.rootView = rootView;
    this.frHistoryContainer = frHistoryContainer;
    this.frNative = frNative;
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.layoutToolbar = layoutToolbar;
    this.main = main;
    this.title = title;
    this.vShowInterAds = vShowInterAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; the manual addView below needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first lookup that returns null and reports that id. Example: if ivBack and title
   * are both absent, the message names ivBack and the lookups after it never run.
   */
  @NonNull
  public static ActivityHistoryResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.frHistoryContainer;
      FrameLayout frHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (frHistoryContainer == null) {
        break missingId;
      }

      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // Cast instead of looked up, so id keeps layoutToolbar's value; a root of another type
      // throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vShowInterAds;
      View vShowInterAds = ViewBindings.findChildViewById(rootView, id);
      if (vShowInterAds == null) {
        break missingId;
      }

      return new ActivityHistoryResultBinding((ConstraintLayout) rootView, frHistoryContainer,
          frNative, ivBack, ivFavorite, layoutToolbar, main, title, vShowInterAds);
    }
    // Only reached through a break, so id is the failed lookup, turned into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
