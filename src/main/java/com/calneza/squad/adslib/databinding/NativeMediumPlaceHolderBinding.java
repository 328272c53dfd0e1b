/*
 * Exposes the native_medium_place_holder layout's ConstraintLayout root, one Guideline and five
 * plain views. inflate creates the layout and passes its root to bind. bind checks the six IDs in
 * order, from guideline to tv_version, and either returns a fully populated instance or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.calneza.squad.adslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calneza.squad.adslib.R;

public final class NativeMediumPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline, which is not drawn, exposed so its position can be read or
   * adjusted.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Declared as plain View, so any view class with this ID satisfies bind, and callers cast for
   * specific methods. The same holds for the four View fields below.
   */
  @NonNull
  public final View imageView;

  @NonNull
  public final View mediaView;

  @NonNull
  public final View tvApiLevel;

  @NonNull
  public final View tvName;

  @NonNull
  public final View tvVersion;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private NativeMediumPlaceHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull View imageView, @NonNull View mediaView,
      @NonNull View tvApiLevel, @NonNull View tvName, @NonNull View tvVersion) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.mediaView = mediaView;
    this.tvApiLevel = tvApiLevel;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeMediumPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeMediumPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the layout root itself for bind; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.native_medium_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeMediumPlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. For example,
    // if tv_name and tv_version are both absent, only tv_name is reported, because it is checked
    // first.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mediaView;
      View mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.tv_api_level;
      View tvApiLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvApiLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      View tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      View tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new NativeMediumPlaceHolderBinding((ConstraintLayout) rootView, guideline, imageView,
          mediaView, tvApiLevel, tvName, tvVersion);
    }
    // Reached only by a break. getResourceName gives the package:id/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
