/*
 * Pairs an ad unit ID with the AdView shown for it.
 */
package com.calneza.squad.adslib.models

import com.google.android.gms.ads.AdView

data class AdmobBannerCollapsibleModel(val adsID: String) {
    var adView: AdView? = null


}
