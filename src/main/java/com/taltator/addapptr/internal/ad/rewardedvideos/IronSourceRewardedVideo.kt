/*
 * Runs ironSource demand-only rewarded videos, where the SDK takes one process-wide listener that
 * receives an instance id with each callback. The companion installs that listener and keeps a map
 * from instance id to the ad object that currently uses it, so each callback is routed to that ad.
 * Callbacks for ids with no entry do nothing. loadInternal extracts the instance id and registers
 * through loadRV, remembering the id only when registration succeeds. Closing the ad calls
 * unloadInternal through the listener, which frees the id for the next load.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.util.Log

import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.IronSourceHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.taltator.addapptr.internal.module.Logger
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError

internal class IronSourceRewardedVideo : RewardedVideoAd() {

    private companion object Loader {

        /**
         * Shared by every instance; a null id or an id with no entry finds nothing in
         * usedInstances, so the callback does nothing.
         */
        private val ironSourceListener = object : ISDemandOnlyRewardedVideoListener {
            override fun onRewardedVideoAdOpened(ironSourceInstanceId: String?) {
                usedInstances[ironSourceInstanceId]?.notifyListenerPauseForAd()
                usedInstances[ironSourceInstanceId]?.notifyListenerThatAdIsShown()
            }

            override fun onRewardedVideoAdLoadSuccess(ironSourceInstanceId: String?) {
                usedInstances[ironSourceInstanceId]?.notifyListenerThatAdWasLoaded()
            }

            override fun onRewardedVideoAdClosed(ironSourceInstanceId: String?) {
                // Closing unloads the ad, which removes its map entry so the instance id can be
                // loaded again.
                usedInstances[ironSourceInstanceId]?.unloadInternal()
            }

            override fun onRewardedVideoAdClicked(ironSourceInstanceId: String?) {
                usedInstances[ironSourceInstanceId]?.notifyListenerThatAdWasClicked()
            }

            override fun onRewardedVideoAdLoadFailed(ironSourceInstanceId: String?, error: IronSourceError?) {
                usedInstances[ironSourceInstanceId]?.notifyListenerThatAdFailedToLoad(error?.errorMessage)
            }

            override fun onRewardedVideoAdRewarded(ironSourceInstanceId: String?) {
                usedInstances[ironSourceInstanceId]?.notifyListenerThatUserEarnedIncentive(null)
            }

            override fun onRewardedVideoAdShowFailed(ironSourceInstanceId: String?, error: IronSourceError?) {
                if (Logger.isLoggable(Log.ERROR)) {
                    Logger.log(
                        Log.ERROR,
                        Logger.formatMessage(
                            "IronSourceRewardedVideo",
                            "Failed to show ad for instanceId: $ironSourceInstanceId, error: $error"
                        )
                    )
                }
                // A show failure is logged and reported as a dismissal, not as a load failure.
                usedInstances[ironSourceInstanceId]?.fallbackNotifyListenerThatAdWasDismissed()
            }
        }

        fun loadRV(activity: Activity, instanceId: String, ironSourceRewardedVideo: IronSourceRewardedVideo): Boolean {
            // Only one ad may hold an instance id at a time. The rejected ad is not stored, so its
            // own unloadInternal cannot remove the first ad's entry.
            if (usedInstances[instanceId] != null) {
                ironSourceRewardedVideo.notifyListenerThatAdFailedToLoad("ironSource RV ad already in use for instanceId: $instanceId")
                return false
            }
            usedInstances[instanceId] = ironSourceRewardedVideo
            // If the SDK already has an ad for this id, loaded is reported synchronously before
            // loadRV returns, and no SDK load is started.
            if (IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId)) {
                ironSourceRewardedVideo.notifyListenerThatAdWasLoaded()
            } else {
                IronSource.loadISDemandOnlyRewardedVideo(activity, instanceId)
            }
            return true
        }

        fun unload(instanceId: String) {
            usedInstances.remove(instanceId)
        }

        init {
            // Companion initialisers run in declaration order, so the listener already exists
            // here. The listener reads usedInstances only inside callbacks.
            IronSource.setISDemandOnlyRewardedVideoListener(ironSourceListener)
        }

        private val usedInstances = mutableMapOf<String, IronSourceRewardedVideo>()
    }

    private var instanceId: String? = null

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        val instanceIdActionResult = IronSourceHelper.initAndExtractInstanceId(activity, adId)
        return when(instanceIdActionResult) {
            is ActionResult.Error -> {
                notifyListenerThatAdFailedToLoad(instanceIdActionResult.message)
                // Returns from loadInternal directly with false.
                return false
            }
            is ActionResult.Success -> {
                val extractedInstanceId = instanceIdActionResult.value
                // A null info passes a null user id.
                IronSource.setUserId(info?.userId)
                val loaded = Loader.loadRV(activity, extractedInstanceId, this)
                // Only remember the instance if it was registered for this ad
                if (loaded) {
                    instanceId = extractedInstanceId
                }
                loaded
            }
        }
    }

    override fun showInternal(): Boolean {
        // Uses the id stored by a successful load.
        if (IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId)) {
            IronSource.showISDemandOnlyRewardedVideo(instanceId)
            return true
        }
        return false
    }

    override fun unloadInternal() {
        // May run twice, from the close callback and from a regular unload; the second call finds
        // instanceId null and does nothing.
        instanceId?.let {
            Loader.unload(it)
        }
        instanceId = null
    }
}
