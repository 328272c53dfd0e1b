/*
 * Binds dialog_native_full_screen, whose root is a FrameLayout, to typed fields for an inner
 * native container, a close icon and a Lottie loading animation. inflate creates the layout and
 * passes the root to bind, which looks up the three views in that order and either returns the
 * holder or throws naming the first one it could not find.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of dialog_native_full_screen; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class DialogNativeFullScreenBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike the LinearLayout roots of the other dialogs, so bind casts to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Inner FrameLayout found under the root by id; distinct from rootView itself.
   */
  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the Lottie library's LottieAnimationView, so the view with this id must be that class
   * or a subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lavLoading;

  /**
   * Private; bind is the only caller and passes non-null views only.
   */
  private DialogNativeFullScreenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frNative, @NonNull ImageView ivClose, @NonNull LottieAnimationView lavLoading) {
    this.rootView = rootView;
    this.frNative = frNative;
    this.ivClose = ivClose;
    this.lavLoading = lavLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNativeFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNativeFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root; a non-null parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.dialog_native_full_screen, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNativeFullScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frNative;
      // Looked up first, so a layout missing both frNative and ivClose reports frNative.
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      // Changing the layout's root element away from FrameLayout would make this cast throw
      // ClassCastException.
      return new DialogNativeFullScreenBinding((FrameLayout) rootView, frNative, ivClose, lavLoading);
    }
    // id still holds the last value assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
