/*
 * Gives typed access to the item_document layout: a root ConstraintLayout, two ImageViews and two
 * TextViews. inflate passes the inflated root to bind, or a caller can bind a view it already
 * holds. bind looks up the four children in order and throws at the first missing one. Otherwise
 * it constructs a binding whose final fields keep pointing at those views.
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
 * Holds the views of item_document; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class ItemDocumentBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvLastModifier;

  @NonNull
  public final TextView tvName;

  private ItemDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore, @NonNull ImageView ivThumb, @NonNull TextView tvLastModifier, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivThumb = ivThumb;
    this.tvLastModifier = tvLastModifier;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes yield no LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned; with a parent given, its
    // LayoutParams come from that parent.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent; otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of lookups decides the reported id: with ivMore and tvName both absent, the
      // message names ivMore.
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvLastModifier;
      TextView tvLastModifier = ViewBindings.findChildViewById(rootView, id);
      if (tvLastModifier == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemDocumentBinding((ConstraintLayout) rootView, ivMore, ivThumb, tvLastModifier, tvName);
    }
    // id holds the id that was not found, and getResourceName gives it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
