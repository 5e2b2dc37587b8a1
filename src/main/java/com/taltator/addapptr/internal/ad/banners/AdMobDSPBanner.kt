/*
 * Wraps Google Mobile Ads as a DSP bidder for the RTB banner flow, in two phases. loadSignals
 * builds a request with fixed extras and calls QueryInfo.generate; it then reports the query plus
 * identifiers to signalsDelegate as a string map. renderCreative later takes the winning creative
 * string and loads it into a new AdView, keeping the bid's tracking URLs in extraInfo. The
 * listener from createAdListener passes AdView events to adDelegate and sends tracking requests.
 * Callers must set activity, adID and requestId before loadSignals, and call setBannerSize before
 * renderCreative.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.View
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.query.QueryInfo
import com.google.android.gms.ads.query.QueryInfoGenerationCallback
import com.taltator.addapptr.internal.ad.networkhelpers.AdMobDSPHelper
import com.taltator.addapptr.internal.http.GetRequest
import com.taltator.addapptr.internal.module.Logger
import com.melnoto.sdk.RTBDSPDelegate
import com.melnoto.sdk.protocols.RTBBidderExtraInfo
import com.melnoto.sdk.protocols.RTBDSPBannerDelegate
import com.melnoto.sdk.protocols.RTBDSPBannerProtocol

class AdMobDSPBanner : RTBDSPBannerProtocol {
    override var bidderName: String = "Admob"
    override var activity: Activity? = null
    override var adDelegate: RTBDSPBannerDelegate? = null
    override var adID: String? = null
    override var signalsDelegate: RTBDSPDelegate? = null
    override var requestId: String? = null

    /**
     * Created only by renderCreative and returned by getBannerView; null before rendering and
     * again after unload.
     */
    private var adView: AdView? = null
    /**
     * Set through setBannerSize. renderCreative stops if it is null or if getBannerSize has no
     * AdSize for it.
     */
    private var size: Size? = null
    /**
     * Tracking URLs of the bid being rendered, read by onAdImpression and onAdClicked.
     */
    private var extraInfo: RTBBidderExtraInfo? = null

    override fun getBannerView(): View? {
        if (Logger.isLoggable(Log.DEBUG)) {
            Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "Retrieving an ad for ad view: $adView"))
        }
        return adView
    }

    /**
     * Needs adID, requestId and activity. If any is null it logs and returns without calling
     * signalsDelegate, so the caller gets neither a success nor a failure callback.
     */
    override fun loadSignals() {
        if (adID == null) {
            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "Missing adID"))
            }
            return
        }
        if (requestId == null) {
            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "Missing requestId"))
            }
            return
        }
        if (activity == null) {
            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "Missing activity"))
            }
            return
        }

        // The extras bundle is registered under AdMobAdapter, so it travels with the request only
        // as that adapter's network extras.
        val builder = AdRequest.Builder().setRequestAgent("gravite")
        // Extra fields to request signals
        val extraArguments = Bundle().apply {
            putString("placement_req_id", requestId.toString())
            putString("query_info_type", "requester_type_2")
            putBoolean("is_hybrid_setup", true)
        }
        builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extraArguments)

        activity?.let {
            QueryInfo.generate(
                it,
                AdFormat.BANNER,
                builder.build(),
                adID!!,
                object : QueryInfoGenerationCallback() {
                    // Packs the query string, adID, a hybrid flag of "1", the helper's version and
                    // requestId into a map keyed by the helper's constant names, then hands it to
                    // signalsDelegate.
                    override fun onSuccess(queryInfo: QueryInfo) {
                        if (Logger.isLoggable(Log.DEBUG)) {
                            Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "Got signals: $queryInfo"))
                        }
                        val map: HashMap<String, String> = HashMap()
                        map[AdMobDSPHelper.Constants.SIGNAL.value] = queryInfo.query
                        map[AdMobDSPHelper.Constants.AD_ID.value] = adID!!
                        map[AdMobDSPHelper.Constants.ID_HYBRID.value] = "1"
                        map[AdMobDSPHelper.Constants.VERSION.value] = AdMobDSPHelper.version
                        map[AdMobDSPHelper.Constants.REQUEST_ID.value] = requestId!!
                        signalsDelegate?.onSignalsCollected(this@AdMobDSPBanner, map)
                    }

                    // The error text is passed on unchanged to signalsDelegate.
                    override fun onFailure(error: String) {
                        if (Logger.isLoggable(Log.ERROR)) {
                            Logger.log(Log.ERROR, Logger.formatMessage(AdMobDSPBanner::class.java, "Failed to get signals with error: $error"))
                        }
                        signalsDelegate?.onSignalCollectionFailed(this@AdMobDSPBanner, error)
                    }
                })
        }
    }

    override fun setBannerSize(size: Size) {
        this.size = size
    }

    /**
     * Only logs; the AdView is not paused here, and resume likewise only logs.
     */
    override fun pause() {
        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.log(Log.VERBOSE, Logger.formatMessage(AdMobDSPBanner::class.java, "Pausing ad"))
        }
    }

    override fun resume(activity: Activity) {
        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.log(Log.VERBOSE, Logger.formatMessage(AdMobDSPBanner::class.java, "Resuming ad with: $activity"))
        }
    }

    /**
     * The view is destroyed before the reference is dropped. Clearing extraInfo means listener
     * callbacks that arrive later send no tracking requests.
     */
    override fun unload() {
        adView?.destroy()
        extraInfo = null
        adView = null
    }

    private fun createAdListener(): AdListener {
        return object : AdListener() {
            override fun onAdLoaded() {
                if (Logger.isLoggable(Log.DEBUG)) {
                    Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "ad loaded ${this@AdMobDSPBanner.adView}"))
                }
                adDelegate?.onAdLoaded(this@AdMobDSPBanner, bidderName)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                if (Logger.isLoggable(Log.DEBUG)) {
                    Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "failed to load ad with error: ${adError.message}"))
                }
                adDelegate?.onAdLoadFailed(this@AdMobDSPBanner, adError.message, bidderName)
            }

            override fun onAdOpened() {
                if (Logger.isLoggable(Log.DEBUG)) {
                    Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "Will open ad"))
                }
                adDelegate?.onAdShown(this@AdMobDSPBanner, bidderName)
            }

            override fun onAdClosed() {
                if (Logger.isLoggable(Log.DEBUG)) {
                    Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "Did close ad"))
                }
                adDelegate?.onAdClosed(this@AdMobDSPBanner, bidderName)
            }

            /**
             * If the bid carried an impression URL, it is handed to GetRequest; adDelegate is not
             * told of impressions.
             */
            override fun onAdImpression() {
                extraInfo?.impressionUrl?.let {
                    GetRequest(it, null, null)
                }
            }

            override fun onAdClicked() {
                if (Logger.isLoggable(Log.DEBUG)) {
                    Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "Click on an ad"))
                }
                // The click URL, if any, goes to GetRequest before adDelegate hears of the click.
                extraInfo?.clickUrl?.let {
                    GetRequest(it, null, null)
                }
                adDelegate?.onAdClicked(this@AdMobDSPBanner, bidderName)
            }
        }
    }

    /**
     * Maps the set pixel size to a fixed AdSize. For example, Size(320, 53) and Size(320, 50) both
     * give BANNER. Any other size, or null, gives null.
     */
    private fun getBannerSize(): AdSize? {
        return when (size) {
            Size(320, 53), Size(320, 50) -> AdSize.BANNER
            Size(728, 90) -> AdSize.LEADERBOARD
            Size(300, 250) -> AdSize.MEDIUM_RECTANGLE
            Size(468, 60) -> AdSize.FULL_BANNER
            else -> null
        }
    }

    override fun renderCreative(creative: String, extraInfo: RTBBidderExtraInfo) {
        // Properties are copied into locals so the null checks smart-cast and hold for the rest of
        // the method.
        val activity = activity
        val adID = adID
        if (adID == null) {
            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "Missing adID"))
            }
            return
        }
        val size = size
        if (size == null) {
            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "Missing size"))
            }
            return
        }
        if (activity == null) {
            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "Missing activity"))
            }
            return
        }

        val bannerSize = getBannerSize()
        if (bannerSize == null) {
            if (Logger.isLoggable(Log.DEBUG)) {
                Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "Missing adSize"))
            }
            return
        }
        if (Logger.isLoggable(Log.DEBUG)) {
            Logger.log(Log.DEBUG, Logger.formatMessage(AdMobDSPBanner::class.java, "Will request ad with adString: $creative"))
        }
        // Stored only after every check passes, so a rejected render leaves the earlier tracking
        // URLs in place.
        this.extraInfo = extraInfo

        // The auction's creative is passed as the ad string of this request.
        val builder = AdRequest.Builder().setAdString(creative)

        adView = AdView(activity).apply {
            adUnitId = adID
            setAdSize(bannerSize)
            adListener = createAdListener()
        }
        // loadAd runs on the UI thread. adView is read when the runnable runs, so an unload before
        // then means nothing is loaded.
        activity.runOnUiThread {
            adView?.loadAd(builder.build())
        }
    }
}
