/*
 * Binds the fragment_email layout, whose root is a ConstraintLayout, to fourteen typed child
 * references: three EditText inputs, text labels, three layout rows and a warning image. Both
 * inflate overloads inflate the tree and pass it to bind. bind looks up every child by id in a
 * fixed order and builds the holder only if all of them are found. Otherwise it throws a
 * NullPointerException that names the first absent id, so a layout edit that drops or renames an
 * id fails at binding time rather than at first use.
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

/**
 * The fields are fixed at construction and never change; getRoot returns the private root, and
 * callers use the public fields directly.
 */
public final class FragmentEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final EditText edtSubject;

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
  public final LinearLayout linearSubject;

  @NonNull
  public final LinearLayout linearTag;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView warningEmail;

  /**
   * The constructor is private, so bind is the only route in, and bind supplies only non-null
   * references.
   */
  private FragmentEmailBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtMessage,
      @NonNull EditText edtSubject, @NonNull EditText email, @NonNull TextView emailMessage,
      @NonNull TextView gmailTag, @NonNull TextView hotmailTag, @NonNull TextView icloudTag,
      @NonNull LinearLayout linearEmail, @NonNull LinearLayout linearSubject,
      @NonNull LinearLayout linearTag, @NonNull TextView message, @NonNull TextView subject,
      @NonNull TextView text, @NonNull ImageView warningEmail) {
    this.rootView = rootView;
    this.edtMessage = edtMessage;
    this.edtSubject = edtSubject;
    this.email = email;
    this.emailMessage = emailMessage;
    this.gmailTag = gmailTag;
    this.hotmailTag = hotmailTag;
    this.icloudTag = icloudTag;
    this.linearEmail = linearEmail;
    this.linearSubject = linearSubject;
    this.linearTag = linearTag;
    this.message = message;
    this.subject = subject;
    this.text = text;
    this.warningEmail = warningEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when requested, the view is added to parent in the next step,
    // before bind runs.
    View root = inflater.inflate(R.layout.fragment_email, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id first, so a break leaves id at the failed entry. Lookups run in
    // field order; for example, if gmailTag and warningEmail are both absent, the exception
    // reports gmailTag.
    missingId: {
      id = R.id.edtMessage;
      // The search covers the descendants of rootView; a missing id yields null rather than
      // throwing.
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.edtSubject;
      EditText edtSubject = ViewBindings.findChildViewById(rootView, id);
      if (edtSubject == null) {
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

      id = R.id.linearSubject;
      LinearLayout linearSubject = ViewBindings.findChildViewById(rootView, id);
      if (linearSubject == null) {
        break missingId;
      }

      id = R.id.linearTag;
      LinearLayout linearTag = ViewBindings.findChildViewById(rootView, id);
      if (linearTag == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.warningEmail;
      ImageView warningEmail = ViewBindings.findChildViewById(rootView, id);
      if (warningEmail == null) {
        break missingId;
      }

      // All fourteen references are non-null at this point. If rootView is not a ConstraintLayout,
      // the cast throws ClassCastException.
      return new FragmentEmailBinding((ConstraintLayout) rootView, edtMessage, edtSubject, email,
          emailMessage, gmailTag, hotmailTag, icloudTag, linearEmail, linearSubject, linearTag,
          message, subject, text, warningEmail);
    }
    // The numeric id is turned into its package:type/entry name, so the message identifies the
    // view by name, for example one ending in id/linearTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
