/*
 * Binds the fragment_intro layout to seven typed views: two FrameLayouts, two ImageViews and three
 * TextViews. The inflate overloads build the tree from R.layout.fragment_intro and pass the root
 * to bind. bind resolves each child in a fixed order and constructs the binding only after all are
 * found, throwing on the first absent one. Callers keep the returned object, read its public final
 * fields, and use getRoot for the view to display.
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
 * Holds the views of fragment_intro; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class FragmentIntroBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. It is typed as ConstraintLayout because bind casts the root to
   * that class, and a layout with a different root class fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnNext;

  @NonNull
  public final ImageView dotIndicator;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private FragmentIntroBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnNext, @NonNull ImageView dotIndicator, @NonNull FrameLayout frNative, @NonNull ImageView ivIntro, @NonNull TextView tvMessage, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.dotIndicator = dotIndicator;
    this.frNative = frNative;
    this.ivIntro = ivIntro;
    this.tvMessage = tvMessage;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater would otherwise return the parent
    // instead of this layout's root, and bind would then look under the wrong view.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Stops at the first absent id. If both frNative and tvTitle were missing, only frNative would
    // be reported, because its lookup comes first.
    missingId: {
      id = R.id.btnNext;
      // The generic return of findChildViewById is cast to FrameLayout on assignment. A different
      // view class under btnNext raises ClassCastException rather than the missing-view error.
      FrameLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.dotIndicator;
      ImageView dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.ivIntro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The root cast happens last, so a missing child
      // is reported before a wrong root class.
      return new FragmentIntroBinding((ConstraintLayout) rootView, btnNext, dotIndicator, frNative, ivIntro, tvMessage, tvNext, tvTitle);
    }
    // Resolves the failing id to its package:type/entry name, for example one ending in
    // id/tvTitle, before building the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
