/*
 * Binds the activity_success_generate layout to a holder of typed view references. inflate builds
 * the layout and always passes its root to bind, which resolves 24 child views by ID in a fixed
 * order and keeps the root itself as main. The first ID that is not found ends the lookups, and
 * its resource name is reported in a NullPointerException; no holder is built in that case. Once
 * constructed, the holder's fields never change, and getRoot returns the same ConstraintLayout
 * that main refers to.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Every field is final and non-null once built, because bind constructs an instance only after
 * each lookup has returned a view.
 */
public final class ActivitySuccessGenerateBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barcodeInfor;

  @NonNull
  public final TextView codeType;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView imgCategory;

  /**
   * Declared as TextView, so bind throws ClassCastException if the layout puts a view of another
   * class under this ID; the same holds for imgSave and imgShare.
   */
  @NonNull
  public final TextView imgCopy;

  @NonNull
  public final TextView imgSave;

  @NonNull
  public final TextView imgShare;

  @NonNull
  public final ConstraintLayout lAds;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutType;

  /**
   * Assigned from the root view by a cast, with no ID lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvCodeDetail;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final View viewLine;

  /**
   * Private: the only caller is bind, which passes references it has already checked for null, in
   * the same order as the parameters.
   */
  private ActivitySuccessGenerateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barcodeInfor, @NonNull TextView codeType, @NonNull TextView content,
      @NonNull ImageView expand, @NonNull FrameLayout frBanner, @NonNull FrameLayout frNative,
      @NonNull AppCompatImageView imgBack, @NonNull ImageView imgCategory,
      @NonNull TextView imgCopy, @NonNull TextView imgSave, @NonNull TextView imgShare,
      @NonNull ConstraintLayout lAds, @NonNull LinearLayout layoutAction,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutType,
      @NonNull ConstraintLayout main, @NonNull ImageView more, @NonNull ImageView qrImage,
      @NonNull ConstraintLayout toolBar, @NonNull TextView tvCodeDetail, @NonNull TextView tvDone,
      @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull TextView txtContent,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.barcodeInfor = barcodeInfor;
    this.codeType = codeType;
    this.content = content;
    this.expand = expand;
    this.frBanner = frBanner;
    this.frNative = frNative;
    this.imgBack = imgBack;
    this.imgCategory = imgCategory;
    this.imgCopy = imgCopy;
    this.imgSave = imgSave;
    this.imgShare = imgShare;
    this.lAds = lAds;
    this.layoutAction = layoutAction;
    this.layoutContent = layoutContent;
    this.layoutType = layoutType;
    this.main = main;
    this.more = more;
    this.qrImage = qrImage;
    this.toolBar = toolBar;
    this.tvCodeDetail = tvCodeDetail;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.txtContent = txtContent;
    this.viewLine = viewLine;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout because bind has already cast it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no container
   * layout params.
   */
  @NonNull
  public static ActivitySuccessGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only shapes the layout params; the root
   * is then added with addView when attachToParent is true, which requires a non-null parent. Any
   * missing ID in the layout makes this throw through bind.
   */
  @NonNull
  public static ActivitySuccessGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_success_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first ID not found, ClassCastException if a found view or
   * the root has a different class from what is expected, and returns a fully populated holder
   * otherwise.
   */
  @NonNull
  public static ActivitySuccessGenerateBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left by break it still names the view that
    // failed.
    int id;
    // A labeled block gives one shared error path: each failed check breaks here, and only the
    // final return leaves the block normally.
    missingId: {
      id = R.id.barcodeInfor;
      // The search runs over the views beneath rootView and yields null when nothing has this ID,
      // which is what the check below catches.
      LinearLayout barcodeInfor = ViewBindings.findChildViewById(rootView, id);
      if (barcodeInfor == null) {
        break missingId;
      }

      id = R.id.codeType;
      TextView codeType = ViewBindings.findChildViewById(rootView, id);
      if (codeType == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.frBanner;
      FrameLayout frBanner = ViewBindings.findChildViewById(rootView, id);
      if (frBanner == null) {
        break missingId;
      }

      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCategory;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      TextView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgSave;
      TextView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.imgShare;
      TextView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.lAds;
      ConstraintLayout lAds = ViewBindings.findChildViewById(rootView, id);
      if (lAds == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutType;
      ConstraintLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      // This cast, not a lookup, produces main; it runs only after the first 15 lookups succeed,
      // so a wrong root type is reported only if those views exist.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCodeDetail;
      TextView tvCodeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeDetail == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed; the root appears twice, as rootView and as main,
      // matching the constructor's parameter order.
      return new ActivitySuccessGenerateBinding((ConstraintLayout) rootView, barcodeInfor, codeType,
          content, expand, frBanner, frNative, imgBack, imgCategory, imgCopy, imgSave, imgShare,
          lAds, layoutAction, layoutContent, layoutType, main, more, qrImage, toolBar, tvCodeDetail,
          tvDone, tvTitle, tvType, txtContent, viewLine);
    }
    // Converts the integer ID held in id into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout missing both qrImage and tvDone reports only qrImage, because qrImage
    // is looked up first and the method stops at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
