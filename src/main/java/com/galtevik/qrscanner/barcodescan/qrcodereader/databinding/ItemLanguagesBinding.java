/*
 * Gives typed access to the item_languages layout: a root LinearLayout, three ImageViews, a nested
 * LinearLayout, a RecyclerView and a TextView. Both inflate overloads inflate the layout and pass
 * the root to bind. bind checks the six ids in a fixed order, throws at the first one that is
 * missing, and otherwise constructs the binding. Because the fields are final, a binding always
 * refers to the view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of item_languages; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class ItemLanguagesBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot returns that type; it is the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivLanguages;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout lLanguages;

  @NonNull
  public final RecyclerView rcvLanguages;

  @NonNull
  public final TextView tvCountry;

  /**
   * Only bind calls this, once all six children have been found, so none of the arguments is null.
   */
  private ItemLanguagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlag, @NonNull ImageView ivLanguages, @NonNull ImageView ivMore, @NonNull LinearLayout lLanguages, @NonNull RecyclerView rcvLanguages, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivLanguages = ivLanguages;
    this.ivMore = ivMore;
    this.lLanguages = lLanguages;
    this.rcvLanguages = rcvLanguages;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned; parent, if given, only builds
    // LayoutParams here.
    View root = inflater.inflate(R.layout.item_languages, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The check order sets the reported id: with ivFlag and tvCountry both absent, the message
      // names ivFlag.
      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivLanguages;
      ImageView ivLanguages = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguages == null) {
        break missingId;
      }

      // R.id.ivMore is the same constant ItemDocumentBinding uses; this lookup searches only under
      // this rootView, so the two layouts do not clash.
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.lLanguages;
      LinearLayout lLanguages = ViewBindings.findChildViewById(rootView, id);
      if (lLanguages == null) {
        break missingId;
      }

      id = R.id.rcvLanguages;
      RecyclerView rcvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguages == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new ItemLanguagesBinding((LinearLayout) rootView, ivFlag, ivLanguages, ivMore, lLanguages, rcvLanguages, tvCountry);
    }
    // id still holds the failed lookup; getResourceName turns it into package:type/name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
