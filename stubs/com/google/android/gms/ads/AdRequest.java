/* Stand-in for the Google Mobile Ads SDK: an ad request. */
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final int httpTimeoutMillis;
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Builder builder) {
        httpTimeoutMillis = builder.httpTimeoutMillis;
        networkExtras = builder.networkExtras;
    }

    public int getHttpTimeoutMillis() {
        return httpTimeoutMillis;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    /**
     * The builder in this stub keeps only the HTTP timeout and network extras, unlike the SDK's,
     * which also takes keywords and a content URL.
     */
    public static class Builder {
        private int httpTimeoutMillis = 60000;
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder setHttpTimeoutMillis(int millis) {
            httpTimeoutMillis = millis;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
