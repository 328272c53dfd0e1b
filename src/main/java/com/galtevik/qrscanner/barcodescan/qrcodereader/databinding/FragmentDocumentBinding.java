/*
 * Binds the fragment_document layout to five typed views under a ConstraintLayout root: a
 * LottieAnimationView, two nested ConstraintLayouts, a RecyclerView and a TextView. inflate
 * creates the tree, and bind resolves each id in a fixed order. bind either returns a binding with
 * every field set or throws a NullPointerException that names the first absent id.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

public final class FragmentDocumentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animEmpty;

  @NonNull
  public final ConstraintLayout lEmpty;

  @NonNull
  public final ConstraintLayout lToolbar;

  /**
   * Typed as RecyclerView so callers can set its adapter and layout manager without casting.
   */
  @NonNull
  public final RecyclerView rcvDocuments;

  @NonNull
  public final TextView tvEmpty;

  private FragmentDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animEmpty, @NonNull ConstraintLayout lEmpty,
      @NonNull ConstraintLayout lToolbar, @NonNull RecyclerView rcvDocuments,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.animEmpty = animEmpty;
    this.lEmpty = lEmpty;
    this.lToolbar = lToolbar;
    this.rcvDocuments = rcvDocuments;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the layout's root are not applied; the
    // three-argument overload applies them when given a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the new root view. Attaching, when requested,
    // is done by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is written before each lookup, leaving the block by break keeps the id of the
    // view that was not found.
    missingId: {
      id = R.id.animEmpty;
      LottieAnimationView animEmpty = ViewBindings.findChildViewById(rootView, id);
      if (animEmpty == null) {
        break missingId;
      }

      id = R.id.lEmpty;
      ConstraintLayout lEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lEmpty == null) {
        break missingId;
      }

      id = R.id.lToolbar;
      ConstraintLayout lToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lToolbar == null) {
        break missingId;
      }

      id = R.id.rcvDocuments;
      RecyclerView rcvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rcvDocuments == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentDocumentBinding((ConstraintLayout) rootView, animEmpty, lEmpty, lToolbar,
          rcvDocuments, tvEmpty);
    }
    // For example, a tree holding animEmpty, lEmpty and lToolbar but no rcvDocuments stops there
    // with id equal to R.id.rcvDocuments. tvEmpty is never looked up, and the message carries the
    // full resource name of rcvDocuments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
