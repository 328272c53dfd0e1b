/*
 * Binds dialog_request_permission's single accept text view to a typed field. inflate creates the
 * layout and hands its root to bind, which returns the holder if the accept view exists and throws
 * otherwise.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of dialog_request_permission; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class DialogRequestPermissionBinding implements ViewBinding {
  /**
   * The layout's root; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this holder exposes.
   */
  @NonNull
  public final TextView accept;

  /**
   * Private, reached only through bind.
   */
  private DialogRequestPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView accept) {
    this.rootView = rootView;
    this.accept = accept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's root, not the parent.
    View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
    // Requires a non-null parent when true; a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With a single lookup, a break can only leave id as R.id.accept, so the message always
      // names accept when this fails.
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though accept was found.
      return new DialogRequestPermissionBinding((LinearLayout) rootView, accept);
    }
    // Resolves R.id.accept to its "package:id/accept" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
