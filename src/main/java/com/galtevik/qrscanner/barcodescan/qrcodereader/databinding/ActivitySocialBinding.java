/*
 * Holds typed references to the views of the activity_social layout, so callers avoid repeated
 * findViewById lookups. An instance comes either from inflate, which builds
 * R.layout.activity_social and hands its root to bind, or from calling bind directly on a tree
 * inflated elsewhere. bind looks up each required child by its R.id in a fixed order and stops at
 * the first one not found, throwing with that view's resource name. Only when every lookup
 * succeeds does it call the private constructor. The root must be a ConstraintLayout and is
 * exposed both through getRoot and the main field.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Immutable once built: every view field is final and is assigned exactly once, from the
 * references bind has already checked.
 */
public final class ActivitySocialBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is the same object as main and is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView com;

  @NonNull
  public final EditText edtID;

  @NonNull
  public final EditText edtUrl;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final TextView http;

  @NonNull
  public final TextView https;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView idErrorMessage;

  @NonNull
  public final TextView idTab;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layoutId;

  @NonNull
  public final LinearLayout layoutUrl;

  @NonNull
  public final LinearLayout linearId;

  @NonNull
  public final LinearLayout linearLink;

  @NonNull
  public final TextView linkMessage;

  /**
   * Not found by ID: bind sets this to the root view itself, cast to ConstraintLayout, so it is
   * the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView urlTab;

  @NonNull
  public final View vShowInterAds;

  @NonNull
  public final ImageView warningID;

  @NonNull
  public final ImageView warningLink;

  @NonNull
  public final TextView www;

  /**
   * Private so that instances come only from bind, which has already rejected every null; this
   * only stores the references.
   */
  private ActivitySocialBinding(@NonNull ConstraintLayout rootView, @NonNull TextView com,
      @NonNull EditText edtID, @NonNull EditText edtUrl, @NonNull FrameLayout frNative,
      @NonNull TextView http, @NonNull TextView https, @NonNull TextView id,
      @NonNull TextView idErrorMessage, @NonNull TextView idTab,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout layoutId,
      @NonNull LinearLayout layoutUrl, @NonNull LinearLayout linearId,
      @NonNull LinearLayout linearLink, @NonNull TextView linkMessage,
      @NonNull ConstraintLayout main, @NonNull LinearLayout tab,
      @NonNull ConstraintLayout toolBar, @NonNull TextView tvCreate, @NonNull TextView tvLink,
      @NonNull TextView tvTitle, @NonNull TextView urlTab, @NonNull View vShowInterAds,
      @NonNull ImageView warningID, @NonNull ImageView warningLink, @NonNull TextView www) {
    this.rootView = rootView;
    this.com = com;
    this.edtID = edtID;
    this.edtUrl = edtUrl;
    this.frNative = frNative;
    this.http = http;
    this.https = https;
    this.id = id;
    this.idErrorMessage = idErrorMessage;
    this.idTab = idTab;
    this.ivBack = ivBack;
    this.layoutId = layoutId;
    this.layoutUrl = layoutUrl;
    this.linearId = linearId;
    this.linearLink = linearLink;
    this.linkMessage = linkMessage;
    this.main = main;
    this.tab = tab;
    this.toolBar = toolBar;
    this.tvCreate = tvCreate;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
    this.urlTab = urlTab;
    this.vShowInterAds = vShowInterAds;
    this.warningID = warningID;
    this.warningLink = warningLink;
    this.www = www;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater so that parent only supplies layout params, then adds the
   * root by hand when attachToParent is true; parent must then be non-null. The result always
   * comes from bind, so a layout lacking a required ID fails here.
   */
  @NonNull
  public static ActivitySocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view not found, or ClassCastException if rootView
   * is not a ConstraintLayout or a found view has another type than its local.
   */
  @NonNull
  public static ActivitySocialBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, which skips
    // construction; the block can only end normally through its return.
    missingId: {
      id = R.id.com;
      // The search covers the views under rootView and returns null when no match exists; the
      // declared local type fixes the expected class, so a view of another type fails with
      // ClassCastException.
      TextView com = ViewBindings.findChildViewById(rootView, id);
      if (com == null) {
        break missingId;
      }

      id = R.id.edtID;
      EditText edtID = ViewBindings.findChildViewById(rootView, id);
      if (edtID == null) {
        break missingId;
      }

      id = R.id.edtUrl;
      EditText edtUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtUrl == null) {
        break missingId;
      }

      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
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

      id = R.id.id;
      // Named id_ because id is already the int that holds the current resource ID.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.idErrorMessage;
      TextView idErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (idErrorMessage == null) {
        break missingId;
      }

      id = R.id.idTab;
      TextView idTab = ViewBindings.findChildViewById(rootView, id);
      if (idTab == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutId;
      LinearLayout layoutId = ViewBindings.findChildViewById(rootView, id);
      if (layoutId == null) {
        break missingId;
      }

      id = R.id.layoutUrl;
      LinearLayout layoutUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutUrl == null) {
        break missingId;
      }

      id = R.id.linearId;
      LinearLayout linearId = ViewBindings.findChildViewById(rootView, id);
      if (linearId == null) {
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

      // The root is reused without a lookup; this cast is the point where a root that is not a
      // ConstraintLayout fails, but only if the 15 lookups above have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tab;
      LinearLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.urlTab;
      TextView urlTab = ViewBindings.findChildViewById(rootView, id);
      if (urlTab == null) {
        break missingId;
      }

      id = R.id.vShowInterAds;
      View vShowInterAds = ViewBindings.findChildViewById(rootView, id);
      if (vShowInterAds == null) {
        break missingId;
      }

      id = R.id.warningID;
      ImageView warningID = ViewBindings.findChildViewById(rootView, id);
      if (warningID == null) {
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

      // Reached only after all 25 lookups succeed; the root is passed twice, as rootView and as
      // main.
      return new ActivitySocialBinding((ConstraintLayout) rootView, com, edtID, edtUrl, frNative,
          http, https, id_, idErrorMessage, idTab, ivBack, layoutId, layoutUrl, linearId,
          linearLink, linkMessage, main, tab, toolBar, tvCreate, tvLink, tvTitle, urlTab,
          vShowInterAds, warningID, warningLink, www);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the view; this local does not clash with the label, because labels live in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that has com and edtID but no edtUrl reports edtUrl, even if later
    // views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
