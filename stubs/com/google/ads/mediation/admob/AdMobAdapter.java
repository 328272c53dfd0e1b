/* Stand-in for the Google Mobile Ads SDK: the AdMob network, keyed by its network-extras bundle. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
