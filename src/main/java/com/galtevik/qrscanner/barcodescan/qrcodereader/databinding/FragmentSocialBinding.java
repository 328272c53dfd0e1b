/*
 * Gives typed access to the fragment_social layout: its root ConstraintLayout and a single
 * RecyclerView. inflate inflates the layout and passes the root to bind. bind either finds the
 * RecyclerView by id and builds the binding, or throws and names the id that could not be found.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of fragment_social; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class FragmentSocialBinding implements ViewBinding {
  /**
   * The root passed to bind, returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvSocial;

  private FragmentSocialBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcvSocial) {
    this.rootView = rootView;
    this.rcvSocial = rcvSocial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes produce no LayoutParams until a
    // container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching, if asked,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With only one required child, a failure here can only ever name rcvSocial.
      id = R.id.rcvSocial;
      RecyclerView rcvSocial = ViewBindings.findChildViewById(rootView, id);
      if (rcvSocial == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentSocialBinding((ConstraintLayout) rootView, rcvSocial);
    }
    // Converts the failed id to its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
