// Stand-in for the Tappx ads SDK, which no registry serves: called members only; every load ends with "no fill".
package com.tappx.sdk.android

import android.content.Context
import android.widget.FrameLayout

enum class TappxAdError { NO_FILL, NETWORK_ERROR, INTERNAL_ERROR, DEVELOPER_ERROR }

interface TappxBannerListener {
    fun onBannerLoaded(banner: TappxBanner?)
    fun onBannerLoadFailed(banner: TappxBanner?, error: TappxAdError?)
    fun onBannerClicked(banner: TappxBanner?)
    fun onBannerExpanded(banner: TappxBanner?)
    fun onBannerCollapsed(banner: TappxBanner?)
}

class TappxBanner(context: Context, val appKey: String) : FrameLayout(context) {
    enum class AdSize { SMART_BANNER, BANNER_320x50, BANNER_728x90, BANNER_300x250 }

    private var listener: TappxBannerListener? = null

    fun setAdSize(size: AdSize) {}
    fun setListener(listener: TappxBannerListener?) {
        this.listener = listener
    }
    fun setEnableAutoRefresh(enabled: Boolean) {}
    /**
     * Calls onBannerLoadFailed synchronously inside loadAd, unlike the Tappx SDK, which reports
     * the result later, after its ad request.
     */
    fun loadAd() {
        listener?.onBannerLoadFailed(this, TappxAdError.NO_FILL)
    }
    fun destroy() {}
}

interface TappxInterstitialListener {
    fun onInterstitialLoaded(interstitial: TappxInterstitial?)
    fun onInterstitialLoadFailed(interstitial: TappxInterstitial?, error: TappxAdError?)
    fun onInterstitialShown(interstitial: TappxInterstitial?)
    fun onInterstitialClicked(interstitial: TappxInterstitial?)
    fun onInterstitialDismissed(interstitial: TappxInterstitial?)
}

class TappxInterstitial(val context: Context, val appKey: String) {
    private var listener: TappxInterstitialListener? = null
    val isReady: Boolean get() = false

    fun setAutoShowWhenReady(autoShow: Boolean) {}
    fun setListener(listener: TappxInterstitialListener?) {
        this.listener = listener
    }
    /**
     * The failure callback here also runs before loadAd returns.
     */
    fun loadAd() {
        listener?.onInterstitialLoadFailed(this, TappxAdError.NO_FILL)
    }
    fun show() {}
    fun destroy() {}
}
