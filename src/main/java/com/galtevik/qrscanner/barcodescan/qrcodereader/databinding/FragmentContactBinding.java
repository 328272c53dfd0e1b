/*
 * Ties the fragment_contact layout, rooted at a ConstraintLayout, to eighteen typed fields: six
 * EditText, six TextView, three LinearLayout and three ImageView. inflate creates the view tree
 * and delegates to bind. bind resolves every field by id and either constructs the binding or
 * throws, naming the absent id. Once built, the binding only reads its final fields, so it stays
 * tied to the one view tree it was given.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

public final class FragmentContactBinding implements ViewBinding {
  /**
   * The top ConstraintLayout of the layout, returned by getRoot; it is the same view object that
   * was given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The EditText fields are typed as EditText rather than View, so callers can read or set their
   * text without casting.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final EditText company;

  @NonNull
  public final EditText description;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailMessage;

  @NonNull
  public final TextView gmailTag;

  @NonNull
  public final TextView hotmailTag;

  @NonNull
  public final TextView icloudTag;

  @NonNull
  public final LinearLayout linearEmail;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearPhone;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nameMessage;

  @NonNull
  public final TextView phoneMessage;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final ImageView warningEmail;

  @NonNull
  public final ImageView warningName;

  @NonNull
  public final ImageView warningPhone;

  /**
   * Takes views that bind has already confirmed non-null; the constructor itself only stores them.
   */
  private FragmentContactBinding(@NonNull ConstraintLayout rootView, @NonNull EditText address,
      @NonNull EditText company, @NonNull EditText description, @NonNull EditText email,
      @NonNull TextView emailMessage, @NonNull TextView gmailTag, @NonNull TextView hotmailTag,
      @NonNull TextView icloudTag, @NonNull LinearLayout linearEmail,
      @NonNull LinearLayout linearName, @NonNull LinearLayout linearPhone, @NonNull EditText name,
      @NonNull TextView nameMessage, @NonNull TextView phoneMessage, @NonNull EditText phoneNumber,
      @NonNull ImageView warningEmail, @NonNull ImageView warningName,
      @NonNull ImageView warningPhone) {
    this.rootView = rootView;
    this.address = address;
    this.company = company;
    this.description = description;
    this.email = email;
    this.emailMessage = emailMessage;
    this.gmailTag = gmailTag;
    this.hotmailTag = hotmailTag;
    this.icloudTag = icloudTag;
    this.linearEmail = linearEmail;
    this.linearName = linearName;
    this.linearPhone = linearPhone;
    this.name = name;
    this.nameMessage = nameMessage;
    this.phoneMessage = phoneMessage;
    this.phoneNumber = phoneNumber;
    this.warningEmail = warningEmail;
    this.warningName = warningName;
    this.warningPhone = warningPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a container, the layout_ attributes on the layout's root cannot be turned into
    // layout parameters, so the caller must supply them when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the call returns the new root itself; the parent, if
    // any, is used only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    // When attachToParent is true, parent has to be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before looking the view up. Breaking out of this block therefore
    // carries the id of the first absent view to the error below, and the views after it are not
    // looked up.
    missingId: {
      id = R.id.address;
      // findChildViewById returns null when no view with this id is found under rootView, which
      // sends control to the error path.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.company;
      EditText company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailMessage;
      TextView emailMessage = ViewBindings.findChildViewById(rootView, id);
      if (emailMessage == null) {
        break missingId;
      }

      id = R.id.gmailTag;
      TextView gmailTag = ViewBindings.findChildViewById(rootView, id);
      if (gmailTag == null) {
        break missingId;
      }

      id = R.id.hotmailTag;
      TextView hotmailTag = ViewBindings.findChildViewById(rootView, id);
      if (hotmailTag == null) {
        break missingId;
      }

      id = R.id.icloudTag;
      TextView icloudTag = ViewBindings.findChildViewById(rootView, id);
      if (icloudTag == null) {
        break missingId;
      }

      id = R.id.linearEmail;
      LinearLayout linearEmail = ViewBindings.findChildViewById(rootView, id);
      if (linearEmail == null) {
        break missingId;
      }

      id = R.id.linearName;
      LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.linearPhone;
      LinearLayout linearPhone = ViewBindings.findChildViewById(rootView, id);
      if (linearPhone == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameMessage;
      TextView nameMessage = ViewBindings.findChildViewById(rootView, id);
      if (nameMessage == null) {
        break missingId;
      }

      id = R.id.phoneMessage;
      TextView phoneMessage = ViewBindings.findChildViewById(rootView, id);
      if (phoneMessage == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.warningEmail;
      ImageView warningEmail = ViewBindings.findChildViewById(rootView, id);
      if (warningEmail == null) {
        break missingId;
      }

      id = R.id.warningName;
      ImageView warningName = ViewBindings.findChildViewById(rootView, id);
      if (warningName == null) {
        break missingId;
      }

      id = R.id.warningPhone;
      ImageView warningPhone = ViewBindings.findChildViewById(rootView, id);
      if (warningPhone == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes the layout's top element is one; a different
      // root type fails here with ClassCastException, even after all eighteen lookups succeed.
      return new FragmentContactBinding((ConstraintLayout) rootView, address, company, description,
          email, emailMessage, gmailTag, hotmailTag, icloudTag, linearEmail, linearName, linearPhone,
          name, nameMessage, phoneMessage, phoneNumber, warningEmail, warningName, warningPhone);
    }
    // If both phoneMessage and warningEmail are missing, the checks stop at phoneMessage. id is
    // then R.id.phoneMessage, and only that view appears in the message, resolved by
    // getResourceName into its full package:id/phoneMessage form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
