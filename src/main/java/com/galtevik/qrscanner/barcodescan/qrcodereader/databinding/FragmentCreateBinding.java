/*
 * Binds the fragment_create layout to four typed views under a ConstraintLayout root: two
 * TextView, a LinearLayout and a ViewPager2. inflate builds the tree and passes it to bind, which
 * resolves each id in turn and either builds the binding or throws, naming the first missing id.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

public final class FragmentCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabBarcode;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tabQrCode;

  /**
   * Typed as ViewPager2 so callers can attach an adapter or change pages without casting.
   */
  @NonNull
  public final ViewPager2 vpMain;

  private FragmentCreateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabBarcode,
      @NonNull LinearLayout tabLayout, @NonNull TextView tabQrCode, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.tabBarcode = tabBarcode;
    this.tabLayout = tabLayout;
    this.tabQrCode = tabQrCode;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the new root, and any parent only
    // contributes layout parameters. Attaching happens on the next line when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was missing;
    // the four views are checked in the order written.
    missingId: {
      id = R.id.tabBarcode;
      TextView tabBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tabBarcode == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabQrCode;
      TextView tabQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tabQrCode == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Requires the top view of the layout to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new FragmentCreateBinding((ConstraintLayout) rootView, tabBarcode, tabLayout, tabQrCode,
          vpMain);
    }
    // For example, a layout lacking vp_main passes the three earlier checks and leaves id at
    // R.id.vp_main, so the exception message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
