/*
 * Binds fragment_phone_action, rooted in a LinearLayout, to eight typed children: two ImageViews
 * and six TextViews. inflate builds the tree from R.layout.fragment_phone_action and passes the
 * root to bind. bind resolves the children in a fixed order and throws on the first absent one.
 * Its ids are those of FragmentMessageActionBinding, with tv_add_contact and tv_call in place of
 * tv_send_sms.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of fragment_phone_action; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class FragmentPhoneActionBinding implements ViewBinding {
  /**
   * Typed to match the LinearLayout cast in bind. If the layout's root class changes, bind fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barCodeImage;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final TextView tvAddContact;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView txtContent;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private FragmentPhoneActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView barCodeImage, @NonNull TextView content, @NonNull ImageView expand, @NonNull TextView tvAddContact, @NonNull TextView tvCall, @NonNull TextView tvCopy, @NonNull TextView tvSave, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.barCodeImage = barCodeImage;
    this.content = content;
    this.expand = expand;
    this.tvAddContact = tvAddContact;
    this.tvCall = tvCall;
    this.tvCopy = tvCopy;
    this.tvSave = tvSave;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as this layout's own root. With true, the inflater would return
    // the parent and bind would search under it instead.
    View root = inflater.inflate(R.layout.fragment_phone_action, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first absent id ends the search. For example, if tv_call and txtContent were both
    // missing, the error would name tv_call, and txtContent would not be looked up.
    missingId: {
      id = R.id.barCodeImage;
      ImageView barCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barCodeImage == null) {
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

      // Snake-case ids map to camel-case fields: tv_add_contact becomes tvAddContact, and tv_call,
      // tv_copy and tv_save become tvCall, tvCopy and tvSave.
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

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root's LinearLayout cast is applied
      // last.
      return new FragmentPhoneActionBinding((LinearLayout) rootView, barCodeImage, content, expand, tvAddContact, tvCall, tvCopy, tvSave, txtContent);
    }
    // getResourceName yields the failing id's package:type/entry name, so a missing tv_call gives
    // a message ending in id/tv_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
