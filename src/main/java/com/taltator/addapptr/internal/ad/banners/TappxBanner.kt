/*
 * Wraps a Tappx banner for the BannerAd base class. loadInternal initializes the network through
 * TappxHelper, builds a FrameLayout that holds a Tappx banner view sized from the requested
 * BannerSize, and starts one load. The listener turns Tappx callbacks into the base class
 * notifications. getBannerView returns the container, so it is null before a load and after
 * unloadInternal, which detaches and destroys the banner.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.RestrictTo

import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.CollapsibleBannerOptions
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.ad.networkhelpers.TappxHelper
import com.tappx.sdk.android.TappxAdError
import com.tappx.sdk.android.TappxBannerListener

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class TappxBanner: BannerAd() {

    private var tappxBanner: com.tappx.sdk.android.TappxBanner? = null
    private var bannerContainer: FrameLayout? = null

    /**
     * Expand and click both report a pause for the ad; collapse reports nothing.
     */
    private fun createTappxBannerListener() = object : TappxBannerListener {
        override fun onBannerLoaded(banner: com.tappx.sdk.android.TappxBanner?) {
            notifyListenerThatAdWasLoaded()
        }

        override fun onBannerLoadFailed(banner: com.tappx.sdk.android.TappxBanner?, error: TappxAdError?) {
            // error is nullable, so a missing error reaches the listener as the text "null".
            notifyListenerThatAdFailedToLoad(error.toString())
        }

        override fun onBannerExpanded(banner: com.tappx.sdk.android.TappxBanner?) {
            notifyListenerPauseForAd()
        }

        override fun onBannerCollapsed(banner: com.tappx.sdk.android.TappxBanner?) {}

        override fun onBannerClicked(banner: com.tappx.sdk.android.TappxBanner?) {
            notifyListenerPauseForAd()
            notifyListenerThatAdWasClicked()
        }
    }

    override fun getBannerView(): View? = bannerContainer

    override fun loadInternal(
        activity: Activity,
        adId: String,
        size: BannerSize,
        collapsibleBannerPosition: CollapsibleBannerOptions.CollapsiblePosition?,
        waterfallId: String,
    ): Boolean {
        if (!TappxHelper.init(activity, adId)) return false
        bannerContainer = FrameLayout(activity)
        tappxBanner = com.tappx.sdk.android.TappxBanner(activity, adId)

        // Banner320x53 uses the Tappx 320x50 size and Banner768x90 uses 728x90. Any other size
        // reports a failure and returns false, after the container and banner view have already
        // been created.
        when (size) {
            BannerSize.Banner320x50, BannerSize.Banner320x53 -> tappxBanner?.setAdSize(com.tappx.sdk.android.TappxBanner.AdSize.BANNER_320x50)
            BannerSize.Banner768x90 -> tappxBanner?.setAdSize(com.tappx.sdk.android.TappxBanner.AdSize.BANNER_728x90)
            BannerSize.Banner300x250 -> tappxBanner?.setAdSize(com.tappx.sdk.android.TappxBanner.AdSize.BANNER_300x250)
            else -> {
                notifyListenerThatAdFailedToLoad("unsupported size")
                return false
            }
        }

        tappxBanner?.setListener(createTappxBannerListener())
        // Auto refresh is turned off, and loadAd below is the only request this call starts.
        tappxBanner?.setEnableAutoRefresh(false)
        // The banner is added to the container before loadAd, so getBannerView already returns a
        // view that holds it.
        bannerContainer?.addView(tappxBanner)
        tappxBanner?.loadAd()
        return true
    }

    override fun unloadInternal() {
        // The view is removed before the references are cleared, because removeView needs the same
        // banner instance.
        bannerContainer?.removeView(tappxBanner)
        bannerContainer = null
        tappxBanner?.destroy()
        tappxBanner = null
    }
}
