/*
 * Gives typed access to the fragment_text layout: its root ConstraintLayout, one TextView, one
 * EditText and one ImageView. Both inflate overloads inflate the layout and pass the root to bind,
 * which looks up the three children by id. If a child is missing, bind throws and names it;
 * otherwise it returns a binding whose final fields stay fixed.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of fragment_text; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class FragmentTextBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it without wrapping.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentErrorMessage;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView warningContent;

  /**
   * Called only from bind once all three lookups have succeeded, so each argument is non-null.
   */
  private FragmentTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentErrorMessage, @NonNull EditText edtContent, @NonNull ImageView warningContent) {
    this.rootView = rootView;
    this.contentErrorMessage = contentErrorMessage;
    this.edtContent = edtContent;
    this.warningContent = warningContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its XML layout attributes are not yet turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the return value is the layout root; parent, when given,
    // supplies LayoutParams and is attached to separately.
    View root = inflater.inflate(R.layout.fragment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // contentErrorMessage is checked before edtContent and warningContent; if all three are
      // absent, the message names contentErrorMessage.
      id = R.id.contentErrorMessage;
      TextView contentErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (contentErrorMessage == null) {
        break missingId;
      }

      id = R.id.edtContent;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.warningContent;
      ImageView warningContent = ViewBindings.findChildViewById(rootView, id);
      if (warningContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentTextBinding((ConstraintLayout) rootView, contentErrorMessage, edtContent, warningContent);
    }
    // Expands the failed id into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
