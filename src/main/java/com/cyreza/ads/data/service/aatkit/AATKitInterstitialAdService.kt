/*
 * Shows AATKit fullscreen ads as soon as they load. createPlacement must run first to create the
 * placement and attach its listeners. loadAndShowAd then starts auto-reload, and the onHaveAd
 * callback shows the ad right away and stops reloading. Closing the ad reports AdClosed and a
 * failed load reports AdError, while statistics callbacks track the answering network and forward
 * clicks.
 */
package com.cyreza.ads.data.service.aatkit

import android.content.Context
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.FullscreenPlacement
import com.taltator.addapptr.FullscreenPlacementListener
import com.taltator.addapptr.Placement
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.model.AdProvider
import com.cyreza.ads.data.service.InterstitialAdService
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AATKitInterstitialAdService : InterstitialAdService {
    override val provider: AdProvider
        get() = AdProvider.AATKit

    private var onAdEvent: ((AdEvent) -> Unit)? = null
    private var placement: FullscreenPlacement? = null
    private var networkName: String? = null
    private var placementName = ""

    private fun showAd() {
        // A missing placement and a placement with no ad both end in AdError.
        if (placement != null && placement?.hasAd() == true) {
            if (placement?.show() == true) {
                // Reloading stops once an ad is on screen, so no further onHaveAd shows a second
                // one until loadAndShowAd starts it again.
                placement?.stopAutoReload()
                onAdEvent?.invoke(AdEvent.AdLoaded(
                    adProviderName = provider.name,
                    adNetworkName = networkName,
                ))
                networkName = null
            } else {
                onAdEvent?.invoke(AdEvent.AdError())
            }
        } else {
            onAdEvent?.invoke(AdEvent.AdError())
        }
    }

    override fun loadAndShowAd(
        context: Context,
        placementName: String,
        onAdEvent: (AdEvent) -> Unit,
    ) {
        this.onAdEvent = onAdEvent
        // Does nothing until createPlacement has run; the ad then appears through onHaveAd, not in
        // this call.
        placement?.startAutoReload()
    }

    /**
     * Each call creates a new placement with fresh listeners, and those listeners report to
     * whichever callback loadAndShowAd stored last.
     */
    fun createPlacement(placementName: String) {
        this.placementName = placementName

        placement = AATKit.createFullscreenPlacement(placementName)
        placement?.setListener(
            object : FullscreenPlacementListener {
                override fun onHaveAd(placement: Placement) {
                    Timber.tag("TESTING_ADS").d("AATKitInterstitialAdService onHaveAd")
                    showAd()
                }

                override fun onNoAd(placement: Placement) {
                    Timber.tag("TESTING_ADS").d("AATKitInterstitialAdService onNoAd")
                    // The Throwable message is the provider name plus "onNoAd"; auto-reload is not
                    // stopped here.
                    onAdEvent?.invoke(AdEvent.AdError(Throwable("${provider.name} onNoAd")))
                }

                override fun onPauseForAd(placement: Placement) {
                }

                override fun onResumeAfterAd(placement: Placement) {
                    // Sent when the SDK resumes the app after the ad, which is how callers learn
                    // the interstitial was dismissed.
                    onAdEvent?.invoke(AdEvent.AdClosed)
                }
            },
        )

        placement?.setStatisticsListener(
            object : AATKit.StatisticsListener {
                override fun countedImpression(placement: Placement, network: AdNetwork) {
                    Timber.tag("firebase_analytics").d("ad_event: countedImpression: $network")
                }

                override fun countedClick(placement: Placement, network: AdNetwork) {
                    onAdEvent?.invoke(AdEvent.AdClicked(
                        adProviderName = provider.name,
                        adNetworkName = network.name,
                    ))
                }

                override fun countedResponse(placement: Placement, network: AdNetwork) {
                    // Kept until the next successful show attaches it to AdLoaded.
                    networkName = network.name
                }

                override fun countedAdSpace(placement: Placement) {}
                override fun countedRequest(placement: Placement, network: AdNetwork) {}
                override fun countedVimpression(placement: Placement, network: AdNetwork) {}
                override fun countedNimpression(placement: Placement, network: AdNetwork) {}
                override fun countedDirectDealImpression(placement: Placement, network: AdNetwork) {}
                override fun countedMediationCycle(placement: Placement) {}
            },
        )
    }

    override fun onResume() {
    }

    override fun onPause() {
        // Stops reloading while paused; onResume does not restart it, so another loadAndShowAd is
        // needed.
        placement?.stopAutoReload()
    }

    override fun onDestroy() {
        networkName = null
    }
}
