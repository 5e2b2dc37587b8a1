// Stand-in for the FeedAd SDK, which no registry serves: called members only; every request ends with "no fill".
package com.feedad.android

import android.app.Activity
import android.content.Context

class FeedAdError(val errorMessage: String)

class FeedAdConfig private constructor(val userId: String?) {
    class Builder {
        private var userId: String? = null
        fun setUserId(userId: String?): Builder = apply { this.userId = userId }
        fun build(): FeedAdConfig = FeedAdConfig(userId)
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}

/** Options of one ad request. */
class AdRequestOptions(val keywords: List<String> = emptyList(), val contentUrl: String? = null)

interface InterstitialAdRequestListener {
    fun onAdLoaded(interstitialAdPresenter: InterstitialAdPresenter)
    fun onError(feedAdError: FeedAdError)
}

interface InterstitialAdPlaybackListener {
    fun onOpened()
    fun onPlacementComplete()
    fun onSkipped()
    fun onCanceled()
    fun onError(feedAdError: FeedAdError)
}

interface InterstitialAdPresenter {
    fun show(activity: Activity, listener: InterstitialAdPlaybackListener, closeOnComplete: Boolean)
}

class InterstitialAd internal constructor() {
    fun cancel() {}
}

object FeedAd {
    @JvmStatic fun canRequestAd(placementId: String): Boolean = true
    @JvmStatic fun setConfig(config: FeedAdConfig) {}
    @JvmStatic fun requestInterstitialAd(
        context: Context, placementId: String, listener: InterstitialAdRequestListener, options: AdRequestOptions?,
    ): InterstitialAd {
        // Every request fails with a no-fill error, called on the listener within this call, so
        // before the returned request object reaches the caller; the real SDK can deliver an ad.
        listener.onError(FeedAdError("no fill (FeedAd stand-in)"))
        return InterstitialAd()
    }
}
