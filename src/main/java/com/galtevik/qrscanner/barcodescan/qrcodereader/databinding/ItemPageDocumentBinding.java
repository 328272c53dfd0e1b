/*
 * Gives typed access to the item_page_document layout: a root ConstraintLayout with one ImageView
 * and one TextView. inflate passes the inflated root to bind. bind finds both children by id, or
 * throws and names the first missing one, and then builds the binding with fixed final fields.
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
 * Holds the views of item_page_document; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class ItemPageDocumentBinding implements ViewBinding {
  /**
   * The root passed to bind, returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPage;

  @NonNull
  public final TextView tvPage;

  /**
   * Private; reached only after bind has found both children, so neither argument is null.
   */
  private ItemPageDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPage, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.ivPage = ivPage;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout attributes produce no LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is what reaches bind; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_page_document, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageDocumentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // ivPage is checked before tvPage; if both are missing, only ivPage is reported.
      id = R.id.ivPage;
      ImageView ivPage = ViewBindings.findChildViewById(rootView, id);
      if (ivPage == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemPageDocumentBinding((ConstraintLayout) rootView, ivPage, tvPage);
    }
    // Converts the failed id to its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
