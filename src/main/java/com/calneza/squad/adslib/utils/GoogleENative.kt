package com.calneza.squad.adslib.utils

import androidx.annotation.LayoutRes
import com.calneza.squad.adslib.R

/**
 * The native ad styles: each has the shimmer shown while the ad loads, and the place-holder
 * template the ad is shown in when the caller gives no layout of its own.
 */
enum class GoogleENative(@LayoutRes val shimmerLayout: Int, @LayoutRes val placeHolderLayout: Int) {
    UNIFIED_SMALL(R.layout.native_small_shimmer_layout, R.layout.native_small_place_holder),
    UNIFIED_MEDIUM(R.layout.native_medium_shimmer_layout, R.layout.native_medium_place_holder),
    UNIFIED_FULL_SCREEN(R.layout.native_full_screen_shimmer, R.layout.native_full_screen_place_holder),
    UNIFIED_SMALL_LIKE_BANNER(
        R.layout.native_small_like_banner_shimmer_layout,
        R.layout.native_small_like_banner_place_holder
    ),
    UNIFIED_MEDIUM_LIKE_BUTTON(
        R.layout.native_medium_like_button_shimmer_layout,
        R.layout.native_medium_like_button_place_holder
    )
}
