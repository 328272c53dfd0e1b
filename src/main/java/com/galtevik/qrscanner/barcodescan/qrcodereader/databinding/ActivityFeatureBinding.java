/*
 * Wraps the activity_feature layout so callers reach its views through typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * finds every required child by id, casts the root, and only then calls the private constructor; a
 * caller that already has an inflated root can call bind directly. Every field is final and set
 * once in the constructor, so any instance holds all twenty views and never changes them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * ViewBinding asks only for getRoot; everything else here is final fields and static factories.
 */
public final class ActivityFeatureBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; main holds the same
   * object as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final ConstraintLayout btnBarcode;

  @NonNull
  public final ConstraintLayout btnCalendar;

  @NonNull
  public final ConstraintLayout btnContact;

  @NonNull
  public final ConstraintLayout btnEmail;

  @NonNull
  public final ConstraintLayout btnMessage;

  /**
   * Unlike the other btn-prefixed fields, which are ConstraintLayout containers, this one is a
   * TextView, so bind needs a TextView or subclass under that id or the typed assignment throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ConstraintLayout btnQr;

  @NonNull
  public final ConstraintLayout btnSocial;

  @NonNull
  public final ConstraintLayout btnTelephone;

  @NonNull
  public final ConstraintLayout btnText;

  @NonNull
  public final ConstraintLayout btnWebsite;

  @NonNull
  public final ConstraintLayout btnWifi;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ConstraintLayout lTitle;

  /**
   * Not a separate child: bind assigns the root view itself here, so main and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtCreate;

  @NonNull
  public final TextView txtSelect;

  @NonNull
  public final TextView txtWelcome;

  /**
   * Private so that bind is the only way to build an instance, which means each argument has
   * already passed its null check.
   */
  private ActivityFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull ConstraintLayout btnBarcode,
      @NonNull ConstraintLayout btnCalendar, @NonNull ConstraintLayout btnContact,
      @NonNull ConstraintLayout btnEmail, @NonNull ConstraintLayout btnMessage,
      @NonNull TextView btnNext, @NonNull ConstraintLayout btnQr,
      @NonNull ConstraintLayout btnSocial, @NonNull ConstraintLayout btnTelephone,
      @NonNull ConstraintLayout btnText, @NonNull ConstraintLayout btnWebsite,
      @NonNull ConstraintLayout btnWifi, @NonNull FrameLayout frNative,
      @NonNull ConstraintLayout lTitle, @NonNull ConstraintLayout main, @NonNull TextView txtCreate,
      @NonNull TextView txtSelect, @NonNull TextView txtWelcome) {
    this.rootView = rootView;
    this.anim = anim;
    this.btnBarcode = btnBarcode;
    this.btnCalendar = btnCalendar;
    this.btnContact = btnContact;
    this.btnEmail = btnEmail;
    this.btnMessage = btnMessage;
    this.btnNext = btnNext;
    this.btnQr = btnQr;
    this.btnSocial = btnSocial;
    this.btnTelephone = btnTelephone;
    this.btnText = btnText;
    this.btnWebsite = btnWebsite;
    this.btnWifi = btnWifi;
    this.frNative = frNative;
    this.lTitle = lTitle;
    this.main = main;
    this.txtCreate = txtCreate;
    this.txtSelect = txtSelect;
    this.txtWelcome = txtWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as main, returned with the narrower ConstraintLayout type instead of View.
    return rootView;
  }

  @NonNull
  public static ActivityFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against; callers
    // that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater build layout params for that parent
    // without adding the view, and the adding is done by hand below. When attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order inside the labeled block, and the first lookup that
   * returns null breaks out past the constructor to the throw below. Example: if btnCalendar and
   * txtWelcome are both absent, only btnCalendar is reported, because the search stops at the
   * first gap.
   */
  @NonNull
  public static ActivityFeatureBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.btnBarcode;
      ConstraintLayout btnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcode == null) {
        break missingId;
      }

      id = R.id.btnCalendar;
      ConstraintLayout btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btnContact;
      ConstraintLayout btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      ConstraintLayout btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      ConstraintLayout btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnQr;
      ConstraintLayout btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.btnSocial;
      ConstraintLayout btnSocial = ViewBindings.findChildViewById(rootView, id);
      if (btnSocial == null) {
        break missingId;
      }

      id = R.id.btnTelephone;
      ConstraintLayout btnTelephone = ViewBindings.findChildViewById(rootView, id);
      if (btnTelephone == null) {
        break missingId;
      }

      id = R.id.btnText;
      ConstraintLayout btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btnWebsite;
      ConstraintLayout btnWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnWebsite == null) {
        break missingId;
      }

      id = R.id.btnWifi;
      ConstraintLayout btnWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnWifi == null) {
        break missingId;
      }

      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.lTitle;
      ConstraintLayout lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id keeps the lTitle value here. A root that is
      // not a ConstraintLayout throws ClassCastException at this line instead of the missing-view
      // exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtCreate;
      TextView txtCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreate == null) {
        break missingId;
      }

      id = R.id.txtSelect;
      TextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      id = R.id.txtWelcome;
      TextView txtWelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcome == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every non-null argument the
      // constructor declares is satisfied.
      return new ActivityFeatureBinding((ConstraintLayout) rootView, anim, btnBarcode, btnCalendar,
          btnContact, btnEmail, btnMessage, btnNext, btnQr, btnSocial, btnTelephone, btnText,
          btnWebsite, btnWifi, frNative, lTitle, main, txtCreate, txtSelect, txtWelcome);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName turns it
    // into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with the resource name,
    // for example one ending in id/btnNext.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
