/*
 * Binds the small native-ad placeholder layout, either inflating it or wrapping an existing root.
 * It holds eight child views, including a Guideline and a ConstraintLayout, beside the root
 * ConstraintLayout. The inflate overloads feed their root to bind. bind looks up each child in a
 * fixed order and either builds the instance with all of them or throws naming the first one
 * missing. The views therefore exist before the constructor runs, and it stores them without
 * checks.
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

import com.calneza.squad.adslib.R;

public final class NativeSmallPlaceHolderBinding implements ViewBinding {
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
     * Kept as a Guideline rather than a View. bind casts the found view, which throws
     * ClassCastException if the layout gives this ID to another type.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ConstraintLayout middle;

    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    private NativeSmallPlaceHolderBinding(@NonNull ConstraintLayout rootView, @NonNull View adBody,
                                          @NonNull View adHeadline, @NonNull View adStars, @NonNull View cardIcon,
                                          @NonNull Guideline guideline2, @NonNull ConstraintLayout middle, @NonNull View view,
                                          @NonNull View view2) {
        this.rootView = rootView;
        this.adBody = adBody;
        this.adHeadline = adHeadline;
        this.adStars = adStars;
        this.cardIcon = cardIcon;
        this.guideline2 = guideline2;
        this.middle = middle;
        this.view = view;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeSmallPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so layout params in the root tag are not resolved against a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeSmallPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params but never attached by the inflater. With
        // attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.native_small_place_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeSmallPlaceHolderBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, and any null breaks here, skipping all later lookups. For
        // example, if the first seven children are found but view2 is absent, id ends as
        // R.id.view2 and only that name appears in the exception.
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

            id = R.id.guideline2;
            // A missing view yields null and breaks normally. A view of another type with this ID
            // throws ClassCastException here instead.
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.middle;
            ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            return new NativeSmallPlaceHolderBinding((ConstraintLayout) rootView, adBody, adHeadline,
                    adStars, cardIcon, guideline2, middle, view, view2);
        }
        // Reached only by a break. getResourceName turns the remembered ID into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
