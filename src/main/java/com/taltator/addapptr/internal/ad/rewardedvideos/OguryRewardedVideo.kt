/*
 * Wraps an Ogury rewarded ad in RewardedVideoAd. OguryHelper initializes Ogury and parses adId
 * through a listener. On success the ad is created, given a listener and loaded; on failure the
 * reason is reported as a load failure. The shouldNotifyResume flag is set when a show starts and
 * cleared by pause, by resume or by the first close. This makes onAdClosed send at most one
 * fallback dismissal per show.
 */
package com.taltator.addapptr.internal.ad.rewardedvideos

import android.app.Activity
import android.content.pm.PackageManager
import androidx.annotation.RestrictTo
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.internal.ad.RewardedVideoAd
import com.taltator.addapptr.internal.ad.networkhelpers.OguryHelper
import com.ogury.ad.OguryAdError
import com.ogury.ad.OguryReward
import com.ogury.ad.OguryRewardedAd
import com.ogury.ad.OguryRewardedAdListener

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class OguryRewardedVideo : RewardedVideoAd() {

    private var rewardedVideo: OguryRewardedAd? = null
    /**
     * This is true only between showInternal and the first of onAdClosed, pause or resume. For
     * example, if resume runs after a show, the later close sends no fallback dismissal.
     */
    private var shouldNotifyResume = false

    private fun createRewardedVideoListener(): OguryRewardedAdListener {
        return object : OguryRewardedAdListener {
            override fun onAdError(ad: OguryRewardedAd, error: OguryAdError) {
                notifyListenerThatAdFailedToLoad(error.localizedMessage)
            }

            override fun onAdLoaded(ad: OguryRewardedAd) {
                notifyListenerThatAdWasLoaded()
            }

            override fun onAdRewarded(ad: OguryRewardedAd, reward: OguryReward) {
                notifyListenerThatUserEarnedIncentive(AATKitReward(reward.name, reward.value))
            }

            override fun onAdClosed(oguryRewardedAd: OguryRewardedAd) {
                if (shouldNotifyResume) {
                    shouldNotifyResume = false
                    fallbackNotifyListenerThatAdWasDismissed()
                }
            }

            override fun onAdImpression(ad: OguryRewardedAd) {
                // The impression is treated as the moment the ad is shown, so the app is told to
                // pause first.
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            override fun onAdClicked(ad: OguryRewardedAd) {
                notifyListenerThatAdWasClicked()
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun loadInternal(activity: Activity, adId: String, waterfallId: String): Boolean {
        val appContext = activity.application
        OguryHelper.initAndParseKey(appContext, adId, object : OguryHelper.LoadListener {
            override fun onSucceeded(oguryArguments: OguryHelper.OguryArguments) {
                val oguryRewardedAd = OguryRewardedAd(
                    activity,
                    oguryArguments.adUnitId
                )
                oguryRewardedAd.listener = createRewardedVideoListener()
                oguryRewardedAd.load()
                // The field is set only on the success path and only after load() is called. Until
                // initialization succeeds, showInternal sees null.
                this@OguryRewardedVideo.rewardedVideo = oguryRewardedAd
            }

            override fun onFailed(reason: String) {
                notifyListenerThatAdFailedToLoad(reason)
            }
        })
        // This returns true even if initialization fails later, because that outcome is reported
        // only through the listener.
        return true
    }

    override fun pause() {
        shouldNotifyResume = false
        super.pause()
    }

    override fun resume(activity: Activity) {
        shouldNotifyResume = false
        super.resume(activity)
    }

    override fun showInternal(): Boolean {
        val isLoaded = rewardedVideo?.isLoaded
        if (isLoaded != null && isLoaded) {
            shouldNotifyResume = true
            rewardedVideo?.show()
            return true
        }
        return false
    }

    override fun unloadInternal() {
        this.rewardedVideo = null;
    }

}
