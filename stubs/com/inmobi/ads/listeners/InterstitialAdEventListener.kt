// Stand-in for the InMobi ads SDK, which is not on the class path: called members only; every load ends with "no fill".
package com.inmobi.ads.listeners

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial

interface InterstitialAdEventListener {
    fun onAdLoadSucceeded(ad: InMobiInterstitial, info: AdMetaInfo) {}
    fun onAdLoadFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {}
    fun onAdDisplayed(ad: InMobiInterstitial, info: AdMetaInfo) {}
    fun onAdDisplayFailed(ad: InMobiInterstitial) {}
    fun onAdDismissed(ad: InMobiInterstitial) {}
    fun onAdClicked(ad: InMobiInterstitial, params: Map<Any, Any>) {}
    fun onRewardsUnlocked(ad: InMobiInterstitial, rewards: Map<Any, Any>) {}
}
