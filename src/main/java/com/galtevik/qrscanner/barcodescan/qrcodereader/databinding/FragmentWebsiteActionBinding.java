/*
 * Wraps the fragment_website_action layout in one object that gives each of its twelve named child
 * views as a typed, non-null field, so callers need no lookups of their own. Both inflate methods
 * end in bind, and a view that is already inflated can go straight to bind. bind checks the
 * children in a fixed order and builds the object only when all of them are found. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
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

public final class FragmentWebsiteActionBinding implements ViewBinding {
  /**
   * Layout root as passed to bind. bind casts it to LinearLayout, so a root of any other type
   * fails with a ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barCodeImage;

  @NonNull
  public final TextView codeType;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final ConstraintLayout layoutType;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvOpenUrl;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtContent;

  /**
   * Private, so instances come only from bind, which has already found every view. The constructor
   * just stores the references it is given and checks nothing itself.
   */
  private FragmentWebsiteActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView barCodeImage, @NonNull TextView codeType, @NonNull TextView content,
      @NonNull ImageView expand, @NonNull ImageView imgCategory,
      @NonNull ConstraintLayout layoutType, @NonNull TextView tvCopy, @NonNull TextView tvOpenUrl,
      @NonNull TextView tvSave, @NonNull TextView tvShare, @NonNull TextView tvType,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.barCodeImage = barCodeImage;
    this.codeType = codeType;
    this.content = content;
    this.expand = expand;
    this.imgCategory = imgCategory;
    this.layoutType = layoutType;
    this.tvCopy = tvCopy;
    this.tvOpenUrl = tvOpenUrl;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvType = tvType;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root itself, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentWebsiteActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout parameters from, and the
    // result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebsiteActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that match its type. Attaching
    // is always done separately below, because an inflater asked to attach returns the parent
    // rather than the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_website_action, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    // The view is bound after any attach, so the returned binding always wraps the layout root and
    // never the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWebsiteActionBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Leaving this labeled block jumps straight to the throw below. The checks run top to bottom,
    // so if several views are missing only the first is reported. For example, if everything up to
    // layoutType is found but tv_copy is not, id is left as R.id.tv_copy.
    missingId: {
      id = R.id.barCodeImage;
      ImageView barCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barCodeImage == null) {
        break missingId;
      }

      id = R.id.codeType;
      TextView codeType = ViewBindings.findChildViewById(rootView, id);
      if (codeType == null) {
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

      id = R.id.imgCategory;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.layoutType;
      // The lookup is generic, so a view with this id that is not a ConstraintLayout throws a
      // ClassCastException here instead of breaking out.
      ConstraintLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_open_url;
      TextView tvOpenUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenUrl == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have returned a view.
      return new FragmentWebsiteActionBinding((LinearLayout) rootView, barCodeImage, codeType,
          content, expand, imgCategory, layoutType, tvCopy, tvOpenUrl, tvSave, tvShare, tvType,
          txtContent);
    }
    // The numeric id is turned into its full resource name, in package:type/entry form, so the
    // message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
