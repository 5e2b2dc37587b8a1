/*
 * Wraps the static SuperAwesome interstitial API as a fullscreen ad. loadInternal claims a
 * process-wide flag, resolves a placement id through SuperAwesomeHelper, applies any configured
 * interstitial options, registers a listener and starts the load. The listener turns SDK events
 * into the base class notifications. showInternal plays only once the SDK reports an ad available
 * for the stored placement, and unloadInternal clears the placement and releases the flag. Because
 * the flag lives in the companion object, every instance shares it, so a second load while one
 * instance holds it fails until that instance is unloaded.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity

import androidx.annotation.RestrictTo

import com.taltator.addapptr.SuperAwesomeOptions
import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.ad.networkhelpers.SuperAwesomeHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.taltator.addapptr.internal.module.AdNetworkConfigurationsHelper

import tv.superawesome.lib.sabumperpage.SABumperPage
import tv.superawesome.sdk.publisher.SAEvent
import tv.superawesome.sdk.publisher.SAInterface
import tv.superawesome.sdk.publisher.SAInterstitialAd

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class SuperAwesomeFullscreen : FullscreenAd() {

    companion object {
        // The SuperAwesome interstitial API is static, so only one fullscreen can be active at a time
        private var fullscreenInUse = false
    }

    /**
     * Set only after a successful placement lookup in loadInternal. showInternal needs it non-null
     * to play, and unloadInternal uses it to tell whether this instance holds the shared flag.
     */
    private var placementId: Int? = null


    private fun createSAInterface(): SAInterface {
        // The first lambda argument is ignored, and events not listed below are dropped. Show
        // failures and empty responses are both reported through the load-failure callback.
        return SAInterface { _, event ->
            when (event) {
                SAEvent.adLoaded -> notifyListenerThatAdWasLoaded()
                SAEvent.adFailedToLoad -> notifyListenerThatAdFailedToLoad("Failed to Load")
                SAEvent.adClicked -> notifyListenerThatAdWasClicked()
                SAEvent.adFailedToShow -> notifyListenerThatAdFailedToLoad("Failed to Show")
                SAEvent.adEmpty -> notifyListenerThatAdFailedToLoad("Ad Empty response.")
                else -> {
                }
            }
        }
    }

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        // Checked before any SDK call, so a second instance never replaces the static listener or
        // settings of the instance already holding the flag.
        if (fullscreenInUse) {
            notifyListenerThatAdFailedToLoad("SuperAwesome fullscreen ad already in use")
            return false
        }

        when (val placementIdResult = SuperAwesomeHelper.initAndExtractPlacementId(activity, adId)) {
            is ActionResult.Error -> {
                // The helper's message is passed on, and control falls through to the final return
                // false.
                notifyListenerThatAdFailedToLoad(placementIdResult.message)
            }
            is ActionResult.Success -> {
                // Claimed before the load starts, so the flag stays set until unloadInternal runs,
                // whatever the load outcome.
                fullscreenInUse = true
                placementId = placementIdResult.value

                // The settings below are applied through static setters before the listener is set
                // and the load begins. Any option left null skips its setter, so the value from an
                // earlier load stays in effect.
                SAInterstitialAd.setConfigurationProduction()

                // START Apply options
                AdNetworkConfigurationsHelper.getAdNetworkOptions()
                    ?.superAwesomeOptions?.let { superAwesomeOptions ->
                    superAwesomeOptions.interstitialAdOptions?.bumperPageCustomAppName?.let { bumperPageCustomAppName ->
                        SABumperPage.overrideName(bumperPageCustomAppName)
                    }
                    superAwesomeOptions.interstitialAdOptions?.bumperPageLogo?.let { bumperPageLogo ->
                            SABumperPage.overrideLogo(bumperPageLogo)
                        }
                    superAwesomeOptions.interstitialAdOptions?.parentalGateEnabled?.let { parentalGateEnabled ->
                        SAInterstitialAd.setParentalGate(
                            parentalGateEnabled
                        )
                    }
                    superAwesomeOptions.interstitialAdOptions?.bumperPageEnabled?.let { bumperPageEnabled ->
                        SAInterstitialAd.setBumperPage(
                            bumperPageEnabled
                        )
                    }
                    superAwesomeOptions.interstitialAdOptions?.orientation?.let { orientation ->
                        when(orientation) {
                            SuperAwesomeOptions.Orientation.PORTRAIT -> SAInterstitialAd.setOrientationPortrait()
                            SuperAwesomeOptions.Orientation.LANDSCAPE -> SAInterstitialAd.setOrientationLandscape()
                            SuperAwesomeOptions.Orientation.ANY -> SAInterstitialAd.setOrientationAny()
                        }
                    }
                    superAwesomeOptions.interstitialAdOptions?.closeButtonState?.let { closeButtonState ->
                        when(closeButtonState) {
                            SuperAwesomeOptions.CloseButtonState.ENABLED -> SAInterstitialAd.enableCloseButton()
                            // DISABLED makes no call, so the close button keeps whatever state the
                            // SDK already had.
                            SuperAwesomeOptions.CloseButtonState.DISABLED -> {
                            }
                            SuperAwesomeOptions.CloseButtonState.ENABLED_NO_DELAY -> SAInterstitialAd.enableCloseButtonNoDelay()
                        }
                    }
                }
                // END Apply options

                SAInterstitialAd.setListener(createSAInterface())
                // The outcome arrives later through the listener, so returning true only means the
                // request was started.
                SAInterstitialAd.load(placementIdResult.value, activity)

                return true
            }
        }

        return false
    }

    override fun showInternal(): Boolean {
        val pid = placementId
        // The local copy allows a smart cast of the mutable property. If no ad is available,
        // nothing is played and false is returned.
        if (pid != null && SAInterstitialAd.hasAdAvailable(pid)) {
            SAInterstitialAd.play(pid, activity)
            // Pause and shown are notified right after play is requested, without waiting for any
            // SDK callback.
            notifyListenerPauseForAd()
            notifyListenerThatAdIsShown()
            return true
        }
        return false
    }

    override fun unloadInternal() {
        // Only an instance that obtained a placement id, and so set the flag, releases it. An
        // instance whose load was rejected leaves the other instance's claim in place.
        placementId?.let {
            fullscreenInUse = false
        }
        placementId = null
    }

}
