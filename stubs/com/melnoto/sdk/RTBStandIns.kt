// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain, no network: every ad request answers "no fill".
package com.melnoto.sdk

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.melnoto.sdk.model.BidResponse
import com.melnoto.sdk.protocols.RTBDSP
import com.melnoto.sdk.protocols.RTBDSPInterstitialProtocol
import com.melnoto.sdk.request.AdRequestCallback
import com.melnoto.sdk.request.RequestManager
import com.melnoto.sdk.request.SignalsLoadCallback

/** Signals of one DSP arrive here. */
interface RTBDSPDelegate {
    fun onSignalCollectionFailed(dsp: RTBDSP, error: String)
    fun onSignalsCollected(dsp: RTBDSP, signals: Map<String, Any>)
}

/** Placement and app of a request. */
open class RTBAbstractRequestConfiguration(val placementId: Int, val bundleId: String) {
    /** Account id of the app's supply chain (schain) node, when the app has one. */
    var supplyChainAccountId: String? = null

    override fun toString(): String = "${javaClass.simpleName}(placementId=$placementId, bundleId='$bundleId')"
}

class RTBBannerRequestConfiguration(placementId: Int, bundleId: String) :
    RTBAbstractRequestConfiguration(placementId, bundleId)

class RTBFullscreenRequestConfiguration(placementId: Int, bundleId: String, val forceCloseButton: Boolean = false) :
    RTBAbstractRequestConfiguration(placementId, bundleId)

/** Banner size in dp. */
class RTBBannerSize(val width: Int, val height: Int) {
    companion object {
        fun defaultSize() = RTBBannerSize(320, 50)
    }
}

/** What RTBBannerView reports to the app. */
interface RTBBannerViewDelegate {
    fun bannerViewDidReceiveAd(bannerView: RTBBannerView, bidInfo: RTBBidInfo, networkName: String)
    fun bannerViewDidFailToReceiveAd(bannerView: RTBBannerView, error: String, networkName: String)
    fun bannerViewDidRecordClick(bannerView: RTBBannerView, networkName: String)
    fun bannerViewDidPauseForAd(bannerView: RTBBannerView, networkName: String)
    fun bannerViewDidResumeAfterAd(bannerView: RTBBannerView, networkName: String)
    fun bannerViewDidFailToRender(error: String, networkName: String)
}

/** What an RTBFullscreenAd reports to the app. */
interface RTBFullscreenDelegate {
    fun fullscreenAdDidReceiveAd(fullscreenAd: RTBFullscreenAd, bidInfo: RTBBidInfo, networkName: String)
    fun fullscreenAdDidFailToReceiveAd(fullscreenAd: RTBFullscreenAd, error: String, networkName: String)
    fun fullscreenAdDidPauseForAd(fullscreenAd: RTBFullscreenAd, networkName: String)
    fun fullscreenAdDidResumeAfterAd(fullscreenAd: RTBFullscreenAd, networkName: String)
    fun fullscreenAdDidRecordClick(fullscreenAd: RTBFullscreenAd, networkName: String)
}

/** An interstitial; with the stand-in request manager it never receives an ad. */
class RTBFullscreenAd(val context: Context) {
    var delegate: RTBFullscreenDelegate? = null
    var dspAdapters: List<RTBDSPInterstitialProtocol>? = null
    internal val loader = RequestManager()

    /** Requests an interstitial; the stand-in request manager answers no fill, reported to the delegate. */
    fun load(configuration: RTBFullscreenRequestConfiguration) {
        loader.setCallback(object : AdRequestCallback {
            override fun onSuccess(response: BidResponse) {}
            override fun onFailure(errorMessage: String) {
                delegate?.fullscreenAdDidFailToReceiveAd(this@RTBFullscreenAd, errorMessage, "Brightwave")
            }
        })
        SignalsLoadCallback(configuration, emptyMap(), loader).invoke()
    }

    /** Shows a loaded ad; there is never one. */
    fun show(activity: Activity): Boolean = false
}

/** A parsed native ad. */
class RTBNativeAd(
    val title: String?,
    val body: String?,
    val sponsoredBy: String?,
    val mainImageUrl: String?,
    val iconUrl: String?,
    val rating: Int?,
    val callToAction: String?,
    val clickUrl: String,
    val clickTrackers: List<String>,
    val impressionTrackers: List<String>,
) {
    var interactionDelegate: RTBNativeAdInteractionDelegate? = null

    /** Lets the ad track clicks and impressions on the app's layout. */
    fun registerViewForInteraction(layout: ViewGroup) {}
}

/** Native ad clicks and impressions. */
interface RTBNativeAdInteractionDelegate {
    fun nativeAdDidRecordClick(nativeAd: RTBNativeAd, networkName: String)
    fun nativeAdDidPauseForAd(nativeAd: RTBNativeAd, networkName: String)
    fun nativeAdDidResumeAfterAd(nativeAd: RTBNativeAd, networkName: String)
}

/** Result of a native ad load. */
interface RTBNativeAdLoadDelegate {
    fun nativeAdDidReceiveAd(nativeAd: RTBNativeAd, bidInfo: RTBBidInfo, networkName: String)
    fun nativeAdDidFailToReceiveAd(error: String, networkName: String)
}
