/*
 * Gives typed access to the item_language layout: a root ConstraintLayout with one ImageView and
 * one TextView. inflate passes the inflated root to bind. bind finds both children by id, or
 * throws and names the first one it cannot find, and then builds the binding with fixed final
 * fields.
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
 * Holds the views of item_language; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class ItemLanguageBinding implements ViewBinding {
  /**
   * The view passed to bind, handed back unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final TextView language;

  /**
   * Private and reached only after both lookups in bind have succeeded, so both children are
   * non-null.
   */
  private ItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLanguage, @NonNull TextView language) {
    this.rootView = rootView;
    this.ivLanguage = ivLanguage;
    this.language = language;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes produce no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root is returned; attaching to parent is a
    // separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // ivLanguage is checked before language, so if both are missing, the message names
      // ivLanguage.
      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemLanguageBinding((ConstraintLayout) rootView, ivLanguage, language);
    }
    // Resolves the failed id to its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
