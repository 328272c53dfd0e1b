/*
 * Connects the fragment_contact_action layout to typed view fields. Either inflate overload builds
 * the view tree from the layout resource and passes its root to bind. bind finds thirteen
 * descendant views by id and hands them, with the root, to the private constructor. Because bind
 * either supplies every view or throws, a returned binding never holds a null field. Callers that
 * already have an inflated tree can call bind directly instead of inflate.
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
 * Implementing ViewBinding lets code that handles bindings generically reach the root through
 * getRoot without knowing this class.
 */
public final class FragmentContactActionBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it with its LinearLayout type.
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
  public final TextView tvAddContact;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSendMail;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtContent;

  /**
   * Private so that instances come only from bind, the one place that checks that each view exists
   * before storing it.
   */
  private FragmentContactActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView barCodeImage, @NonNull TextView codeType, @NonNull TextView content,
      @NonNull ImageView expand, @NonNull ImageView imgCategory,
      @NonNull ConstraintLayout layoutType, @NonNull TextView tvAddContact, @NonNull TextView tvCall,
      @NonNull TextView tvCopy, @NonNull TextView tvSave, @NonNull TextView tvSendMail,
      @NonNull TextView tvType, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.barCodeImage = barCodeImage;
    this.codeType = codeType;
    this.content = content;
    this.expand = expand;
    this.imgCategory = imgCategory;
    this.layoutType = layoutType;
    this.tvAddContact = tvAddContact;
    this.tvCall = tvCall;
    this.tvCopy = tvCopy;
    this.tvSave = tvSave;
    this.tvSendMail = tvSendMail;
    this.tvType = tvType;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined here, even when attachToParent is true. With a non-null parent
    // the inflater still uses it to create layout parameters for the root, and it returns the
    // inflated view itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_contact_action, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break out of this labeled block leaves id
    // holding the first view found missing. Views are checked in the order written, and later ones
    // are not examined.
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
      ConstraintLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.tv_add_contact;
      TextView tvAddContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContact == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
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

      id = R.id.tv_send_mail;
      TextView tvSendMail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMail == null) {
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

      // The cast requires the layout's top view to be a LinearLayout; any other root type ends in
      // a ClassCastException here.
      return new FragmentContactActionBinding((LinearLayout) rootView, barCodeImage, codeType,
          content, expand, imgCategory, layoutType, tvAddContact, tvCall, tvCopy, tvSave,
          tvSendMail, tvType, txtContent);
    }
    // Reached only through a break. For example, if barCodeImage and codeType are found but
    // content is absent, id still equals R.id.content, so the message ends with the full resource
    // name of content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
