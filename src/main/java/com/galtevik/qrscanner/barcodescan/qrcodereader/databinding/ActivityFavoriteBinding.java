/*
 * Binds activity_favorite by finding three children by id, ivBack, linear_empty and rvHistory,
 * then treating the root as main. inflate creates the tree and bind validates it; a tree that
 * lacks any of the three ids throws instead of producing a binding. Each field is assigned once in
 * the private constructor.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of activity_favorite; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class ActivityFavoriteBinding implements ViewBinding {
  /**
   * Private and equal to main; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as LinearLayout, so bind casts the found view to that type.
   */
  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvHistory;

  private ActivityFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout linearEmpty, @NonNull ConstraintLayout main, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.linearEmpty = linearEmpty;
    this.main = main;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind is always given the layout's own root view.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the message: with every view missing, ivBack is the one named.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linear_empty;
      // Stored under the name linearEmpty, although the layout id is linear_empty.
      LinearLayout linearEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearEmpty == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // Needs no id; the cast succeeds only if the root is a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityFavoriteBinding((ConstraintLayout) rootView, ivBack, linearEmpty, main, rvHistory);
    }
    // Only this failure path reads Resources; the name comes back as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
