/*
 * Holds one rewarded ad unit's loaded ad and in-progress flag as observable LiveData.
 */
package com.calneza.squad.adslib.models

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.rewarded.RewardedAd

data class AdmobRewardedModel(val adsID: String) {
    var rewardAd = MutableLiveData<RewardedAd>()
    var isLoading = MutableLiveData(false)


}
