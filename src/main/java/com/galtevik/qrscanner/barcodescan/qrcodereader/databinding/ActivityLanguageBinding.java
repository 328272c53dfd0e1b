/*
 * Binds activity_language: the root plus five views found by id, including a nested
 * ConstraintLayout, lToolbar, that is separate from the root. inflate builds the tree and passes
 * it to bind. bind checks frNative, ivBack, ivDone, lToolbar and rcvLanguage in that order. The
 * first missing one ends the search and becomes an exception; when all are present the private
 * constructor stores them for good.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of activity_language; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * Identical to main; exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDone;

  /**
   * A ConstraintLayout found by id inside the tree, unlike main, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout lToolbar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcvLanguage;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frNative, @NonNull ImageView ivBack, @NonNull ImageView ivDone, @NonNull ConstraintLayout lToolbar, @NonNull ConstraintLayout main, @NonNull RecyclerView rcvLanguage) {
    this.rootView = rootView;
    this.frNative = frNative;
    this.ivBack = ivBack;
    this.ivDone = ivDone;
    this.lToolbar = lToolbar;
    this.main = main;
    this.rcvLanguage = rcvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind searches.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      // Done by hand after inflation; it would fail if parent were null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // frNative is checked first, so if it and any later view are both missing, frNative is
      // reported.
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

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.lToolbar;
      // The local's type casts the found view, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout lToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lToolbar == null) {
        break missingId;
      }

      id = R.id.rcvLanguage;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      // Both the root field and main come from this single cast of rootView.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityLanguageBinding((ConstraintLayout) rootView, frNative, ivBack, ivDone, lToolbar, main, rcvLanguage);
    }
    // For instance, a tree lacking only rcvLanguage produces a name ending in id/rcvLanguage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
