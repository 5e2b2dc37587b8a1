/*
 * Loads a banner through ironSource's demand-only API for one instance id, taken from the ad id by
 * the helper, and passes the SDK's callbacks on to the base class's listener. A set in the
 * companion object is shared by every instance and keeps two banners from loading the same
 * instance id at the same time. loadInternal adds the id just before it asks for the load, and
 * unloadInternal destroys that banner and removes the id. Only the 320x50, 320x53 and 300x250
 * sizes are accepted.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.CollapsibleBannerOptions
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.ad.networkhelpers.IronSourceHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener
import com.ironsource.mediationsdk.logger.IronSourceError

internal class IronSourceBanner : BannerAd() {
    /**
     * The set lives in the companion object, so entries persist across banner objects until
     * unloadInternal removes them.
     */
    private companion object {
        // instance ids currently loaded by any ironSource banner
        val usedInstanceIds = mutableSetOf<String>()
    }

    private var bannerView: ISDemandOnlyBannerLayout? = null
    /**
     * Id this object registered in usedInstanceIds on its last accepted load; unloadInternal needs
     * it to destroy the SDK banner and release the id.
     */
    private var instanceId: String? = null
    override fun getBannerView(): ISDemandOnlyBannerLayout? {
        return bannerView
    }

    fun setBannerView(bannerView: ISDemandOnlyBannerLayout?) {
        this.bannerView = bannerView
    }

    override fun loadInternal(
        activity: Activity,
        adId: String,
        size: BannerSize,
        collapsibleBannerPosition: CollapsibleBannerOptions.CollapsiblePosition?,
        waterfallId: String
    ): Boolean {
        // A helper error is reported here and then reaches the final return false.
        when (val result = IronSourceHelper.initAndExtractInstanceId(activity, adId)) {
            is ActionResult.Error -> notifyListenerThatAdFailedToLoad(result.message)
            is ActionResult.Success -> {
                val instanceId = result.value
                when {
                    // A second banner asking for an id that another banner already holds fails at
                    // once, without creating a view or calling the SDK.
                    usedInstanceIds.contains(instanceId) -> {
                        notifyListenerThatAdFailedToLoad("ironSource banner ad already in use for instanceId: $instanceId")
                        return false
                    }
                    else -> {
                        // Banner320x53 is loaded as the same native BANNER as 320x50. Any other
                        // size, such as 320x100, is reported as unsupported before anything is
                        // created or registered.
                        val nativeSize = when (size) {
                            BannerSize.Banner320x53, BannerSize.Banner320x50 -> ISBannerSize.BANNER
                            BannerSize.Banner300x250 -> ISBannerSize.RECTANGLE
                            else -> {
                                notifyListenerThatAdFailedToLoad("unsupported size")
                                return false
                            }
                        }
                        IronSource.setUserId(null)
                        setBannerView(
                            IronSource.createBannerForDemandOnly(
                                activity,
                                nativeSize
                            )
                        )
                        // The listener is attached before loadISDemandOnlyBanner is called, so the
                        // load result is routed through createListener.
                        getBannerView()?.setBannerDemandOnlyListener(createListener())
                        this.instanceId = instanceId
                        // The id is reserved before the load starts and stays reserved even if the
                        // load later fails; only unloadInternal releases it.
                        usedInstanceIds.add(instanceId)
                        IronSource.loadISDemandOnlyBanner(activity, getBannerView(), instanceId)
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun createListener(): ISDemandOnlyBannerListener {
        return object : ISDemandOnlyBannerListener {
            override fun onBannerAdLoaded(instanceId: String?) {
                notifyListenerThatAdWasLoaded()
            }

            override fun onBannerAdLoadFailed(instanceId: String?, error: IronSourceError?) {
                // A null error gives a null failure message.
                notifyListenerThatAdFailedToLoad(error?.errorMessage)
            }

            override fun onBannerAdClicked(instanceId: String?) {
                // A click is reported first, then the pause.
                notifyListenerThatAdWasClicked()
                notifyListenerPauseForAd()
            }

            override fun onBannerAdShown(instanceId: String?) {}

            override fun onBannerAdLeftApplication(instanceId: String?) {}
        }
    }

    /**
     * If no id was recorded, for example after a rejected load, neither the SDK nor the set is
     * touched.
     */
    override fun unloadInternal() {
        instanceId?.let { instanceId ->
            IronSource.destroyISDemandOnlyBanner(instanceId)
            usedInstanceIds.remove(instanceId)
        }
        this.instanceId = null
    }
}
