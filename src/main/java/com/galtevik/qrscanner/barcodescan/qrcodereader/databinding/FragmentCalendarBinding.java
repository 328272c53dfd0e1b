/*
 * Binds the fragment_calendar layout to typed references so callers can reach its twelve child
 * views without their own id lookups. Both inflate overloads build the tree from
 * R.layout.fragment_calendar and pass its root to bind. bind resolves the children in a fixed
 * order and constructs the binding only after every one is found. The instance holds nothing but
 * final references, so it never queries the tree again after bind returns.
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
 * Holds the views of fragment_calendar; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its type matches the ConstraintLayout cast in bind, so if the
   * layout's root is another class, bind fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgErr;

  @NonNull
  public final TextView dateMessage;

  @NonNull
  public final EditText edtDes;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView ivAllDay;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView titleErrorMessage;

  @NonNull
  public final ImageView warningTitle;

  /**
   * Private, so bind is the only way to get an instance, and it passes a view here only after that
   * view was found.
   */
  private FragmentCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull View bgErr, @NonNull TextView dateMessage, @NonNull EditText edtDes, @NonNull EditText edtTitle, @NonNull TextView endDate, @NonNull TextView endTime, @NonNull ImageView ivAllDay, @NonNull LinearLayout linearTitle, @NonNull TextView startDate, @NonNull TextView startTime, @NonNull TextView titleErrorMessage, @NonNull ImageView warningTitle) {
    this.rootView = rootView;
    this.bgErr = bgErr;
    this.dateMessage = dateMessage;
    this.edtDes = edtDes;
    this.edtTitle = edtTitle;
    this.endDate = endDate;
    this.endTime = endTime;
    this.ivAllDay = ivAllDay;
    this.linearTitle = linearTitle;
    this.startDate = startDate;
    this.startTime = startTime;
    this.titleErrorMessage = titleErrorMessage;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no LayoutParams for the root from a container. Use
    // the three-argument form when the view will go into one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. With true, LayoutInflater would return the parent
    // rather than the layout's own root, and bind would search and cast the wrong view. The parent
    // is still passed so that the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the absent view. For
    // example, if bg_err is found but dateMessage is not, the block exits at R.id.dateMessage and
    // the ten later ids are never searched.
    missingId: {
      // The id bg_err maps to the field bgErr; every other id in this method already matches its
      // field name.
      id = R.id.bg_err;
      View bgErr = ViewBindings.findChildViewById(rootView, id);
      if (bgErr == null) {
        break missingId;
      }

      id = R.id.dateMessage;
      // findChildViewById is generic, so this assignment casts to TextView. A view of another
      // class under this id throws ClassCastException instead of producing the missing-view error.
      TextView dateMessage = ViewBindings.findChildViewById(rootView, id);
      if (dateMessage == null) {
        break missingId;
      }

      id = R.id.edtDes;
      EditText edtDes = ViewBindings.findChildViewById(rootView, id);
      if (edtDes == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.ivAllDay;
      ImageView ivAllDay = ViewBindings.findChildViewById(rootView, id);
      if (ivAllDay == null) {
        break missingId;
      }

      id = R.id.linearTitle;
      LinearLayout linearTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearTitle == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.titleErrorMessage;
      TextView titleErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleErrorMessage == null) {
        break missingId;
      }

      id = R.id.warningTitle;
      ImageView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, which is what keeps every field non-null.
      return new FragmentCalendarBinding((ConstraintLayout) rootView, bgErr, dateMessage, edtDes, edtTitle, endDate, endTime, ivAllDay, linearTitle, startDate, startTime, titleErrorMessage, warningTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the dateMessage
    // example above yields a message ending in id/dateMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
