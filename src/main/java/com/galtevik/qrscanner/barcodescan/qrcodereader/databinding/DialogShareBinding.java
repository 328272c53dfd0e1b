/*
 * Binds dialog_share's close icon and its image and PDF text views to typed fields. inflate
 * creates the layout, attaches it only on request, and passes the root to bind. bind checks the
 * close icon, then the image and PDF views, and returns the holder only when all three are found.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of dialog_share; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class DialogShareBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, while the two choices below are text views.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnImage;

  @NonNull
  public final TextView btnPDF;

  /**
   * Only bind constructs an instance, after all three lookups succeed.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView btnImage, @NonNull TextView btnPDF) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnImage = btnImage;
    this.btnPDF = btnPDF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view returned is the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      // A view with this id that is not an ImageView throws ClassCastException at this assignment
      // rather than breaking out.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnImage;
      TextView btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      // Checked last, so if btnClose is missing too, the message names btnClose instead.
      id = R.id.btnPDF;
      TextView btnPDF = ViewBindings.findChildViewById(rootView, id);
      if (btnPDF == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new DialogShareBinding((LinearLayout) rootView, btnClose, btnImage, btnPDF);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
