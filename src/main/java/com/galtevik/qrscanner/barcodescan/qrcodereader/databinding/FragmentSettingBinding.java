/*
 * Gives typed access to the fragment_setting layout: its root ConstraintLayout and eight children,
 * namely one FrameLayout, two ImageViews, one LinearLayout and four TextViews. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up the children one by one in
 * a fixed order; the first miss ends the search with an exception, and otherwise it constructs the
 * binding. The fields are final, so a binding refers to one view tree for as long as it exists.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of fragment_setting; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The exact view passed to bind; getRoot returns it, and it is what a caller attaches or returns
   * as the content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivVibrate;

  @NonNull
  public final LinearLayout linearFav;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private; only bind calls it, and only after all eight lookups have succeeded, so no argument
   * can be null here.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frNative, @NonNull ImageView ivSound, @NonNull ImageView ivVibrate, @NonNull LinearLayout linearFav, @NonNull TextView tvFeedback, @NonNull TextView tvLanguage, @NonNull TextView tvPrivacy, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.frNative = frNative;
    this.ivSound = ivSound;
    this.ivVibrate = ivVibrate;
    this.linearFav = linearFav;
    this.tvFeedback = tvFeedback;
    this.tvLanguage = tvLanguage;
    this.tvPrivacy = tvPrivacy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no LayoutParams from a
    // container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root and not parent; parent only
    // informs LayoutParams before the optional manual addView below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise addView throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // frNative is checked first, so if both frNative and tvVersion are absent, the exception
      // names frNative.
      id = R.id.frNative;
      // The lookup runs beneath rootView, so a child can sit at any depth under it.
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ivVibrate;
      ImageView ivVibrate = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrate == null) {
        break missingId;
      }

      id = R.id.linearFav;
      LinearLayout linearFav = ViewBindings.findChildViewById(rootView, id);
      if (linearFav == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentSettingBinding((ConstraintLayout) rootView, frNative, ivSound, ivVibrate, linearFav, tvFeedback, tvLanguage, tvPrivacy, tvVersion);
    }
    // id holds the last id tried, which is the one that failed; getResourceName gives its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case surfaces as NullPointerException, not as a resource exception, so
    // callers that catch layout mismatches must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
