/*
 * Acts as the AdMob bidder for interstitials in a real-time bidding flow driven by the melnoto
 * protocol. The caller sets adID, requestId and activity, then calls loadSignals. loadSignals asks
 * AdMob's QueryInfo for a bid signal and passes a map of it, plus the ids, to signalsDelegate.
 * After the auction, renderCreative loads the winning ad string as an InterstitialAd on the UI
 * thread. The load callback stores the ad and attaches a content callback, which forwards show,
 * dismiss and click events to adDelegate and fires the tracking URLs kept in extraInfo. show
 * succeeds only once that ad exists, and unload drops it.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity
import android.os.Bundle
import android.util.Log

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.query.QueryInfo
import com.google.android.gms.ads.query.QueryInfoGenerationCallback
import com.taltator.addapptr.internal.ad.banners.AdMobDSPBanner
import com.taltator.addapptr.internal.ad.networkhelpers.AdMobDSPHelper
import com.taltator.addapptr.internal.http.GetRequest
import com.taltator.addapptr.internal.module.Logger
import com.melnoto.sdk.RTBDSPDelegate
import com.melnoto.sdk.protocols.RTBBidderExtraInfo
import com.melnoto.sdk.protocols.RTBDSPInterstitialDelegate
import com.melnoto.sdk.protocols.RTBDSPInterstitialProtocol

class AdMobDSPFullscreen : RTBDSPInterstitialProtocol {

    override var requestId: String? = null
    override var activity: Activity? = null
    override var adID: String? = null
    override var adDelegate: RTBDSPInterstitialDelegate? = null
    override var signalsDelegate: RTBDSPDelegate? = null
    /**
     * bidderName is passed with every adDelegate callback to identify this bidder.
     */
    override var bidderName: String = "Admob"

    /**
     * Set by renderCreative and read by the content callback for its click and impression URLs;
     * unload clears it.
     */
    private var extraInfo: RTBBidderExtraInfo? = null

    /**
     * Stays null until onAdLoaded fires; show returns false while it is null.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * adID, requestId and activity must all be set first. If one is missing, the call is only
     * logged and neither delegate is told, so the caller gets no callback.
     */
    override fun loadSignals() {
        if (adID == null) {
            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPFullscreen::class.java, "Missing adID"))
            }
            return
        }

        if (requestId == null) {
            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPFullscreen::class.java, "Missing requestId"))
            }
            return
        }

        if (activity == null) {
            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPFullscreen::class.java, "Missing activity"))
            }
            return
        }

        // The extras tie the generated query to requestId and mark it as a hybrid setup.
        val admobrequestBuilder: AdRequest.Builder = AdRequest.Builder()
        admobrequestBuilder.setRequestAgent("gravite")

        val extrasBundle = Bundle()
        extrasBundle.putString("placement_req_id", requestId.toString())
        extrasBundle.putString("query_info_type", "requester_type_2")
        extrasBundle.putBoolean("is_hybrid_setup", true)

        admobrequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extrasBundle)

        activity?.let {
            // adID!! holds because of the null check above. QueryInfo reports back asynchronously
            // through one of the two callbacks below.
            QueryInfo.generate(it, AdFormat.INTERSTITIAL, admobrequestBuilder.build(), adID!!, object : QueryInfoGenerationCallback() {
                override fun onFailure(error: String) {
                    if (Logger.isLoggable(Log.ERROR)) {
                        Logger.log(Log.ERROR, Logger.formatMessage(AdMobDSPFullscreen::class.java, "Failed to get signals with error: $error"))
                    }
                    signalsDelegate?.onSignalCollectionFailed(this@AdMobDSPFullscreen, error)
                }

                override fun onSuccess(queryInfo: QueryInfo) {
                    if (Logger.isLoggable(Log.DEBUG)) {
                        Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPFullscreen::class.java, "Got signals: $queryInfo"))
                    }
                    // Besides the query, the map carries the ad unit, a hybrid flag of "1",
                    // AdMobDSPHelper.version and requestId, each keyed by an
                    // AdMobDSPHelper.Constants value.
                    val signals = mapOf(AdMobDSPHelper.Constants.SIGNAL.value to queryInfo.query,
                            AdMobDSPHelper.Constants.AD_ID.value to adID!!,
                            AdMobDSPHelper.Constants.ID_HYBRID.value to "1",
                            AdMobDSPHelper.Constants.VERSION.value to AdMobDSPHelper.version,
                            AdMobDSPHelper.Constants.REQUEST_ID.value to requestId!!)
                    signalsDelegate?.onSignalsCollected(this@AdMobDSPFullscreen, signals)
                }
            })
        }

    }

    /**
     * The fields are copied into locals so the null checks still hold inside the lambda below. If
     * adID or activity is missing, the call returns without telling adDelegate.
     */
    override fun renderCreative(creative: String, extraInfo: RTBBidderExtraInfo) {
        val currentActivity = activity
        val adUnit = adID

        if (adUnit == null) {
            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPFullscreen::class.java, "Missing adID"))
            }
            return
        }

        if (currentActivity == null) {
            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPFullscreen::class.java, "Missing activity"))
            }
            return
        }

        if (Logger.isLoggable(Log.DEBUG)) {
            Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPFullscreen::class.java, "Will request ad with adString: $creative"))
        }

        // extraInfo is stored before the load so the later click and impression callbacks can read
        // its URLs.
        this.extraInfo = extraInfo
        val admobrequestBuilder: AdRequest.Builder = AdRequest.Builder()
        // The request carries only the creative ad string and no other request settings.
        admobrequestBuilder.setAdString(creative)

        // InterstitialAd.load runs on the main thread and uses the application context rather than
        // the activity itself.
        currentActivity.runOnUiThread {
            InterstitialAd.load(currentActivity.applicationContext, adUnit, admobrequestBuilder.build(), createInterstitialAdLoadCallback())
        }
    }

    /**
     * The activity passed here is the one used for display, not the one stored for loading.
     */
    override fun show(activity: Activity): Boolean {
        interstitialAd?.let {
            interstitialAd?.show(activity)
            return true
        }

        return false
    }

    override fun pause() {
        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.log(Log.VERBOSE, Logger.formatMessage(AdMobDSPBanner::class.java, "Pausing ad"))
        }
    }

    /**
     * The content callback is detached first, so the old ad sends no further events to adDelegate.
     */
    override fun unload() {
        interstitialAd?.fullScreenContentCallback = null
        this.extraInfo = null
        interstitialAd = null
    }

    override fun resume(activity: Activity) {
        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.log(Log.VERBOSE, Logger.formatMessage(AdMobDSPBanner::class.java, "Resuming ad with: $activity"))
        }
    }

    /**
     * Each renderCreative call creates a new callback object.
     */
    private fun createInterstitialAdLoadCallback() = object : InterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: InterstitialAd) {
            super.onAdLoaded(ad)

            // The ad is stored before adDelegate is notified, so show already works from inside
            // onAdLoaded.
            interstitialAd = ad

            interstitialAd?.fullScreenContentCallback = createFullScreenContentCallback()

            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPFullscreen::class.java, "ad loaded $ad"))
            }

            adDelegate?.onAdLoaded(this@AdMobDSPFullscreen, bidderName)
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)

            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "failed to load ad with error: ${loadAdError.message}"))
            }

            // Only the error message is forwarded; the error code is dropped.
            adDelegate?.onAdLoadFailed(this@AdMobDSPFullscreen, loadAdError.message, bidderName)
        }
    }

    private fun createFullScreenContentCallback() = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "Will open ad"))
            }

            adDelegate?.onAdShown(this@AdMobDSPFullscreen, bidderName)
        }

        override fun onAdDismissedFullScreenContent() {
            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "Did close ad"))
            }

            adDelegate?.onAdDismissed(this@AdMobDSPFullscreen, bidderName)
        }

        override fun onAdClicked() {
            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "Click on an ad"))
            }

            // fire the click tracking URL
            extraInfo?.clickUrl?.let {
                // The only step here is constructing the GetRequest; its result is not checked.
                GetRequest(it, null, null)
            }

            adDelegate?.onAdClicked(this@AdMobDSPFullscreen, bidderName)
        }

        // An impression only fires the tracking URL; adDelegate gets no call for it.
        override fun onAdImpression() {
            // fire the impression tracking URL
            extraInfo?.impressionUrl?.let {
                GetRequest(it, null, null)
            }
        }

        // A failure to show is ignored, so in that case adDelegate hears neither shown nor
        // dismissed.
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {}

    }
}
