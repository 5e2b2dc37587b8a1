/*
 * Loads one native ad at a time through its own RequestManager. The constructor starts the SDK
 * with the application context and registers one callback that handles every result for this
 * loader. loadAd wraps the configuration in a RequestCompletionCallback and runs it at once if
 * CallbackQueue is ready, or adds it to the pending list otherwise. On success the callback puts
 * the price into the markup and trackers, logs the bid, parses the markup as native JSON and
 * reports either the ad or a parse failure to the delegate. On failure it passes the error message
 * straight to the delegate.
 */
package com.melnoto.sdk

import android.content.Context
import android.content.pm.PackageManager
import com.melnoto.sdk.core.LogTag
import com.melnoto.sdk.core.Logger2
import com.melnoto.sdk.core.SdkInitializer
import com.melnoto.sdk.initialization.CallbackQueue
import com.melnoto.sdk.model.BidResponse
import com.melnoto.sdk.request.AdRequestCallback
import com.melnoto.sdk.request.RequestCompletionCallback
import com.melnoto.sdk.request.RequestManager
import org.json.JSONObject
import org.json.JSONTokener
import java.io.IOException

class RTBNativeAdLoader @Throws(PackageManager.NameNotFoundException::class, IOException::class) constructor(
    context: Context, loadListener: RTBNativeAdLoadDelegate) {

    /**
     * Every outcome of every loadAd call on this loader is reported to this one delegate.
     */
    val delegate = loadListener

    private val requestManager = RequestManager()
    /**
     * Passed as the network name with every delegate callback, on both success and failure.
     */
    private val sdkName = "Brightwave"
    private val logger = LogTag { "RTBNativeAdLoader" }

    init {
        val callback = object : AdRequestCallback {
            override fun onSuccess(response: BidResponse) {
                // Every literal ${AUCTION_PRICE} token is replaced with response.price.toString().
                // This runs before parsing, so trackers inside the markup JSON also carry the
                // price.
                response.adMarkup = response.adMarkup.replace("\${AUCTION_PRICE}", response.price.toString())
                // Safe calls leave a null impression or click URL null rather than failing.
                response.impressionUrl = response.impressionUrl?.replace("\${AUCTION_PRICE}", response.price.toString())
                response.clickUrl = response.clickUrl?.replace("\${AUCTION_PRICE}", response.price.toString())
                // A missing bidderName becomes an empty string, so the bid info always has a
                // non-null name.
                val bidInfo = RTBBidInfo(response.price,
                    response.bidderName ?: "",
                    response.creativeId,
                    response.campaignId)

                if (Logger2.isLoggable(3)) {
                    Logger2.log(3, Logger2.format(logger, "Native ad did load with bid: $bidInfo"))
                }
                // The result is null when the markup is not the native JSON shape that
                // parseNativeAd expects.
                val ad = parseNativeAd(response.adMarkup, response.clickUrl, response.impressionUrl)

                if (ad != null) {
                    delegate.nativeAdDidReceiveAd(ad, bidInfo, sdkName)
                } else {
                    delegate.nativeAdDidFailToReceiveAd("Failed to parse native ad response", sdkName)
                }

            }

            override fun onFailure(errorMessage: String) {
                if (Logger2.isLoggable(3)) {
                    Logger2.log(3, Logger2.format(logger, "Native ad failed to load with error: $errorMessage"))
                }
                delegate.nativeAdDidFailToReceiveAd(errorMessage, sdkName)
            }
        }

        // The application context outlives the caller's Activity, so the SDK does not keep a
        // reference to an Activity.
        val appContext = context.applicationContext
        SdkInitializer.initialize(appContext)
        // The callback is set before any loadAd call can start a request, so every result goes
        // through it.
        requestManager.setCallback(callback)
    }

    fun loadAd(configuration: RTBNativeAdRequestConfiguration) {
        // Locking CallbackQueue makes the ready check and the enqueue one step with respect to
        // other code that locks the same object.
        synchronized(CallbackQueue) {
            // Each call builds a new callback around this configuration and the shared
            // requestManager.
            val callback = RequestCompletionCallback(configuration, requestManager)
            if (CallbackQueue.ready) {
                callback()
            } else {
                CallbackQueue.pending.add(callback)
            }
        }
    }

    /**
     * Any exception thrown while parsing is logged and turned into a null return, so the caller
     * only has to check for null.
     */
    private fun parseNativeAd(adMarkup: String, clickTracker: String?, impTracker: String?): RTBNativeAd? {
        try {

            val impTrackers = ArrayList<String>()
            val clickTrackers = ArrayList<String>()

            // The response's own click and impression trackers come first, ahead of those listed
            // in the markup.
            clickTracker?.let {
                clickTrackers.add(it)
            }

            impTracker?.let {
                impTrackers.add(it)
            }

            val parsedClickUrl: String

            var title: String? = null
            var body: String? = null
            var sponsoredBy: String? = null
            var img1Url: String? = null
            var img2Url: String? = null
            var rating: Int? = null
            var cTA: String? = null

            // the ad markup is a native JSON object
            val jsonTokener = JSONTokener(adMarkup)
            val nativeJSON = JSONObject(jsonTokener)
            // getJSONObject, getString and getJSONArray throw when a key is missing. Markup
            // without link, link.url, link.clicktrackers, imptrackers or assets therefore fails as
            // a whole and returns null.
            val linkJSON = nativeJSON.getJSONObject("link")

            parsedClickUrl = linkJSON.getString("url")

            val singleLinkClickTrackers = linkJSON.getJSONArray("clicktrackers")
            for (i in 0 until singleLinkClickTrackers.length()) {
                clickTrackers += singleLinkClickTrackers.getString(i)
            }

            val topLevelIMPTrackers = nativeJSON.getJSONArray("imptrackers")
            for (i in 0 until topLevelIMPTrackers.length()) {
                impTrackers += topLevelIMPTrackers.getString(i)
            }

            val assets = nativeJSON.getJSONArray("assets")

            // each asset is identified by its "id"
            for (i in 0 until assets.length()) {
                val imgAsset = assets.getJSONObject(i)

                // Ids map as follows: 1 is the title text, 2 and 3 are image URLs, 4 is
                // sponsoredBy, 5 is the rating, 7 is the body and 8 is the call to action. If an
                // id repeats, the later asset overwrites the earlier one. If the expected
                // sub-object is absent, the field is set to null.
                when (imgAsset.getInt("id")) {
                    1 -> {
                        title =
                            imgAsset.optJSONObject("title")?.getString("text")
                    }
                    2 -> {
                        img1Url =
                            imgAsset.optJSONObject("img")?.getString("url")
                    }
                    3 -> {
                        img2Url =
                            imgAsset.optJSONObject("img")?.getString("url")
                    }
                    4 -> {
                        sponsoredBy = imgAsset.optJSONObject("data")?.getString("value")

                    }
                    5 -> {
                        // A value of "4" becomes 4. A value of "4.5" or "" becomes null because
                        // toIntOrNull does not round.
                        rating = imgAsset.optJSONObject("data")?.getString("value")?.toIntOrNull()
                    }
                    7 -> {
                        body = imgAsset.optJSONObject("data")?.getString("value")
                    }

                    8 -> {
                        cTA = imgAsset.optJSONObject("data")?.getString("value")
                    }
                    else -> {
                        // other asset ids are ignored
                    }
                }
            }

            val nativeAd = RTBNativeAd(title, body, sponsoredBy, img1Url, img2Url, rating, cTA, parsedClickUrl, clickTrackers, impTrackers)
            return nativeAd
        } catch (error: Exception) {
            if (Logger2.isLoggable(3)) {
                Logger2.logException(3, Logger2.format(logger, "Native ad failed to parse assets"), error)
            }
        }
        return null
    }
}
