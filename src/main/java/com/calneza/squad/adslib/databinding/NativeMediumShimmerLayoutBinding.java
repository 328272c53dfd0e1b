/*
 * Inflates the medium native-ad shimmer layout, or wraps one already inflated, and exposes its
 * root ConstraintLayout and its ShimmerFrameLayout as typed fields. Both inflate overloads hand
 * the new root to bind. Only bind finds the child view and constructs the object, so every
 * instance holds views that were checked to exist.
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

public final class NativeMediumShimmerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    private NativeMediumShimmerLayoutBinding(@NonNull ConstraintLayout rootView,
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
    public static NativeMediumShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeMediumShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // attaching the view. Attaching is done separately below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.native_medium_shimmer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeMediumShimmerLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block by break skips the return and reaches the throw, with id
        // still holding the ID that was not found.
        missingId: {
            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new NativeMediumShimmerLayoutBinding((ConstraintLayout) rootView,
                    shimmerViewContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
