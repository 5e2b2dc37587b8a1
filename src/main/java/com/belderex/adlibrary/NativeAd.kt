/*
 * Wraps one AATKit native ad so an app can fill its own layout with the ad's assets and bind views
 * to it. Every text, URL, network and rating field is read from the ad data once, at construction.
 * attach and detach first tell every registered delegator about the event, then bind or unbind the
 * ad through AATKit, and report success as a boolean rather than throwing. Ad space is reported to
 * the placement at most once per instance. Validity is checked live against AATKit on each call.
 */
package com.belderex.adlibrary

import android.view.View
import android.view.ViewGroup
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.ad.NativeAdData
import java.util.UUID

/**
 * Class representing a Native Ad. It contains several information about the ad
 * to fill your custom made layout.
 *
 * @param id The UUID of the ad
 * @param nativeAdData The NativeAdData object returned by the delegate function
 * NativeAdManager.aatkitHaveAd(placementId: Int)
 */
class NativeAd(
    id: UUID,
    val nativeAdData: NativeAdData,
    private val nativePlacementId: Int,
    reloadOnManualRefresh: Boolean = false,
    reloadOnAutoRefresh: Boolean = false,
    minKeepAlive: Int = 0
) : ContentAdCacheItem(
    id,
    reloadOnManualRefresh,
    reloadOnAutoRefresh,
    minKeepAlive
) {

    private val delegators = mutableListOf<NativeAdDelegator>()
    val title = AATKit.getNativeAdTitle(nativeAdData)
    val description = AATKit.getNativeAdDescription(nativeAdData)
    val cta = AATKit.getNativeAdCallToAction(nativeAdData)
    val imageUrl = AATKit.getNativeAdImageUrl(nativeAdData)
    val iconUrl = AATKit.getNativeAdIconUrl(nativeAdData)
    val network: AdNetwork = AATKit.getNativeAdNetwork(nativeAdData)
    /**
     * If AATKit returns no advertiser, it falls back to the raw "advertiserName" asset, which may
     * also be absent.
     */
    val advertiser = AATKit.getNativeAdAdvertiser(nativeAdData) ?: nativeAdData.getAsset("advertiserName")
    val socialContext = nativeAdData.getAsset("adSocialContext")
    val brandingLogo = AATKit.getNativeAdBrandingLogo(nativeAdData)
    val rating = AATKit.getNativeAdRating(nativeAdData)

    /**
     * Duplicates are ignored, so a delegator is notified only once per event.
     */
    fun addDelegator(delegator: NativeAdDelegator) {
        if (!delegators.contains(delegator)) {
            delegators.add(delegator)
        }
    }

    fun removeDelegator(delegator: NativeAdDelegator) {
        delegators.remove(delegator)
    }

    fun attach(
        view: ViewGroup,
        mainImageView: View? = null,
        iconView: View? = null,
        ctaView: View? = null
    ): Boolean {
        var success = false
        // notify delegators
        for (delegator in delegators) {
            delegator.onNativeAdAttach(this)
        }
        try {
                AATKit.attachNativeAdToLayout(
                    nativeAdData,
                    view,
                    mainImageView,
                    iconView,
                    ctaView
                )
                // Reached only if the attach call did not throw; any exception is printed and
                // turned into a false result.
                success = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return success
    }

    fun detach(): Boolean {
        var success = false
        // notify delegators
        for (delegator in delegators) {
            delegator.onNativeAdDetach(this)
        }
        try {
                AATKit.detachNativeAdFromLayout(nativeAdData)
                success = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return success
    }

    /**
     * Per-instance flag that makes repeated attaches report ad space only once.
     */
    private var adSpaceReported = false
    fun reportAdSpace() {
        if (!adSpaceReported) {
            AATKit.reportAdSpaceForPlacement(nativePlacementId)
            adSpaceReported = true
        }
    }

    fun isExpired() = AATKit.isNativeAdExpired(nativeAdData)

    fun isReady() = AATKit.isNativeAdReady(nativeAdData)

    /**
     * An ad counts as usable only when AATKit says it is both ready and not expired.
     */
    fun isValid() = !isExpired() && isReady()
}
