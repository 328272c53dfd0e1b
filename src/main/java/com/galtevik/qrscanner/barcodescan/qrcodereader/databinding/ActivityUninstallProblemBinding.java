/*
 * Binds the activity_uninstall_problem layout to typed fields. inflate creates the view tree from
 * the layout resource and always routes it through bind. bind finds each of the thirteen required
 * children by id and builds the object only when all of them are present, so no field is ever
 * null. A caller installs getRoot() as the content view and then uses the public fields to attach
 * listeners or change visibility. A layout that lacks any listed id makes bind throw instead of
 * returning a partial binding.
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

public final class ActivityUninstallProblemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ConstraintLayout btnExplore;

  @NonNull
  public final ConstraintLayout btnTryAgain;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView ivUnableDownload;

  @NonNull
  public final ImageView ivUnableView;

  @NonNull
  public final ConstraintLayout lToolbar;

  @NonNull
  public final ConstraintLayout lUnableToDownload;

  @NonNull
  public final ConstraintLayout lUnableToView;

  @NonNull
  public final TextView tvProblem;

  /**
   * Typed as a plain View, so only the base View methods are available without a cast.
   */
  @NonNull
  public final View vShowInterAds;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityUninstallProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnCancel, @NonNull TextView btnDone,
      @NonNull ConstraintLayout btnExplore, @NonNull ConstraintLayout btnTryAgain,
      @NonNull FrameLayout frNative, @NonNull ImageView ivUnableDownload,
      @NonNull ImageView ivUnableView, @NonNull ConstraintLayout lToolbar,
      @NonNull ConstraintLayout lUnableToDownload, @NonNull ConstraintLayout lUnableToView,
      @NonNull TextView tvProblem, @NonNull View vShowInterAds) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnExplore = btnExplore;
    this.btnTryAgain = btnTryAgain;
    this.frNative = frNative;
    this.ivUnableDownload = ivUnableDownload;
    this.ivUnableView = ivUnableView;
    this.lToolbar = lToolbar;
    this.lUnableToDownload = lUnableToDownload;
    this.lUnableToView = lUnableToView;
    this.tvProblem = tvProblem;
    this.vShowInterAds = vShowInterAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUninstallProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the two-argument form never
    // touches a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUninstallProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params, and leaves attaching to
    // the check below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_uninstall_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUninstallProblemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnExplore;
      ConstraintLayout btnExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnExplore == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      ConstraintLayout btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.ivUnableDownload;
      ImageView ivUnableDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivUnableDownload == null) {
        break missingId;
      }

      id = R.id.ivUnableView;
      ImageView ivUnableView = ViewBindings.findChildViewById(rootView, id);
      if (ivUnableView == null) {
        break missingId;
      }

      id = R.id.lToolbar;
      ConstraintLayout lToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lToolbar == null) {
        break missingId;
      }

      id = R.id.lUnableToDownload;
      ConstraintLayout lUnableToDownload = ViewBindings.findChildViewById(rootView, id);
      if (lUnableToDownload == null) {
        break missingId;
      }

      id = R.id.lUnableToView;
      ConstraintLayout lUnableToView = ViewBindings.findChildViewById(rootView, id);
      if (lUnableToView == null) {
        break missingId;
      }

      id = R.id.tvProblem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      // vShowInterAds is checked like the others even though it is typed as a plain View. A layout
      // element with this id and any View type passes the check.
      id = R.id.vShowInterAds;
      View vShowInterAds = ViewBindings.findChildViewById(rootView, id);
      if (vShowInterAds == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose root is not a ConstraintLayout throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivityUninstallProblemBinding((ConstraintLayout) rootView, btnBack, btnCancel,
          btnDone, btnExplore, btnTryAgain, frNative, ivUnableDownload, ivUnableView, lToolbar,
          lUnableToDownload, lUnableToView, tvProblem, vShowInterAds);
    }
    // id is left at the last value assigned before the break, which is the view that was not
    // found. getResourceName turns that into a readable package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
