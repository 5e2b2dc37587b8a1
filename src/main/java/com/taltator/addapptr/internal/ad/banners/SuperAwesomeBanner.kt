/*
 * Loads a SuperAwesome banner for a numeric placement id extracted by the helper. Banner options
 * from the app-wide network configuration are applied to the view before loading. The listener
 * built by createSAInterface is the only path for results. On adLoaded it plays the banner and
 * reports the load, empty and failed responses report failure, and clicks report the pause and
 * then the click. unloadInternal detaches the listener before closing the banner, so no later
 * events reach this object.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import android.view.View
import androidx.annotation.RestrictTo
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.CollapsibleBannerOptions
import com.taltator.addapptr.SuperAwesomeOptions
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.ad.networkhelpers.SuperAwesomeHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.taltator.addapptr.internal.module.AdNetworkConfigurationsHelper
import tv.superawesome.lib.sabumperpage.SABumperPage
import tv.superawesome.sdk.publisher.SABannerAd
import tv.superawesome.sdk.publisher.SAEvent
import tv.superawesome.sdk.publisher.SAInterface

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class SuperAwesomeBanner : BannerAd() {
    private var saBanner: SABannerAd? = null

    private fun createSAInterface(): SAInterface {
        // The lambda has no activity parameter, so play uses the class's activity property as read
        // when the event arrives.
        return SAInterface { _, saEvent ->
            when (saEvent) {
                SAEvent.adLoaded -> {
                    saBanner?.play(activity)
                    notifyListenerThatAdWasLoaded()
                }
                // An empty response counts as a load failure with a fixed message.
                SAEvent.adEmpty -> notifyListenerThatAdFailedToLoad("Ad Empty response.")
                // This event carries no text, so the failure message is null.
                SAEvent.adFailedToLoad -> notifyListenerThatAdFailedToLoad(null)
                SAEvent.adClicked -> {
                    notifyListenerPauseForAd()
                    notifyListenerThatAdWasClicked()
                }
                else -> {}
            }
        }
    }

    override fun getBannerView(): View? {
        return saBanner
    }

    override fun loadInternal(
        activity: Activity,
        adId: String,
        size: BannerSize,
        collapsibleBannerPosition: CollapsibleBannerOptions.CollapsiblePosition?,
        waterfallId: String
    ): Boolean {
        var result: ActionResult<Int> = SuperAwesomeHelper.initAndExtractPlacementId(activity, adId)
        when (result) {
            is ActionResult.Error -> {
                notifyListenerThatAdFailedToLoad(result.message)
                return false
            }
            is ActionResult.Success -> {
                // The listener is set as the view is built, before any option or load call.
                saBanner = SABannerAd(activity).also {
                    it.setListener(createSAInterface())
                }
                saBanner?.setConfigurationProduction()
                val superAwesomeOptions: SuperAwesomeOptions? =
                    AdNetworkConfigurationsHelper.getAdNetworkOptions()?.superAwesomeOptions
                // Each option is applied only when it is configured; a null options object or a
                // null field leaves that setting untouched.
                superAwesomeOptions?.bannerOptions?.parentalGateEnabled?.let {
                    saBanner?.setParentalGate(
                        it
                    )
                }
                superAwesomeOptions?.bannerOptions?.bumperPageEnabled?.let {
                    saBanner?.setBumperPage(
                        it
                    )
                }
                // The bumper page name and logo are overridden through calls on the SABumperPage
                // class, not on this banner instance.
                superAwesomeOptions?.bannerOptions?.bumperPageCustomAppName?.let {
                    SABumperPage.overrideName(
                        it
                    )
                }
                superAwesomeOptions?.bannerOptions?.bumperPageLogo?.let {
                    SABumperPage.overrideLogo(
                        it
                    )
                }
                superAwesomeOptions?.bannerOptions
                    ?.isBackgroundTransparent?.let {
                        // true selects a transparent background and false a gray one; when the
                        // value is null, neither call is made.
                        when (it) {
                            true -> saBanner?.setColorTransparent()
                            false -> saBanner?.setColorGray()
                        }
                    }
                // The Int placement id from the helper starts the load, and the result arrives
                // through the listener.
                saBanner?.load(result.value)
                return true
            }
        }
    }

    override fun unloadInternal() {
        // The listener is removed before close(), so events raised while closing are not passed
        // on.
        saBanner?.setListener(null)
        saBanner?.close()
        saBanner = null
    }
}
