// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.taltator.addapptr.AATKitNetworkImpression
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.CollapsibleBannerOptions
import com.taltator.addapptr.PriceInfo
import com.taltator.addapptr.internal.config.AdConfig
import com.taltator.addapptr.internal.module.TargetingInformation

/** What an ad reports to the placement that loads it. */
interface AdListener {
    fun onAdLoaded(ad: Ad) {}
    fun onAdFailedToLoad(ad: Ad, error: String?) {}
    fun onAdShown(ad: Ad) {}
    fun onAdClicked(ad: Ad) {}
    fun onPauseForAd(ad: Ad) {}
    fun onResumeAfterAd(ad: Ad) {}
    fun onAdExpired(ad: Ad) {}
    fun onUserEarnedIncentive(ad: Ad, reward: AATKitReward?) {}
    fun onNetworkImpression(ad: Ad, impression: AATKitNetworkImpression) {}
}

/** The app's supply chain (schain) node. */
class SupplyChainData(val accountId: String) {
    override fun toString(): String = "{\"asi\":\"gravite.net\",\"sid\":\"" + accountId + "\",\"hp\":1}"
}

/** An ad of one network, loaded for a placement. The network adapters extend its kinds below. */
abstract class Ad {
    open var config: AdConfig = AdConfig(AdNetwork.values()[0])
    lateinit var activity: Activity
    var listener: AdListener? = null
    var isMuteVideoAds: Boolean = false
    var targetingInformation: TargetingInformation? = null
    /** Supply chain (schain) node of the app, passed to networks that take it. */
    var supplyChainData: SupplyChainData? = null
    var isLoaded: Boolean = false
        private set

    /** A bid price of the ad. */
    class Price(val value: Double, val currency: PriceInfo.Currency)

    internal open fun getPrice(): Price? = null
    open fun getAdditionalInfo(): String? = null

    /** The config to report this ad under (an RTB ad reports the winning bidder's). */
    open fun getConfigForReporting(): AdConfig? = config
    open fun pause() {}
    open fun resume(activity: Activity) {
        this.activity = activity
    }

    protected open fun unloadInternal() {}

    fun unload() {
        isLoaded = false
        unloadInternal()
    }

    /** Main-thread handler for the adapters' posted work. */
    val handler: android.os.Handler by lazy { android.os.Handler(android.os.Looper.getMainLooper()) }

    /** Listener for clicks and dismissals; cleared with setInteractionListener(null). */
    private var interactionListener: AdListener? = null

    fun setInteractionListener(listener: AdListener?) {
        interactionListener = listener
    }

    /** Whether the interaction listener may be cleared on unload. */
    open fun shouldClearInteractionListener(): Boolean = true

    fun notifyListenerThatAdWasLoaded() {
        isLoaded = true
        listener?.onAdLoaded(this)
    }
    fun notifyListenerThatAdFailedToLoad(error: String?) {
        isLoaded = false
        listener?.onAdFailedToLoad(this, error)
    }
    fun notifyListenerThatAdIsShown() { listener?.onAdShown(this) }
    fun notifyListenerThatAdWasClicked() { listener?.onAdClicked(this) }
    fun notifyListenerPauseForAd() { listener?.onPauseForAd(this) }
    fun notifyListenerResumeAfterAd() { listener?.onResumeAfterAd(this) }
    fun fallbackNotifyListenerThatAdWasDismissed() = notifyListenerResumeAfterAd()
    fun notifyListenerThatAdExpired() { listener?.onAdExpired(this) }
    fun notifyListenerNetworkImpression(impression: AATKitNetworkImpression) {
        listener?.onNetworkImpression(this, impression)
    }
}

/** A banner ad. */
abstract class BannerAd : Ad() {
    abstract fun loadInternal(
        activity: Activity,
        adId: String,
        size: BannerSize,
        collapsibleBannerPosition: CollapsibleBannerOptions.CollapsiblePosition?,
        waterfallId: String,
    ): Boolean

    abstract fun getBannerView(): View?

    /** A banner size the network decides itself (width and height as layout params). */
    class CustomSize(val width: Int, val height: Int, val isMultiSize: Boolean = false)

    /** The network's own size, when it is not one of the BannerSize values. */
    open fun getCustomSize(): CustomSize? = null
}

/** A fullscreen (interstitial) ad. */
abstract class FullscreenAd : Ad() {
    abstract fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean
    protected abstract fun showInternal(): Boolean

    fun show(): Boolean = isLoaded && showInternal()

    fun notifyListenerThatUserEarnedIncentive(reward: AATKitReward?) {
        listener?.onUserEarnedIncentive(this, reward)
    }
}

/** Server-side verification data of a rewarded ad. */
class ServerSideVerificationInfo(val userId: String?, val customString: String?)

/** A rewarded video ad. */
abstract class RewardedVideoAd : FullscreenAd() {
    var info: ServerSideVerificationInfo? = null
}

/** A native ad; the app lays out its assets. */
abstract class NativeAd : Ad() {
    abstract fun loadInternal(activity: Activity, adId: String): Boolean
    abstract fun isExpired(): Boolean
    abstract fun isReady(): Boolean
    open fun attachToLayout(layout: ViewGroup, mainImageView: View?, iconView: View?, ctaView: View?) {}
    abstract fun getTitle(): String?
    abstract fun getDescription(): String?
    abstract fun getAdvertiser(): String?
    abstract fun getCallToAction(): String?
    abstract fun getImageUrl(): String?
    abstract fun getIconUrl(): String?
    open fun getBrandingLogo(): View? = null
}
