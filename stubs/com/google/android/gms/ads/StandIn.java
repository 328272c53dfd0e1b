/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves.
 * This helper holds the rules every stand-in ad follows: a load with a non-empty ad unit id
 * succeeds on the main thread, one with an empty id fails as an invalid request; a full-screen ad,
 * once shown, reports shown and impression, then dismissed.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** How long a shown full-screen placeholder stays up before it is dismissed. */
    public static final long FULL_SCREEN_MILLIS = 2000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** The load result for this ad unit: null when the load succeeds. */
    public static LoadAdError loadError(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: empty ad unit id",
                    "com.google.android.gms.ads");
        }
        return null;
    }

    /** Shows a full-screen placeholder: shown and impression now, the reward if any, dismissed later. */
    public static void showFullScreen(FullScreenContentCallback callback, Runnable reward) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (reward != null) {
                reward.run();
            }
        });
        postDelayed(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        }, FULL_SCREEN_MILLIS);
    }
}
