/*
 * Binds the activity_view_document layout to typed fields. inflate turns the layout resource into
 * a view tree and passes it to bind. bind finds each of the six required children by id and
 * constructs the object only if all are present. The caller gets the root from getRoot() and
 * reaches the toolbar views, the frNative container and the rcvPages list through the public
 * fields.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

public final class ActivityViewDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ConstraintLayout lToolbar;

  /**
   * Bound as the RecyclerView itself. Nothing in this class sets an adapter or layout manager, so
   * the caller has to supply them before rcvPages shows any items.
   */
  @NonNull
  public final RecyclerView rcvPages;

  @NonNull
  public final TextView tvName;

  private ActivityViewDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnMore, @NonNull FrameLayout frNative,
      @NonNull ConstraintLayout lToolbar, @NonNull RecyclerView rcvPages, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.frNative = frNative;
    this.lToolbar = lToolbar;
    this.rcvPages = rcvPages;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. When attachToParent is true, the view is added
    // by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewDocumentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in declaration order, so if several views are missing, the exception names btnBack
      // before btnMore and so on.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.lToolbar;
      ConstraintLayout lToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lToolbar == null) {
        break missingId;
      }

      id = R.id.rcvPages;
      RecyclerView rcvPages = ViewBindings.findChildViewById(rootView, id);
      if (rcvPages == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root element is not a
      // ConstraintLayout. No child lookup covers that case.
      return new ActivityViewDocumentBinding((ConstraintLayout) rootView, btnBack, btnMore,
          frNative, lToolbar, rcvPages, tvName);
    }
    // id still holds the value set just before the failing lookup, so the message names that
    // view's resource, for example one ending in "id/rcvPages".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
