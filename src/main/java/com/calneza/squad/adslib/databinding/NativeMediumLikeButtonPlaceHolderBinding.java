/*
 * Binds the native_medium_like_button_place_holder layout, whose root is a NativeAdView. The
 * binding exposes eleven children: plain views, a MediaView, a Guideline and three
 * ConstraintLayout containers. The inflate overloads create the layout and delegate to bind. bind
 * resolves each child by ID in a fixed order and throws a NullPointerException naming the first
 * one that is absent. An instance therefore always has every field set and a root that is a
 * NativeAdView.
 */
package com.calneza.squad.adslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calneza.squad.adslib.R;

public final class NativeMediumLikeButtonPlaceHolderBinding implements ViewBinding {
  /**
   * getRoot returns this as a NativeAdView rather than a plain ViewGroup, so callers can use
   * NativeAdView methods on it without casting.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final View adBody;

  @NonNull
  public final View adCallToAction;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final View adHeadline;

  /**
   * The one child typed as the ads library's MediaView; bind needs a view of that class at
   * ad_media, and callers get it without a cast.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final View adStars;

  @NonNull
  public final View cardIcon;

  /**
   * A ConstraintLayout Guideline, which is not drawn; it is exposed so its position can be read or
   * changed.
   */
  @NonNull
  public final Guideline glCenterVer;

  @NonNull
  public final ConstraintLayout lTitle;

  @NonNull
  public final ConstraintLayout middle;

  @NonNull
  public final View textView2;

  /**
   * Private; only bind creates instances, after all eleven lookups have returned views.
   */
  private NativeMediumLikeButtonPlaceHolderBinding(@NonNull NativeAdView rootView,
      @NonNull View adBody, @NonNull View adCallToAction, @NonNull ConstraintLayout adContainer,
      @NonNull View adHeadline, @NonNull MediaView adMedia, @NonNull View adStars,
      @NonNull View cardIcon, @NonNull Guideline glCenterVer, @NonNull ConstraintLayout lTitle,
      @NonNull ConstraintLayout middle, @NonNull View textView2) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adContainer = adContainer;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.cardIcon = cardIcon;
    this.glCenterVer = glCenterVer;
    this.lTitle = lTitle;
    this.middle = middle;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeMediumLikeButtonPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeMediumLikeButtonPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the NativeAdView root as the return value, which bind
    // casts. When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.native_medium_like_button_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeMediumLikeButtonPlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so a null result that breaks out leaves id pointing at
    // the missing view. Checks run from ad_body to textView2, and the first absent one is
    // reported.
    missingId: {
      id = R.id.ad_body;
      // Searches only the descendants of rootView; the NativeAdView root itself is never matched.
      View adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      View adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_container;
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      View adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      View adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      View cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.glCenterVer;
      Guideline glCenterVer = ViewBindings.findChildViewById(rootView, id);
      if (glCenterVer == null) {
        break missingId;
      }

      id = R.id.lTitle;
      ConstraintLayout lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.middle;
      ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.textView2;
      View textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if bind is
      // given a root that is not a NativeAdView.
      return new NativeMediumLikeButtonPlaceHolderBinding((NativeAdView) rootView, adBody,
          adCallToAction, adContainer, adHeadline, adMedia, adStars, cardIcon, glCenterVer, lTitle,
          middle, textView2);
    }
    // For example, if glCenterVer is absent, the message ends with "<package>:id/glCenterVer",
    // since getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
