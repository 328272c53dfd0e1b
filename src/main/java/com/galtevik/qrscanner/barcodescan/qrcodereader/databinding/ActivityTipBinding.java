/*
 * Binds the activity_tip layout to typed fields. inflate builds the view tree, then bind looks up
 * each required child by id and passes it to the private constructor, so every public field is set
 * once and is never null. A caller reaches the content view through getRoot() and the children
 * through btnStart, frNative, lToolbar and main.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

public final class ActivityTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ConstraintLayout lToolbar;

  @NonNull
  public final ConstraintLayout main;

  private ActivityTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStart,
      @NonNull FrameLayout frNative, @NonNull ConstraintLayout lToolbar,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.frNative = frNative;
    this.lToolbar = lToolbar;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches the view in the next step instead. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.lToolbar;
      ConstraintLayout lToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lToolbar == null) {
        break missingId;
      }

      // main is the root itself rather than a looked-up child, so it needs no null check and is
      // the same object getRoot() returns. If the layout's root is not a ConstraintLayout, this
      // cast throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityTipBinding((ConstraintLayout) rootView, btnStart, frNative, lToolbar,
          main);
    }
    // This is reached only through a break, and id still holds the id that failed. For example, a
    // missing btnStart gives a message ending in "id/btnStart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
