// Stand-in for the Smaato SDK (rewarded), which no registry serves: called members only; every load ends with "no fill".
package com.smaato.sdk.rewarded

enum class RewardedError { NO_AD_AVAILABLE, INVALID_REQUEST, NETWORK_ERROR, INTERNAL_ERROR, CREATIVE_RESOURCE_EXPIRED, AD_UNLOADED }

class RewardedRequestError(val rewardedError: RewardedError, val adSpaceId: String?)

interface RewardedInterstitialAd {
    val creativeId: String?
    fun showAd()
}

interface EventListener {
    fun onAdLoaded(interstitialAd: RewardedInterstitialAd)
    fun onAdFailedToLoad(interstitialRequestError: RewardedRequestError)
    fun onAdError(interstitialAd: RewardedInterstitialAd, error: RewardedError)
    fun onAdClosed(interstitialAd: RewardedInterstitialAd)
    fun onAdClicked(interstitialAd: RewardedInterstitialAd)
    fun onAdStarted(interstitialAd: RewardedInterstitialAd)
    fun onAdReward(interstitialAd: RewardedInterstitialAd)
    fun onAdTTLExpired(interstitialAd: RewardedInterstitialAd)
}

object RewardedInterstitial {
    /**
     * Reports the failure synchronously, before loadAd returns, unlike the Smaato SDK, which calls
     * back after its network request.
     */
    @JvmStatic fun loadAd(adSpaceId: String, listener: EventListener) {
        listener.onAdFailedToLoad(RewardedRequestError(RewardedError.NO_AD_AVAILABLE, adSpaceId))
    }
}
