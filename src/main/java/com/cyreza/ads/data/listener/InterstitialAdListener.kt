package com.cyreza.ads.data.listener

import com.belderex.core.analytics.CyreZaAnalytics
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.cyreza.ads.data.service.BaseAdTargeting
import com.melsalix.adIntegration.AdFormats.MelsalixInterstitialAdListener
import com.melsalix.adIntegration.AdFormats.MelsalixInterstitialAdView
import com.melsalix.adIntegration.exceptions.MelsalixException

import timber.log.Timber

/**
 * Listener implementation for handling Melsalix Interstitial Ad events.
 *
 * This class implements the [MelsalixInterstitialAdListener] interface and handles
 * various events that can occur during the lifecycle of an interstitial ad.
 *
 * @property onAdLoadedComplete Callback function invoked when an ad is successfully loaded
 * @property onAdFailed Callback function invoked when ad loading or showing fails
 * @property onAdClosed Callback function invoked when the ad is closed by the user
 * @property onAdClickedComplete Callback function invoked when the ad is clicked
 * @property onAdImpression Callback function invoked when an ad impression is recorded
 * @param analytics Analytics tracking interface passed to BaseAdTargeting
 */
class InterstitialAdListener(
    analytics: CyreZaAnalytics,
    private val onAdLoadedComplete: (MelsalixInterstitialAdView?) -> Unit,
    private val onAdFailed: (Throwable?) -> Unit,
    private val onAdClosed: () -> Unit,
    private val onAdClickedComplete: (MelsalixInterstitialAdView) -> Unit,
    private val onAdImpression: () -> Unit,
) : MelsalixInterstitialAdListener, BaseAdTargeting(analytics) {

    /**
     * Called when the ad request has failed to load an ad.
     *
     * @param interstitial The [MelsalixInterstitialAdView] that might represent the failed ad.
     * @param exception The [MelsalixException] that might have triggered the ad failed callback.
     */
    override fun onAdFailedToLoad(
        interstitial: MelsalixInterstitialAdView?,
        exception: MelsalixException?,
    ) {
        // The exception may be null. The message then logs as "null", and onAdFailed receives
        // null.
        Timber.tag("MelsaLix").e("InterstitialAd Failed to load ad: ${exception?.message}")
        onAdFailed.invoke(exception)
    }

    /**
     * Called when the ad request has loaded an ad. Registers a full screen content
     * callback on the loaded ad that forwards its events to the callbacks of this listener.
     *
     * @param interstitial The [MelsalixInterstitialAdView] that loaded the ad.
     */
    override fun onAdLoaded(interstitial: MelsalixInterstitialAdView?) {
        Timber.tag("MelsaLix").d("InterstitialAd Ad loaded successfully")
        // This runs even when interstitial is null. The full-screen callback is attached only
        // after this lambda returns.
        onAdLoadedComplete.invoke(interstitial)
        // For a null interstitial, no full-screen events are forwarded.
        if (interstitial != null) {
            // If adView is null, click, dismiss, show-failure and impression events never reach
            // this listener.
            interstitial.adView?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    Timber.tag("MelsaLix").d("InterstitialAd Ad clicked")
                    // Passes the captured interstitial, the same instance given to onAdLoaded.
                    onAdClickedComplete.invoke(interstitial)
                }

                override fun onAdDismissedFullScreenContent() {
                    Timber.tag("MelsaLix").d("InterstitialAd Ad dismissed")
                    onAdClosed.invoke()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Timber.tag("MelsaLix").e("InterstitialAd Failed to show full screen content: ${adError.message}")
                    // The AdError is wrapped in a plain Throwable carrying only its message, so
                    // its error code is lost. onAdFailed receives both load and show failures and
                    // cannot tell them apart by type.
                    onAdFailed.invoke(Throwable(adError.message))
                }

                override fun onAdImpression() {
                    Timber.tag("MelsaLix").d("InterstitialAd Ad impression recorded")
                    onAdImpression.invoke()
                }
            }
        }
    }

    /**
     * Called before building the ad request.
     *
     * @return The [AdManagerAdRequest.Builder] used for constructing the ad request.
     */
    override fun onAdRequestBuild(): AdManagerAdRequest.Builder {
        return createAdRequestBuilder()
    }
}
