// Stand-in for the Vungle (Liftoff) ads SDK, which no registry serves: called members only; every load ends with "no fill".
package com.vungle.ads

import android.content.Context

class AdConfig

class VungleError(message: String) : Exception(message)

interface BaseAdListener {
    fun onAdLoaded(baseAd: BaseAd)
    fun onAdStart(baseAd: BaseAd)
    fun onAdImpression(baseAd: BaseAd)
    fun onAdEnd(baseAd: BaseAd)
    fun onAdClicked(baseAd: BaseAd)
    fun onAdLeftApplication(baseAd: BaseAd)
    fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError)
    fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError)
}

interface RewardedAdListener : BaseAdListener {
    fun onAdRewarded(baseAd: BaseAd)
}

abstract class BaseAd(val context: Context, val placementId: String, val adConfig: AdConfig) {
    /**
     * creativeId is always null and canPlayAd always false here; in the Vungle SDK they report the
     * loaded ad.
     */
    val creativeId: String? get() = null
    fun canPlayAd(): Boolean = false
}

class RewardedAd(context: Context, placementId: String, adConfig: AdConfig) : BaseAd(context, placementId, adConfig) {
    var adListener: RewardedAdListener? = null
    var userId: String? = null

    fun load(adMarkup: String?) {
        adListener?.onAdFailedToLoad(this, VungleError("no fill (Vungle stand-in)"))
    }
    fun play() {
        adListener?.onAdFailedToPlay(this, VungleError("no fill (Vungle stand-in)"))
    }
}
