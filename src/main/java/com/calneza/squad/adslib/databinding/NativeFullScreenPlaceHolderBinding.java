/*
 * Holds references to the six views of the native_full_screen_place_holder layout, five plain
 * views and a CardView, under a ConstraintLayout root. inflate creates the layout and hands the
 * root to bind. bind checks the six IDs in order and either builds the instance or throws a
 * NullPointerException naming the first missing one.
 */
package com.calneza.squad.adslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calneza.squad.adslib.R;

public final class NativeFullScreenPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this ID; callers must cast
   * for type-specific calls. The same holds for the four View fields below.
   */
  @NonNull
  public final View adBadge;

  @NonNull
  public final View adBody;

  @NonNull
  public final View adCallToAction;

  @NonNull
  public final View adHeadline;

  @NonNull
  public final View adStars;

  @NonNull
  public final CardView cardView;

  /**
   * Private; instances come only from bind after every lookup has succeeded.
   */
  private NativeFullScreenPlaceHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View adBadge, @NonNull View adBody, @NonNull View adCallToAction,
      @NonNull View adHeadline, @NonNull View adStars, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.adBadge = adBadge;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adStars = adStars;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeFullScreenPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeFullScreenPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root rather than parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.native_full_screen_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeFullScreenPlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result that breaks out leaves the missing view's ID
    // ready for the message. If both ad_badge and cardView are absent, only ad_badge is reported.
    missingId: {
      id = R.id.ad_badge;
      View adBadge = ViewBindings.findChildViewById(rootView, id);
      if (adBadge == null) {
        break missingId;
      }

      id = R.id.ad_body;
      View adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      View adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      View adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      View adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new NativeFullScreenPlaceHolderBinding((ConstraintLayout) rootView, adBadge, adBody,
          adCallToAction, adHeadline, adStars, cardView);
    }
    // Reached only by a break; the resource name in package:id/entry form is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
