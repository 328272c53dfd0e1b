/*
 * Binds the small banner-like native-ad placeholder layout. It inflates the layout, or takes an
 * existing root, then looks up six child views by ID and keeps them with the root ConstraintLayout
 * in final fields. All construction goes through bind, which checks the children in a fixed order
 * and stops at the first one absent, so an instance never holds a null view.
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

import com.calneza.squad.adslib.R;

public final class NativeSmallLikeBannerPlaceHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View adBody;

    @NonNull
    public final View adHeadline;

    @NonNull
    public final View adStars;

    @NonNull
    public final View cardIcon;

    /**
     * This is the only child typed as ConstraintLayout; the others are kept as plain View, so
     * callers must cast them for anything more specific.
     */
    @NonNull
    public final ConstraintLayout middle;

    @NonNull
    public final View view2;

    private NativeSmallLikeBannerPlaceHolderBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull View adBody, @NonNull View adHeadline, @NonNull View adStars,
                                                    @NonNull View cardIcon, @NonNull ConstraintLayout middle, @NonNull View view2) {
        this.rootView = rootView;
        this.adBody = adBody;
        this.adHeadline = adHeadline;
        this.adStars = adStars;
        this.cardIcon = cardIcon;
        this.middle = middle;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeSmallLikeBannerPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeSmallLikeBannerPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.native_small_like_banner_place_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeSmallLikeBannerPlaceHolderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. A null result breaks out of this
        // block, skipping the remaining lookups and the return. For example, if ad_body and
        // ad_headline exist but ad_stars does not, id ends as R.id.ad_stars and the exception
        // names that resource.
        missingId: {
            id = R.id.ad_body;
            View adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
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

            id = R.id.cardIcon;
            View cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.middle;
            // A view with this ID that is not a ConstraintLayout makes the cast throw
            // ClassCastException. A missing view gives null, which passes the cast and takes the
            // break instead.
            ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            return new NativeSmallLikeBannerPlaceHolderBinding((ConstraintLayout) rootView, adBody,
                    adHeadline, adStars, cardIcon, middle, view2);
        }
        // Only reached through a break. The resource name of the last ID tried goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
