package com.belderex.adlibrary

import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AATKitReward

/**
 * An AATKit delegate that does nothing; ad managers override the callbacks they need.
 */
open class BaseAATKitDelegator : AATKit.Delegate {
    override fun aatkitHaveAd(placementId: Int) {}

    override fun aatkitNoAd(placementId: Int) {}

    override fun aatkitShowingEmpty(placementId: Int) {}
}

/**
 * The one delegate AATKit takes, handing each callback on to every added delegate.
 */
class AATKitDelegator : BaseAATKitDelegator() {
    private val delegates = mutableListOf<AATKit.Delegate>()

    fun add(delegate: AATKit.Delegate) {
        if (!delegates.contains(delegate)) delegates.add(delegate)
    }

    fun remove(delegate: AATKit.Delegate) {
        delegates.remove(delegate)
    }

    override fun aatkitHaveAd(placementId: Int) = delegates.toList().forEach { it.aatkitHaveAd(placementId) }

    override fun aatkitNoAd(placementId: Int) = delegates.toList().forEach { it.aatkitNoAd(placementId) }

    override fun aatkitShowingEmpty(placementId: Int) = delegates.toList().forEach { it.aatkitShowingEmpty(placementId) }

    override fun aatkitUserEarnedIncentive(placementId: Int, aatKitReward: AATKitReward?) =
        delegates.toList().forEach { it.aatkitUserEarnedIncentive(placementId, aatKitReward) }
}

/**
 * Base of the app's ad managers: each is an AATKit delegate for its own placements.
 */
abstract class CyreZaAdManager : BaseAATKitDelegator()

/**
 * Told when a native ad is attached to or detached from a layout.
 */
interface NativeAdDelegator {
    fun onNativeAdAttach(nativeAd: NativeAd)
    fun onNativeAdDetach(nativeAd: NativeAd)
}

/**
 * The fullscreen (interstitial) placement's manager; AdService keeps a slot for it.
 */
class FullscreenAdManager : CyreZaAdManager()
