/*
 * Forwards Melsalix banner events for content ads to optional callbacks held in private
 * properties, and logs each event under the "MelsaLix" tag. Unlike BannerAdListener, it passes no
 * analytics to its targeting base, and its click callback receives no view.
 */
package com.cyreza.ads.data.listener

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.cyreza.ads.data.service.BaseAdTargeting
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAdListener
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAdView
import com.melsalix.adIntegration.exceptions.MelsalixException

import timber.log.Timber

/**
 * A callback that has not been assigned is skipped when its event arrives.
 * Analytics passed to BaseAdTargeting is null here.
 */
class ContentAdListener protected constructor() : MelsalixBannerAdListener, BaseAdTargeting(null) {
    /**
     * All six callbacks start as null and are private. While one stays null, its event only
     * produces the log line.
     */
    private var onAdLoadComplete: ((MelsalixBannerAdView) -> Unit)? = null
    private var onAdFailed: ((MelsalixException) -> Unit)? = null
    private var onAdOpened: (() -> Unit)? = null
    private var onAdClosed: (() -> Unit)? = null
    private var onAdClickedComplete: (() -> Unit)? = null
    private var onAdImpression: (() -> Unit)? = null

    override fun onAdClicked(melsalixBannerAdView: MelsalixBannerAdView) {
        // The callback runs before the log line, the reverse of BannerAdListener, so a throwing
        // callback skips the log. The clicked view is not passed on.
        onAdClickedComplete?.invoke()
        Timber.tag("MelsaLix").d("Content Ad Clicked")
    }

    override fun onAdClosed(melsalixBannerAdView: MelsalixBannerAdView) {
        onAdClosed?.invoke()
        Timber.tag("MelsaLix").d("Content Ad Closed")
    }

    override fun onAdFailedToLoad(
        melsalixBannerAdView: MelsalixBannerAdView,
        e: MelsalixException
    ) {
        onAdFailed?.invoke(e)
        Timber.tag("MelsaLix").d("Content Ad Failed To Load with exception $e")
    }

    override fun onAdImpression(melsalixBannerAdView: MelsalixBannerAdView) {
        onAdImpression?.invoke()
        Timber.tag("MelsaLix").d("Content Ad Impression")
    }

    override fun onAdLoaded(banner: MelsalixBannerAdView) {
        onAdLoadComplete?.invoke(banner)
        Timber.tag("MelsaLix").d("Content Ad Loaded")
    }

    override fun onAdOpened(melsalixBannerAdView: MelsalixBannerAdView) {
        onAdOpened?.invoke()
        Timber.tag("MelsaLix").d("Content Ad Opened")
    }

    /**
     * The builder comes from a BaseAdTargeting base that was constructed with null analytics.
     */
    override fun onAdRequestBuild(): AdManagerAdRequest.Builder {
        return createAdRequestBuilder()
    }
}
