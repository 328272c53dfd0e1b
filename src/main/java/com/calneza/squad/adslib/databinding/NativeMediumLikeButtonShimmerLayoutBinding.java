/*
 * Gives typed access to the native_medium_like_button_shimmer_layout, which has a ConstraintLayout
 * root holding one ShimmerFrameLayout. The inflate methods create the layout and call bind. bind
 * finds shimmer_view_container below the root, or throws a NullPointerException naming it.
 */
package com.calneza.squad.adslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calneza.squad.adslib.R;

public final class NativeMediumLikeButtonShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private NativeMediumLikeButtonShimmerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeMediumLikeButtonShimmerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeMediumLikeButtonShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root rather than parent, which bind
    // requires; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.native_medium_like_button_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeMediumLikeButtonShimmerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // shimmer_view_container is the only required child, so a break can only mean it is missing,
    // and id already holds its ID.
    missingId: {
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new NativeMediumLikeButtonShimmerLayoutBinding((ConstraintLayout) rootView,
          shimmerViewContainer);
    }
    // Reached only through the break; the full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
