/*
 * Binds the fragment_created_history layout to four typed views under a ConstraintLayout root: a
 * LottieAnimationView, a TextView, a nested ConstraintLayout and a RecyclerView. Either inflate
 * overload builds the tree and ends in bind. bind looks each id up in turn and returns the binding
 * only when all four are present.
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

public final class FragmentCreatedHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView from the Lottie library, so animation calls can be made on it
   * without casting.
   */
  @NonNull
  public final LottieAnimationView animNoData;

  @NonNull
  public final TextView btnClear;

  /**
   * The lookup in bind is typed as ConstraintLayout, so the element with id linear_empty must be
   * one; a different type fails with ClassCastException at that assignment.
   */
  @NonNull
  public final ConstraintLayout linearEmpty;

  @NonNull
  public final RecyclerView rvHistory;

  private FragmentCreatedHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animNoData, @NonNull TextView btnClear,
      @NonNull ConstraintLayout linearEmpty, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.animNoData = animNoData;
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
  public static FragmentCreatedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the new root is returned rather than parent, and parent, when
    // given, only supplies layout parameters. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_created_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatedHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any missing view, control breaks to the code after this block with id set to that view's
    // id.
    missingId: {
      id = R.id.anim_no_data;
      LottieAnimationView animNoData = ViewBindings.findChildViewById(rootView, id);
      if (animNoData == null) {
        break missingId;
      }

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

      return new FragmentCreatedHistoryBinding((ConstraintLayout) rootView, animNoData, btnClear,
          linearEmpty, rvHistory);
    }
    // If btn_clear is absent, anim_no_data has already been found and id is R.id.btn_clear.
    // getResourceName turns that id into the full name shown in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
