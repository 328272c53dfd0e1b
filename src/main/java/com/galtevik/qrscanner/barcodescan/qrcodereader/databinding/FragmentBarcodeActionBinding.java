/*
 * Binds fragment_barcode_action's fourteen views, namely images, action text views and a
 * ConstraintLayout block, to typed fields so fragment code can read and set them directly. Both
 * inflate overloads inflate the layout, optionally attach it, and pass the root to bind. bind
 * looks up every id in a fixed order and builds the holder only when all are present. Otherwise it
 * throws with the resource name of the first missing id, so a layout edit that drops any of these
 * views fails at bind time, not later at first use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of fragment_barcode_action; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class FragmentBarcodeActionBinding implements ViewBinding {
  /**
   * Root of the fragment layout; bind casts it to LinearLayout, so the layout's top element must
   * remain one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barCodeImage;

  /**
   * Bound from resource id code_description; fields are camel-case forms of ids that mix
   * underscore and camel-case styles.
   */
  @NonNull
  public final TextView codeDescription;

  /**
   * Separate from txtContent below; the two fields are bound from two different ids, content and
   * txtContent.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView expand;

  /**
   * Bound from expand_infor; the field keeps that spelling in camel case.
   */
  @NonNull
  public final ImageView expandInfor;

  @NonNull
  public final ImageView imgCategory;

  /**
   * A ConstraintLayout, unlike the other children, so the view with id layoutType must be that
   * class or a subclass.
   */
  @NonNull
  public final ConstraintLayout layoutType;

  @NonNull
  public final TextView tvAmazon;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEbay;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtContent;

  /**
   * Private; bind is the only caller and passes fourteen views it has already checked for null.
   */
  private FragmentBarcodeActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView barCodeImage, @NonNull TextView codeDescription, @NonNull TextView content, @NonNull ImageView expand, @NonNull ImageView expandInfor, @NonNull ImageView imgCategory, @NonNull ConstraintLayout layoutType, @NonNull TextView tvAmazon, @NonNull TextView tvCopy, @NonNull TextView tvEbay, @NonNull TextView tvSave, @NonNull TextView tvSearch, @NonNull TextView tvType, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.barCodeImage = barCodeImage;
    this.codeDescription = codeDescription;
    this.content = content;
    this.expand = expand;
    this.expandInfor = expandInfor;
    this.imgCategory = imgCategory;
    this.layoutType = layoutType;
    this.tvAmazon = tvAmazon;
    this.tvCopy = tvCopy;
    this.tvEbay = tvEbay;
    this.tvSave = tvSave;
    this.tvSearch = tvSearch;
    this.tvType = tvType;
    this.txtContent = txtContent;
  }

  /**
   * Returns the LinearLayout given to bind, typed so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the root's layout_ attributes then have no parent to apply to.
   */
  @NonNull
  public static FragmentBarcodeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the fragment's own root, which bind
    // needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_barcode_action, parent, false);
    // Attaching is done here instead, and a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so a break leaves it naming the failing view; e.g. if only
    // tv_save is missing, ten lookups succeed and the message ends in ":id/tv_save".
    missingId: {
      id = R.id.barCodeImage;
      ImageView barCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barCodeImage == null) {
        break missingId;
      }

      id = R.id.code_description;
      TextView codeDescription = ViewBindings.findChildViewById(rootView, id);
      if (codeDescription == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.expand_infor;
      ImageView expandInfor = ViewBindings.findChildViewById(rootView, id);
      if (expandInfor == null) {
        break missingId;
      }

      id = R.id.imgCategory;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.layoutType;
      // The generic lookup is assigned to ConstraintLayout, so a view with this id of another type
      // throws ClassCastException here rather than breaking out.
      ConstraintLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.tv_amazon;
      TextView tvAmazon = ViewBindings.findChildViewById(rootView, id);
      if (tvAmazon == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_ebay;
      TextView tvEbay = ViewBindings.findChildViewById(rootView, id);
      if (tvEbay == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; a root that is not a
      // LinearLayout still throws ClassCastException.
      return new FragmentBarcodeActionBinding((LinearLayout) rootView, barCodeImage, codeDescription, content, expand, expandInfor, imgCategory, layoutType, tvAmazon, tvCopy, tvEbay, tvSave, tvSearch, tvType, txtContent);
    }
    // Resolves the id left by the break into "package:id/name" form, which shows the underscore
    // id, e.g. tv_save rather than tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
