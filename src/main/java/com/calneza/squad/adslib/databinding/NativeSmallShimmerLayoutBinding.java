/*
 * Inflates the small native-ad shimmer layout, or wraps an existing root, and exposes the root
 * ConstraintLayout and its ShimmerFrameLayout. It carries no nullness annotations, but bind still
 * guarantees both fields are set, because it throws rather than construct with a missing child.
 */
package com.calneza.squad.adslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calneza.squad.adslib.R;

public final class NativeSmallShimmerLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ShimmerFrameLayout shimmerViewContainer;

    private NativeSmallShimmerLayoutBinding(ConstraintLayout rootView,
                                             ShimmerFrameLayout shimmerViewContainer) {
        this.rootView = rootView;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NativeSmallShimmerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeSmallShimmerLayoutBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. If attachToParent is true, parent must be non-null
        // for the addView below.
        View root = inflater.inflate(R.layout.native_small_shimmer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NativeSmallShimmerLayoutBinding bind(View rootView) {
        int id;
        // A null lookup breaks out of this block to the throw, with id still holding
        // R.id.shimmer_view_container.
        missingId: {
            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a ConstraintLayout.
            return new NativeSmallShimmerLayoutBinding((ConstraintLayout) rootView,
                    shimmerViewContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
