/*
 * Loads and shows a Smart AdServer rewarded video on behalf of the RewardedVideoAd base class.
 * loadInternal turns the helper's arguments into an ad placement, then either runs a
 * header-bidding request first (when config.isRtaRule is set) or creates the video manager
 * straight from the placement. In the bidding path the bid's price is stored and the manager is
 * built from the bid response, so loading finishes one callback later. Both paths attach the same
 * video listener, which forwards load, show, click, reward and load-failure events to the base
 * class notifiers. showInternal depends on a finished load, and unloadInternal destroys and drops
 * the manager.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.view.ViewGroup

import androidx.annotation.RestrictTo

import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.PriceInfo
import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.SmartAdServerHelper
import com.taltator.addapptr.internal.module.ActionResult
import com.smartadserver.android.library.headerbidding.SASBiddingAdResponse
import com.smartadserver.android.library.headerbidding.SASBiddingFormatType
import com.smartadserver.android.library.headerbidding.SASBiddingManager
import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.model.SASAdPlacement
import com.smartadserver.android.library.model.SASAdStatus
import com.smartadserver.android.library.model.SASReward
import com.smartadserver.android.library.rewarded.SASRewardedVideoManager

/**
 * Smart AdServer rewarded video ad implementation. Based on [SASRewardedVideoManager].
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class SmartAdServerRewardedVideo : RewardedVideoAd() {

    /**
     * Set only once a manager has been created; in the bidding path that happens asynchronously,
     * so it can still be null after loadInternal returns true.
     */
    private var rewardedVideoManager: SASRewardedVideoManager? = null
    /**
     * Written only in the bidding path; in the direct path it stays null, so getPrice reports no
     * price.
     */
    private var price: Ad.Price? = null

    override fun getPrice(): Ad.Price? {
        return price
    }

    private fun createSasBiddingManagerListener(): SASBiddingManager.SASBiddingManagerListener {
        return object : SASBiddingManager.SASBiddingManagerListener {
            override fun onBiddingManagerAdLoaded(sasBiddingAdResponse: SASBiddingAdResponse) {
                // Any code other than the two listed ones maps to UNKNOWN, for example "GBP".
                val currency = when (sasBiddingAdResponse.biddingAdPrice.currency) {
                    "USD" -> PriceInfo.Currency.USD
                    "EUR" -> PriceInfo.Currency.EUR
                    else -> PriceInfo.Currency.UNKNOWN
                }
                price = Ad.Price(sasBiddingAdResponse.biddingAdPrice.cpm, currency)

                // Built from the bid response rather than the placement, so the ad that is loaded
                // is the one whose price was just recorded.
                val videoManager = SASRewardedVideoManager(
                    activity,
                    sasBiddingAdResponse
                )
                videoManager.setRewardedVideoListener(createVideoListener())
                videoManager.loadRewardedVideo()
                rewardedVideoManager = videoManager
            }

            /**
             * A failed bid is reported as a failed load, and no video manager is created in that
             * case.
             */
            override fun onBiddingManagerAdFailedToLoad(e: java.lang.Exception) {
                this@SmartAdServerRewardedVideo.notifyListenerThatAdFailedToLoad(e.message)
            }
        }
    }

    private fun createVideoListener() : SASRewardedVideoManager.RewardedVideoListener {
        return object : SASRewardedVideoManager.RewardedVideoListener {
            override fun onRewardReceived(sasRewardedVideoManager: SASRewardedVideoManager, sasReward: SASReward) {
                // The reward amount is passed on in its string form together with the SDK's
                // currency name.
                notifyListenerThatUserEarnedIncentive(
                    AATKitReward(
                        sasReward.currency,
                        sasReward.amount.toString()
                    )
                )
            }

            override fun onRewardedVideoAdShown(sasRewardedVideoManager: SASRewardedVideoManager) {
                // The pause notification is sent before the shown notification.
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onRewardedVideoAdLoaded(sasRewardedVideoManager: SASRewardedVideoManager, sasAdElement: SASAdElement) {
                // This is the only success signal for loading; in the bidding path the bidding
                // callback alone does not report a loaded ad.
                notifyListenerThatAdWasLoaded()
            }

            override fun onRewardedVideoEndCardDisplayed(
                sasRewardedVideoManager: SASRewardedVideoManager,
                viewGroup: ViewGroup
            ) {
                //do nothing
            }

            override fun onRewardedVideoAdClicked(sasRewardedVideoManager: SASRewardedVideoManager) {
                notifyListenerThatAdWasClicked()
            }

            override fun onRewardedVideoAdClosed(sasRewardedVideoManager: SASRewardedVideoManager) {
                // do nothing
            }

            override fun onRewardedVideoEvent(sasRewardedVideoManager: SASRewardedVideoManager, event: Int) {
                // do nothing
            }

            /**
             * A failure to show is not forwarded to the base class.
             */
            override fun onRewardedVideoAdFailedToShow(sasRewardedVideoManager: SASRewardedVideoManager, e: java.lang.Exception) {
                // do nothing
            }

            override fun onRewardedVideoAdFailedToLoad(
                sasRewardedVideoManager: SASRewardedVideoManager,
                e: java.lang.Exception
            ) {
                notifyListenerThatAdFailedToLoad(e.message)
            }
        }
    }

    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        val result = SmartAdServerHelper.initAndPrepareSmartAdServerArguments(
            activity,
            adId,
            targetingInformation,
            supplyChainData
        )
        // Only an Error result returns false; on Success the method returns true even though the
        // outcome arrives later through the listeners.
        when (result) {
            is ActionResult.Error -> {
                notifyListenerThatAdFailedToLoad(result.message)
                return false
            }
            is ActionResult.Success -> {
                val sasArguments = result.value

                val sasAdPlacement =
                    SASAdPlacement(
                        sasArguments.siteId,
                        sasArguments.pageId,
                        sasArguments.formatId,
                        sasArguments.target,
                        sasArguments.supplyChainObject
                    )
                // Bidding requests always quote prices in USD; the response's own currency is
                // mapped in the bidding listener.
                if (config.isRtaRule) {
                    val sasBiddingManager = SASBiddingManager(
                        activity,
                        sasAdPlacement,
                        SASBiddingFormatType.REWARDED_VIDEO,
                        "USD",
                        createSasBiddingManagerListener()
                    )
                    sasBiddingManager.load()
                } else {
                    val videoManager = SASRewardedVideoManager(activity, sasAdPlacement)
                    videoManager.setRewardedVideoListener(createVideoListener())
                    videoManager.loadRewardedVideo()
                    rewardedVideoManager = videoManager
                }
            }
        }
        return true
    }

    public override fun showInternal(): Boolean {
        // Returns false when no manager exists or its status is not READY, for example while the
        // bidding path is still loading.
        rewardedVideoManager?.let {
            if (it.adStatus == SASAdStatus.READY) {
                it.showRewardedVideo()
                return true
            }
        }
        return false
    }

    public override fun unloadInternal() {
        // The manager is destroyed before the reference is cleared, so a later load starts with a
        // fresh manager.
        rewardedVideoManager?.onDestroy()
        rewardedVideoManager = null
    }
}
