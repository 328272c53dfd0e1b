/* Stand-in for the Google Mobile Ads SDK: initialisation status per adapter. */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
