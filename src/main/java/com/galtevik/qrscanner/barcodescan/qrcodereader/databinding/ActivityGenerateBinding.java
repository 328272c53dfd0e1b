/*
 * Binds the activity_generate layout, which has two FrameLayouts, a back AppCompatImageView, a
 * title and a create TextView, a toolbar ConstraintLayout and a plain View. Both inflate overloads
 * end in bind. bind checks the seven looked-up ids in order and builds the object only when all
 * are present, otherwise it throws an exception naming the first missing one.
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

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

public final class ActivityGenerateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreate;

  /**
   * frContainer and frNative are separate FrameLayouts under different ids, and bind checks each
   * one, so dropping either from the layout makes bind throw.
   */
  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final FrameLayout frNative;

  /**
   * Declared as AppCompatImageView, so the id must resolve to that class or a subclass; a plain
   * ImageView fails the typed assignment with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The root itself, assigned in bind without a lookup, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vShowInterAds;

  /**
   * Private, so bind is the only path to an instance and each argument has been null-checked
   * first.
   */
  private ActivityGenerateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCreate,
      @NonNull FrameLayout frContainer, @NonNull FrameLayout frNative,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout toolBar, @NonNull TextView tvTitle, @NonNull View vShowInterAds) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.frContainer = frContainer;
    this.frNative = frNative;
    this.ivBack = ivBack;
    this.main = main;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.vShowInterAds = vShowInterAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id whose lookup returns null ends the block. Example: if ivBack and tvTitle are both
   * absent, the message names ivBack.
   */
  @NonNull
  public static ActivityGenerateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.frContainer;
      FrameLayout frContainer = ViewBindings.findChildViewById(rootView, id);
      if (frContainer == null) {
        break missingId;
      }

      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so id still holds ivBack's value; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vShowInterAds;
      View vShowInterAds = ViewBindings.findChildViewById(rootView, id);
      if (vShowInterAds == null) {
        break missingId;
      }

      return new ActivityGenerateBinding((ConstraintLayout) rootView, btnCreate, frContainer,
          frNative, ivBack, main, toolBar, tvTitle, vShowInterAds);
    }
    // Runs only after a break, so id is the failed lookup, and the thrown NullPointerException
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
