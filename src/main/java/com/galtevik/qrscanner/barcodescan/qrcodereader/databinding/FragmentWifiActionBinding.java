/*
 * Wraps the fragment_wifi_action layout and gives its twelve named child views as typed, non-null
 * fields on one object. Both inflate methods inflate the layout and pass the root to bind, which
 * also accepts a view inflated elsewhere. bind looks up each child in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names it. Only when every
 * lookup succeeds does it create the instance.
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

public final class FragmentWifiActionBinding implements ViewBinding {
  /**
   * The layout root. bind casts the incoming view to LinearLayout, so a root of another type fails
   * with a ClassCastException.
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
  public final TextView tvConnect;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtContent;

  /**
   * Private, so bind is the only way to get an instance. Every argument has already been checked
   * non-null there, and this just stores them.
   */
  private FragmentWifiActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView barCodeImage, @NonNull TextView codeType, @NonNull TextView content,
      @NonNull ImageView expand, @NonNull ImageView imgCategory,
      @NonNull ConstraintLayout layoutType, @NonNull TextView tvConnect, @NonNull TextView tvCopy,
      @NonNull TextView tvSave, @NonNull TextView tvShare, @NonNull TextView tvType,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.barCodeImage = barCodeImage;
    this.codeType = codeType;
    this.content = content;
    this.expand = expand;
    this.imgCategory = imgCategory;
    this.layoutType = layoutType;
    this.tvConnect = tvConnect;
    this.tvCopy = tvCopy;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvType = tvType;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same object on each call.
    return rootView;
  }

  @NonNull
  public static FragmentWifiActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no layout parameters are built for the root and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would then return the parent, not the layout
    // root, and bind would search and cast the wrong view. The parent only supplies the type of
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_wifi_action, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // Bound after attaching, so the result always wraps the layout root.
    return bind(root);
  }

  @NonNull
  public static FragmentWifiActionBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still set to
    // that view's id. Since the order is fixed, only the first absent view is reported. For
    // example, a layout lacking both tv_connect and tv_save reports tv_connect, which is checked
    // earlier.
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
      // The generic lookup result is cast here, so a view with this id that is not a
      // ConstraintLayout throws a ClassCastException instead of being reported as missing.
      ConstraintLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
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

      // Runs only after all twelve children were found, and only then casts the root.
      return new FragmentWifiActionBinding((LinearLayout) rootView, barCodeImage, codeType, content,
          expand, imgCategory, layoutType, tvConnect, tvCopy, tvSave, tvShare, tvType, txtContent);
    }
    // The numeric id becomes its full resource name, in package:type/entry form, so the error
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
