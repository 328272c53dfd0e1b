/*
 * Binds fragment_phone to four typed views under a ConstraintLayout root: a LinearLayout, a
 * TextView, an EditText and an ImageView. inflate builds the tree from R.layout.fragment_phone and
 * passes the root to bind. bind constructs the binding only after every child is found. These four
 * ids are also looked up by FragmentMessageBinding.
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

/**
 * Holds the views of fragment_phone; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class FragmentPhoneBinding implements ViewBinding {
  /**
   * Exposed via getRoot. The ConstraintLayout type comes from bind's cast, which throws
   * ClassCastException for any other root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearPhone;

  @NonNull
  public final TextView phoneMessage;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final ImageView warningPhone;

  /**
   * Private, so bind's checks run before any instance exists.
   */
  private FragmentPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearPhone, @NonNull TextView phoneMessage, @NonNull EditText phoneNumber, @NonNull ImageView warningPhone) {
    this.rootView = rootView;
    this.linearPhone = linearPhone;
    this.phoneMessage = phoneMessage;
    this.phoneNumber = phoneNumber;
    this.warningPhone = warningPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no container LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, since true would make the inflater return the parent and bind would
    // receive the wrong root.
    View root = inflater.inflate(R.layout.fragment_phone, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Stops at the first absent view. If phoneMessage were missing, linearPhone would already be
    // found, the error would name phoneMessage, and the last two ids would never be searched.
    missingId: {
      id = R.id.linearPhone;
      LinearLayout linearPhone = ViewBindings.findChildViewById(rootView, id);
      if (linearPhone == null) {
        break missingId;
      }

      id = R.id.phoneMessage;
      TextView phoneMessage = ViewBindings.findChildViewById(rootView, id);
      if (phoneMessage == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      // The generic result is cast to EditText. A view of another class under phoneNumber throws
      // ClassCastException instead of the missing-view error.
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.warningPhone;
      ImageView warningPhone = ViewBindings.findChildViewById(rootView, id);
      if (warningPhone == null) {
        break missingId;
      }

      // Built only when all four lookups succeed. The root cast is applied last.
      return new FragmentPhoneBinding((ConstraintLayout) rootView, linearPhone, phoneMessage, phoneNumber, warningPhone);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
