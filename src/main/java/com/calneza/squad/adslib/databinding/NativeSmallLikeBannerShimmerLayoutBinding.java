/*
 * Inflates the small banner-like shimmer layout, or wraps one already inflated, and exposes its
 * root ConstraintLayout and its ShimmerFrameLayout child. Both inflate overloads pass the new root
 * to bind, which finds the child and is the only place an instance is constructed, so both fields
 * are always set.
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

public final class NativeSmallLikeBannerShimmerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    private NativeSmallLikeBannerShimmerLayoutBinding(@NonNull ConstraintLayout rootView,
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
    public static NativeSmallLikeBannerShimmerLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so layout params on the root tag are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeSmallLikeBannerShimmerLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done by the addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.native_small_like_banner_shimmer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeSmallLikeBannerShimmerLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw with id still set, so the message names the
        // shimmer_view_container resource.
        missingId: {
            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
            return new NativeSmallLikeBannerShimmerLayoutBinding((ConstraintLayout) rootView,
                    shimmerViewContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
