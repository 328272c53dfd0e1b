/*
 * Holds one native ad unit's loaded ad and in-progress flag as observable LiveData.
 */
package com.calneza.squad.adslib.models

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.nativead.NativeAd

data class AdmobNativeModel(val adsID: String) {
    var nativeAd = MutableLiveData<NativeAd>()
    var isLoading = MutableLiveData(false)


}
