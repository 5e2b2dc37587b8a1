/*
 * Receives Melsalix banner callbacks and hands each one to a lambda given at construction. Only
 * load and click pass the banner view on, and only failure passes the exception. Ad request
 * building is delegated to the inherited createAdRequestBuilder, whose BaseAdTargeting base is
 * given the analytics instance.
 */
package com.cyreza.ads.data.listener

import com.belderex.core.analytics.CyreZaAnalytics
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.cyreza.ads.data.service.BaseAdTargeting
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAdListener
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAdView
import com.melsalix.adIntegration.exceptions.MelsalixException

import timber.log.Timber

/**
 * Adapts Melsalix banner events to constructor lambdas. Each event is logged under the
 * "MelsaLix" tag before its lambda runs, so the log line appears even if the lambda throws.
 */
class BannerAdListener(
    analytics: CyreZaAnalytics,
    private val onAdLoadComplete: (MelsalixBannerAdView) -> Unit,
    private val onAdFailed: (MelsalixException) -> Unit,
    private val onAdOpened: () -> Unit,
    private val onAdClosed: () -> Unit,
    private val onAdClickedComplete: (MelsalixBannerAdView) -> Unit,
    private val onAdImpression: () -> Unit
) : MelsalixBannerAdListener, BaseAdTargeting(analytics) {

    override fun onAdClicked(melsalixBannerAdView: MelsalixBannerAdView) {
        Timber.tag("MelsaLix").d("Banner Ad Clicked")
        onAdClickedComplete.invoke(melsalixBannerAdView)
    }

    /**
     * Inside this override, onAdClosed names the constructor lambda property, not the method, so
     * the call does not recurse; onAdImpression and onAdOpened resolve the same way.
     */
    override fun onAdClosed(melsalixBannerAdView: MelsalixBannerAdView) {
        Timber.tag("MelsaLix").d("Banner Ad Closed")
        onAdClosed.invoke()
    }

    override fun onAdFailedToLoad(
        melsalixBannerAdView: MelsalixBannerAdView,
        e: MelsalixException
    ) {
        // The exception is written into the log through its string form, and the same instance
        // goes to onAdFailed.
        Timber.tag("MelsaLix").d("Banner Ad Failed To Load with exception $e")
        onAdFailed.invoke(e)
    }

    override fun onAdImpression(melsalixBannerAdView: MelsalixBannerAdView) {
        Timber.tag("MelsaLix").d("Banner Ad Impression")
        onAdImpression.invoke()
    }

    override fun onAdLoaded(banner: MelsalixBannerAdView) {
        Timber.tag("MelsaLix").d("Banner Ad Loaded")
        onAdLoadComplete.invoke(banner)
    }

    override fun onAdOpened(melsalixBannerAdView: MelsalixBannerAdView) {
        Timber.tag("MelsaLix").d("Banner Ad Opened")
        onAdOpened.invoke()
    }

    /**
     * Delegates to the inherited builder so banner requests get the same targeting setup as the
     * other listeners that extend BaseAdTargeting.
     */
    override fun onAdRequestBuild(): AdManagerAdRequest.Builder {
        return createAdRequestBuilder()
    }
}
