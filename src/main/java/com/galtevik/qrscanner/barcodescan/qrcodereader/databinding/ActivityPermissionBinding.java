/*
 * Binds activity_permission by locating four views by id, frNative, requestPermission, tvContinue
 * and tvGrantLater, and using the root as main. Either inflate overload feeds its result to bind.
 * bind throws on the first id that cannot be found and otherwise builds the binding once through
 * the private constructor.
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
 * Holds the views of activity_permission; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * Private alias of main, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Held as an ImageView; bind casts the found view to that type.
   */
  @NonNull
  public final ImageView requestPermission;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvGrantLater;

  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frNative, @NonNull ConstraintLayout main, @NonNull ImageView requestPermission, @NonNull TextView tvContinue, @NonNull TextView tvGrantLater) {
    this.rootView = rootView;
    this.frNative = frNative;
    this.main = main;
    this.requestPermission = requestPermission;
    this.tvContinue = tvContinue;
    this.tvGrantLater = tvGrantLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams; inflate returns the layout root because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // frNative is checked first; with frNative and tvContinue both absent, frNative is the one
      // reported.
      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.requestPermission;
      ImageView requestPermission = ViewBindings.findChildViewById(rootView, id);
      if (requestPermission == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvGrantLater;
      // Last check; only success here leads on to the constructor.
      TextView tvGrantLater = ViewBindings.findChildViewById(rootView, id);
      if (tvGrantLater == null) {
        break missingId;
      }

      // The root itself, cast; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityPermissionBinding((ConstraintLayout) rootView, frNative, main, requestPermission, tvContinue, tvGrantLater);
    }
    // Gives a name of the form package:id/tvGrantLater when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The local String can share the name missingId with the block label because Java keeps labels
    // and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
