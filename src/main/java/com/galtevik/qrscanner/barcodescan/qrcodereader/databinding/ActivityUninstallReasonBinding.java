/*
 * Binds the activity_uninstall_reason layout to typed fields. inflate builds the tree and bind
 * resolves each of the sixteen required children by id before calling the private constructor, so
 * a finished object holds every view non-null. The five reason rows and their five image views are
 * held as parallel fields numbered 0 to 4. A caller that handles them as a group must list each
 * one, because there is no array or list. A layout missing any listed id makes bind throw with
 * that id's resource name.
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

public final class ActivityUninstallReasonBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same View object that was passed to bind, cast to
   * ConstraintLayout.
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
  public final FrameLayout frNative;

  /**
   * lReason0 through lReason4 are five separate fields whose suffix matches rBtnReason0 through
   * rBtnReason4. The binding itself does not link a row to its image view.
   */
  @NonNull
  public final ConstraintLayout lReason0;

  @NonNull
  public final ConstraintLayout lReason1;

  @NonNull
  public final ConstraintLayout lReason2;

  @NonNull
  public final ConstraintLayout lReason3;

  @NonNull
  public final ConstraintLayout lReason4;

  @NonNull
  public final ConstraintLayout lToolbar;

  /**
   * Held as an ImageView, so any selected or unselected look has to be set through image or state
   * methods on this view.
   */
  @NonNull
  public final ImageView rBtnReason0;

  @NonNull
  public final ImageView rBtnReason1;

  @NonNull
  public final ImageView rBtnReason2;

  @NonNull
  public final ImageView rBtnReason3;

  @NonNull
  public final ImageView rBtnReason4;

  @NonNull
  public final TextView tvReason;

  /**
   * Private, so the only way in is bind, which checks each argument for null before this runs.
   */
  private ActivityUninstallReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnCancel, @NonNull TextView btnDone,
      @NonNull FrameLayout frNative, @NonNull ConstraintLayout lReason0,
      @NonNull ConstraintLayout lReason1, @NonNull ConstraintLayout lReason2,
      @NonNull ConstraintLayout lReason3, @NonNull ConstraintLayout lReason4,
      @NonNull ConstraintLayout lToolbar, @NonNull ImageView rBtnReason0,
      @NonNull ImageView rBtnReason1, @NonNull ImageView rBtnReason2,
      @NonNull ImageView rBtnReason3, @NonNull ImageView rBtnReason4, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.frNative = frNative;
    this.lReason0 = lReason0;
    this.lReason1 = lReason1;
    this.lReason2 = lReason2;
    this.lReason3 = lReason3;
    this.lReason4 = lReason4;
    this.lToolbar = lToolbar;
    this.rBtnReason0 = rBtnReason0;
    this.rBtnReason1 = rBtnReason1;
    this.rBtnReason2 = rBtnReason2;
    this.rBtnReason3 = rBtnReason3;
    this.rBtnReason4 = rBtnReason4;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUninstallReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUninstallReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, the next step adds the view
    // itself, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_uninstall_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUninstallReasonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each check first stores the id in id and then breaks if the lookup failed. That order
      // keeps id naming the missing view when control leaves the block.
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

      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.lReason0;
      ConstraintLayout lReason0 = ViewBindings.findChildViewById(rootView, id);
      if (lReason0 == null) {
        break missingId;
      }

      id = R.id.lReason1;
      ConstraintLayout lReason1 = ViewBindings.findChildViewById(rootView, id);
      if (lReason1 == null) {
        break missingId;
      }

      id = R.id.lReason2;
      ConstraintLayout lReason2 = ViewBindings.findChildViewById(rootView, id);
      if (lReason2 == null) {
        break missingId;
      }

      id = R.id.lReason3;
      ConstraintLayout lReason3 = ViewBindings.findChildViewById(rootView, id);
      if (lReason3 == null) {
        break missingId;
      }

      id = R.id.lReason4;
      ConstraintLayout lReason4 = ViewBindings.findChildViewById(rootView, id);
      if (lReason4 == null) {
        break missingId;
      }

      id = R.id.lToolbar;
      ConstraintLayout lToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lToolbar == null) {
        break missingId;
      }

      // The rBtnReason lookups run only after all lReason rows and lToolbar were found. If a row
      // and its image view are both missing, the row is the one reported.
      id = R.id.rBtnReason0;
      ImageView rBtnReason0 = ViewBindings.findChildViewById(rootView, id);
      if (rBtnReason0 == null) {
        break missingId;
      }

      id = R.id.rBtnReason1;
      ImageView rBtnReason1 = ViewBindings.findChildViewById(rootView, id);
      if (rBtnReason1 == null) {
        break missingId;
      }

      id = R.id.rBtnReason2;
      ImageView rBtnReason2 = ViewBindings.findChildViewById(rootView, id);
      if (rBtnReason2 == null) {
        break missingId;
      }

      id = R.id.rBtnReason3;
      ImageView rBtnReason3 = ViewBindings.findChildViewById(rootView, id);
      if (rBtnReason3 == null) {
        break missingId;
      }

      id = R.id.rBtnReason4;
      ImageView rBtnReason4 = ViewBindings.findChildViewById(rootView, id);
      if (rBtnReason4 == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityUninstallReasonBinding((ConstraintLayout) rootView, btnBack, btnCancel,
          btnDone, frNative, lReason0, lReason1, lReason2, lReason3, lReason4, lToolbar,
          rBtnReason0, rBtnReason1, rBtnReason2, rBtnReason3, rBtnReason4, tvReason);
    }
    // Reached only by a break. For example, a missing tvReason gives the message "Missing required
    // view with ID: " followed by a name ending in "id/tvReason".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
