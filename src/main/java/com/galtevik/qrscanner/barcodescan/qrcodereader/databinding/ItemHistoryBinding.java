/*
 * Gives typed access to the item_history layout: its root ConstraintLayout, two ImageViews and
 * three TextViews. Both inflate overloads inflate the layout and pass the root to bind. bind
 * searches beneath the root for each id in turn, throws at the first miss, and otherwise returns a
 * binding. The fields are final and are set once by the private constructor.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of item_history; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class ItemHistoryBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtDate;

  /**
   * Called only by bind after all five children have been found, so no argument is null.
   */
  private ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMore, @NonNull ImageView imgType, @NonNull TextView tvType, @NonNull TextView txtCode, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.imgType = imgType;
    this.tvType = tvType;
    this.txtCode = txtCode;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its XML layout attributes at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root, not parent, is returned and then passed to
    // bind; parent only informs LayoutParams.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // imgMore is checked first, so if imgMore and txtDate are both missing, the exception names
      // imgMore.
      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemHistoryBinding((ConstraintLayout) rootView, imgMore, imgType, tvType, txtCode, txtDate);
    }
    // Turns the id that failed into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
