/*
 * Binds the fragment_home layout, whose root is a ConstraintLayout, to seven typed children: three
 * TextView labels, a FrameLayout, a ConstraintLayout toolbar, a RecyclerView and a title TextView.
 * Both inflate overloads go through bind. bind looks up each child by id in a fixed order and
 * builds the holder only when every lookup succeeds. The first absent id is reported in a
 * NullPointerException, so a layout change that removes one of these ids fails as soon as the
 * screen is bound.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * The holder only keeps references; each field is final and set once from bind's results.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to ConstraintLayout; getRoot is the only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDocument;

  @NonNull
  public final TextView btnQrCode;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ConstraintLayout lToolbar;

  @NonNull
  public final RecyclerView rcvItems;

  @NonNull
  public final TextView tvCreateQr;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind's null checks are the only way values reach these non-null fields.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDocument,
      @NonNull TextView btnQrCode, @NonNull FrameLayout frNative,
      @NonNull ConstraintLayout lToolbar, @NonNull RecyclerView rcvItems,
      @NonNull TextView tvCreateQr, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDocument = btnDocument;
    this.btnQrCode = btnQrCode;
    this.frNative = frNative;
    this.lToolbar = lToolbar;
    this.rcvItems = rcvItems;
    this.tvCreateQr = tvCreateQr;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose; attaching, when requested, happens next and requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so that a break carries the failed id out of the block. For
    // example, if frNative and rcvItems are both missing, the exception names frNative because it
    // is checked first.
    missingId: {
      id = R.id.btnDocument;
      // The search runs over rootView's descendants; a null result means this id is absent from
      // the tree.
      TextView btnDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnDocument == null) {
        break missingId;
      }

      id = R.id.btnQrCode;
      TextView btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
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

      id = R.id.rcvItems;
      RecyclerView rcvItems = ViewBindings.findChildViewById(rootView, id);
      if (rcvItems == null) {
        break missingId;
      }

      id = R.id.tvCreateQr;
      TextView tvCreateQr = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateQr == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven children were found by this point; a root of a type other than ConstraintLayout
      // throws ClassCastException here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnDocument, btnQrCode, frNative,
          lToolbar, rcvItems, tvCreateQr, tvTitle);
    }
    // The id becomes a package:type/entry string, so the message shows a name ending in something
    // like id/tvCreateQr rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
