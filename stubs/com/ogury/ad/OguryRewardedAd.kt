// Stand-in for the Ogury ads SDK, which no registry serves: called members only; every load ends with "no fill".
package com.ogury.ad

import android.content.Context

class OguryAdError(message: String) : Exception(message)

class OguryReward(val name: String?, val value: String?)

interface OguryRewardedAdListener {
    fun onAdLoaded(ad: OguryRewardedAd)
    fun onAdError(ad: OguryRewardedAd, error: OguryAdError)
    fun onAdImpression(ad: OguryRewardedAd)
    fun onAdClicked(ad: OguryRewardedAd)
    fun onAdRewarded(ad: OguryRewardedAd, reward: OguryReward)
    fun onAdClosed(ad: OguryRewardedAd)
}

class OguryRewardedAd(val context: Context, val adUnitId: String) {
    var listener: OguryRewardedAdListener? = null
    val isLoaded: Boolean get() = false

    fun load() {
        listener?.onAdError(this, OguryAdError("no fill (Ogury stand-in)"))
    }
    fun show() {}
}
