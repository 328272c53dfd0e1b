/*
 * Wraps the fragment_website layout and exposes its nine named child views, one of them an
 * EditText, as typed, non-null fields on one object. The inflate methods inflate the layout,
 * attach it only when asked, and hand the root to bind. bind finds each child in a fixed order and
 * either builds the instance or throws a NullPointerException naming the first id it could not
 * find.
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

public final class FragmentWebsiteBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this layout's root must be one, or binding fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView com;

  @NonNull
  public final EditText edtUrl;

  @NonNull
  public final TextView http;

  @NonNull
  public final TextView https;

  @NonNull
  public final LinearLayout linearLink;

  @NonNull
  public final TextView linkMessage;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final ImageView warningLink;

  @NonNull
  public final TextView www;

  /**
   * Reachable only through bind, so every field is known to be non-null once set. The fields are
   * final and never change afterwards.
   */
  private FragmentWebsiteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView com,
      @NonNull EditText edtUrl, @NonNull TextView http, @NonNull TextView https,
      @NonNull LinearLayout linearLink, @NonNull TextView linkMessage, @NonNull TextView tvLink,
      @NonNull ImageView warningLink, @NonNull TextView www) {
    this.rootView = rootView;
    this.com = com;
    this.edtUrl = edtUrl;
    this.http = http;
    this.https = https;
    this.linearLink = linearLink;
    this.linkMessage = linkMessage;
    this.tvLink = tvLink;
    this.warningLink = warningLink;
    this.www = www;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-specific layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the layout root itself and not the
    // parent. Attaching happens manually, and only on request.
    View root = inflater.inflate(R.layout.fragment_website, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebsiteBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup, so when a lookup fails and breaks out, id names exactly
    // that view. Later views are never looked up.
    missingId: {
      id = R.id.com;
      TextView com = ViewBindings.findChildViewById(rootView, id);
      if (com == null) {
        break missingId;
      }

      id = R.id.edtUrl;
      // The assignment casts the generic result, so a view with id edtUrl that is not an EditText
      // throws a ClassCastException rather than being reported as missing.
      EditText edtUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtUrl == null) {
        break missingId;
      }

      id = R.id.http;
      TextView http = ViewBindings.findChildViewById(rootView, id);
      if (http == null) {
        break missingId;
      }

      id = R.id.https;
      TextView https = ViewBindings.findChildViewById(rootView, id);
      if (https == null) {
        break missingId;
      }

      id = R.id.linearLink;
      LinearLayout linearLink = ViewBindings.findChildViewById(rootView, id);
      if (linearLink == null) {
        break missingId;
      }

      id = R.id.linkMessage;
      TextView linkMessage = ViewBindings.findChildViewById(rootView, id);
      if (linkMessage == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.warningLink;
      ImageView warningLink = ViewBindings.findChildViewById(rootView, id);
      if (warningLink == null) {
        break missingId;
      }

      id = R.id.www;
      TextView www = ViewBindings.findChildViewById(rootView, id);
      if (www == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed. The cast to ConstraintLayout happens last,
      // after every child has been checked.
      return new FragmentWebsiteBinding((ConstraintLayout) rootView, com, edtUrl, http, https,
          linearLink, linkMessage, tvLink, warningLink, www);
    }
    // For an id that failed lookup, the message gives its resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
