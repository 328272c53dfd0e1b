/*
 * Binds the fragment_history layout: a root LinearLayout holding two TextView tabs, a LinearLayout
 * tab container and a ViewPager2. inflate builds the tree and passes it to bind, which resolves
 * the four children by id in field order. It constructs the holder only when all four exist, and
 * otherwise throws naming the first one it could not find.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabCreate;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tabScan;

  @NonNull
  public final ViewPager2 vpMain;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tabCreate,
      @NonNull LinearLayout tabLayout, @NonNull TextView tabScan, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.tabCreate = tabCreate;
    this.tabLayout = tabLayout;
    this.tabScan = tabScan;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached below only when asked; a true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run tabCreate, tab_layout, tabScan, vp_main. If only vp_main is missing, the first
    // three succeed and the exception names vp_main.
    missingId: {
      id = R.id.tabCreate;
      // findChildViewById returns null when no descendant of rootView has this id.
      TextView tabCreate = ViewBindings.findChildViewById(rootView, id);
      if (tabCreate == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabScan;
      TextView tabScan = ViewBindings.findChildViewById(rootView, id);
      if (tabScan == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only with all four references non-null; a non-LinearLayout root throws
      // ClassCastException at this cast.
      return new FragmentHistoryBinding((LinearLayout) rootView, tabCreate, tabLayout, tabScan,
          vpMain);
    }
    // getResourceName gives the package:type/entry form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
