/*
 * Gives typed access to the fragment_scan_history layout: its root ConstraintLayout, one TextView,
 * one nested ConstraintLayout and one RecyclerView. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each child by id, stops at the first one that is absent and
 * throws; if all are found, it builds the instance. After construction the binding keeps no other
 * state, and its final fields always return the same view objects.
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

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of fragment_scan_history; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class FragmentScanHistoryBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final ConstraintLayout linearEmpty;

  @NonNull
  public final RecyclerView rvHistory;

  private FragmentScanHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClear, @NonNull ConstraintLayout linearEmpty, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.linearEmpty = linearEmpty;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's XML layout attributes into
    // LayoutParams, so whoever adds this view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the inflated root rather than
    // parent; parent is still used to build the root's LayoutParams, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_scan_history, parent, false);
    if (attachToParent) {
      // attachToParent may be true only when parent is non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The check order decides which id is reported: if btn_clear and rvHistory are both absent,
      // the message names btn_clear.
      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.linear_empty;
      ConstraintLayout linearEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearEmpty == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentScanHistoryBinding((ConstraintLayout) rootView, btnClear, linearEmpty, rvHistory);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
