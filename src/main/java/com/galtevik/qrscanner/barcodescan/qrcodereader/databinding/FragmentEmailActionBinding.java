/*
 * Binds the fragment_email_action layout to typed fields. A view tree is either inflated or passed
 * in as given. Each of its thirteen child views is then looked up by id and stored in a public
 * final field, and the root LinearLayout is kept privately and returned by getRoot. Both inflate
 * overloads end in bind, so an instance exists only after every lookup has succeeded. If any
 * required view is absent, bind throws instead of returning a partly filled object.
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
 * Every reference is assigned once in the private constructor and never reassigned, so a holder
 * keeps pointing at the same views for its whole life.
 */
public final class FragmentEmailActionBinding implements ViewBinding {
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
  public final TextView tvAddContact;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSendEmail;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtContent;

  private FragmentEmailActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView barCodeImage,
      @NonNull TextView codeType, @NonNull TextView content, @NonNull ImageView expand,
      @NonNull ImageView imgCategory, @NonNull ConstraintLayout layoutType,
      @NonNull TextView tvAddContact, @NonNull TextView tvCopy, @NonNull TextView tvSave,
      @NonNull TextView tvSendEmail, @NonNull TextView tvShare, @NonNull TextView tvType,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.barCodeImage = barCodeImage;
    this.codeType = codeType;
    this.content = content;
    this.expand = expand;
    this.imgCategory = imgCategory;
    this.layoutType = layoutType;
    this.tvAddContact = tvAddContact;
    this.tvCopy = tvCopy;
    this.tvSave = tvSave;
    this.tvSendEmail = tvSendEmail;
    this.tvShare = tvShare;
    this.tvType = tvType;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's XML layout parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while the view stays detached; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_email_action, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it holding the failed id. Lookups run in
    // field order, so if both tv_copy and tv_share are missing, the exception names tv_copy.
    missingId: {
      id = R.id.barCodeImage;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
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
      ConstraintLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.tv_add_contact;
      TextView tvAddContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContact == null) {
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

      id = R.id.tv_send_email;
      TextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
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

      // This line is reached only when all thirteen lookups returned non-null. If rootView is not
      // a LinearLayout, the cast throws ClassCastException.
      return new FragmentEmailActionBinding((LinearLayout) rootView, barCodeImage, codeType,
          content, expand, imgCategory, layoutType, tvAddContact, tvCopy, tvSave, tvSendEmail,
          tvShare, tvType, txtContent);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so the message
    // ends with something like id/tvType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
