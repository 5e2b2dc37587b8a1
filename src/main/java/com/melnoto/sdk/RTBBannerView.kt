/*
 * Hosts a banner ad inside a FrameLayout. `load` builds a fresh BannerAdLoader, gives it the
 * current DSP adapters and starts signal collection; the callback for that collection carries the
 * configuration and banner size into bidding. Loader outcomes arrive through adLoaderDelegate. On
 * success, it clears the view and adds a NetworkBannerView for the response, tied to the adapter
 * whose bidder name matches the loader's last response. bannerDelegate is handed to that view and
 * logs each event before forwarding it to the publisher's delegate. The pixel size from
 * bannerSize's dp values is reapplied both when bannerSize changes and whenever layout params are
 * set.
 */
package com.melnoto.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.view.ViewGroup
import android.widget.FrameLayout
import com.melnoto.sdk.banner.AdLoaderDelegate
import com.melnoto.sdk.banner.BannerAdLoader
import com.melnoto.sdk.banner.BannerSignalCallback
import com.melnoto.sdk.core.DensityUtils
import com.melnoto.sdk.core.LogTag
import com.melnoto.sdk.core.Logger2
import com.melnoto.sdk.core.SdkInitializer
import com.melnoto.sdk.model.BidResponse
import com.melnoto.sdk.protocols.RTBDSPBannerProtocol
import com.melnoto.sdk.render.BannerEventDelegate
import com.melnoto.sdk.render.NetworkBannerView
import java.io.IOException

/**
 * `RTBBannerView` is the client-facing API for banner ads.
 * This `RTBBannerView` has to be added to a view by the publisher, who then calls the
 * `load(configuration)` API.
 */
@SuppressLint("SetJavaScriptEnabled")
class RTBBannerView @Throws(PackageManager.NameNotFoundException::class, IOException::class) constructor(context: Context) : FrameLayout(context) {

    /**
     * A Delegate is any class that conforms to Protocol `RTBBannerViewDelegate`.
     */
    var delegate: RTBBannerViewDelegate? = null
    /**
     * DSP banner adapters taking part in the auction.
     * They are read when `load` is called; later updates only apply to the next `load` call.
     * @property dspAdapters
     */
    var dspAdapters: List<RTBDSPBannerProtocol>? = null
    /**
     * Request is an instance of `BannerAdLoader` class.
     */
    private var request: BannerAdLoader? = null
    /**
     * `bannerSize` is of type `RTBBannerSize`.
     * Setting it also resizes the layout params of this view.
     * @property bannerSize
     */
    var bannerSize = RTBBannerSize.defaultSize()
        set(value) {
            // The field is assigned first so that the dpToPx calls below read the new size.
            field = value
            // Existing params are changed in place, which does not go through setLayoutParams;
            // only when there are none are new params installed through the override below.
            if (layoutParams != null) {
                layoutParams.width = DensityUtils.dpToPx(bannerSize.width)
                layoutParams.height = DensityUtils.dpToPx(bannerSize.height)
            } else {
                layoutParams = LayoutParams(
                    DensityUtils.dpToPx(bannerSize.width),
                    DensityUtils.dpToPx(bannerSize.height)
                )
            }
        }
    private val logTagProvider = LogTag { "RTBBannerView" }

    init {
        // Runs on every construction, before any load call, and uses the application context
        // rather than the view's own context.
        SdkInitializer.initialize(context.applicationContext)
    }

    /**
     * Call this API from your hosted view to load `RTBBannerView` object with client side configuration.
     * @param configuration configuration for RTBBannerView
     */
    fun load(configuration: RTBBannerRequestConfiguration) {
        // The isLoggable guard means the message string is built only when level 3 is enabled.
        if (Logger2.isLoggable(3)) {
            Logger2.log(3, Logger2.format(logTagProvider, "Load method called with configuration $configuration"))
        }
        // Each call replaces the previous loader, so the adapter lookup in onLoadSucceeded reads
        // the newest request.
        request = BannerAdLoader(adLoaderDelegate)
        request?.apply {
            // Captures the dspAdapters reference at this moment; assigning dspAdapters later does
            // not affect this loader.
            pendingBidders = dspAdapters
            // set bidder delegates
            pendingBidders?.forEach {
                // this@apply selects the loader's own bannerDelegate, not the view's private field
                // of the same name.
                it.adDelegate = this@apply.bannerDelegate
            }
            // forget the previous response and collect signals before bidding
            lastResponse = null
            // Null pendingBidders are passed through as they are; the callback captures this
            // loader, the configuration and the bannerSize current at call time.
            signalCollector.collectSignals(pendingBidders, BannerSignalCallback(this, configuration, bannerSize))
        }
    }

    /**
     * Initialised during construction, so it is already set before any load call passes it to
     * BannerAdLoader.
     */
    private val adLoaderDelegate = object : AdLoaderDelegate {
        override fun onLoadFailed(error: String, networkName: String) {
            if (Logger2.isLoggable(3)) {
                Logger2.log(
                    3,
                    Logger2.format(
                        logTagProvider,
                        "Banner from network: $networkName failed to load with error: $error"
                    )
                )
            }
            // The failure is forwarded with the error and network name, and the view's current
            // children are left untouched.
            delegate?.bannerViewDidFailToReceiveAd(this@RTBBannerView, error, networkName)
        }

        override fun onLoadStarted(networkName: String) {
            bannerDelegate.onRecordClick(networkName)
        }

        override fun onLoadFinished(networkName: String) {
            bannerDelegate.onPauseForAd(networkName)
        }

        override fun onLoadCancelled(networkName: String) {
            bannerDelegate.onResumeAfterAd(networkName)
        }

        // The price is narrowed to Float, and a null bidder becomes an empty string in the
        // RTBBidInfo given to the publisher.
        override fun onLoadSucceeded(response: BidResponse, networkName: String) {
            // create bid info using RTBBidInfo structure
            val bidInfo = RTBBidInfo(
                response.price.toFloat(),
                response.bidder ?: "",
                response.creativeId,
                response.campaignId
            )
            if (Logger2.isLoggable(3)) {
                Logger2.log(
                    3,
                    Logger2.format(
                        logTagProvider,
                        "Banner from network: $networkName " +
                                "did load with bid info: $bidInfo"
                    )
                )
            }
            // Clears any earlier banner so that only one NetworkBannerView is a child at a time.
            removeAllViews();
            // render the ad in a NetworkBannerView, attached to the adapter of the winning bidder
            addView(
                NetworkBannerView(context, bannerSize, response, bannerDelegate).apply {
                    // The winner is matched against the loader's lastResponse bidder, not the
                    // response parameter; if the lists are null or no name matches, attachAdapter
                    // receives null.
                    val adapter = request?.pendingBidders?.firstOrNull {
                        it.bidderName == request?.lastResponse?.bidder
                    }
                    attachAdapter(adapter)
                }
            )

            // The publisher is notified only after the new banner view has been added.
            delegate?.bannerViewDidReceiveAd(this@RTBBannerView, bidInfo, networkName)
        }
    }

    /**
     * Each callback logs at level 3 and then forwards to the publisher's delegate with the network
     * name.
     */
    private val bannerDelegate = object : BannerEventDelegate {
        override fun onResumeAfterAd(networkName: String) {
            if (Logger2.isLoggable(3)) {
                Logger2.log(
                    3,
                    Logger2.format(
                        logTagProvider,
                        "Banner from network: $networkName did resume after ad"
                    )
                )
            }
            delegate?.bannerViewDidResumeAfterAd(this@RTBBannerView, networkName)
        }

        override fun onPauseForAd(networkName: String) {
            if (Logger2.isLoggable(3)) {
                Logger2.log(
                    3,
                    Logger2.format(
                        logTagProvider,
                        "Banner from network: $networkName did pause for ad"
                    )
                )
            }
            delegate?.bannerViewDidPauseForAd(this@RTBBannerView, networkName)
        }

        override fun onRecordClick(networkName: String) {
            if (Logger2.isLoggable(3)) {
                Logger2.log(
                    3,
                    Logger2.format(
                        logTagProvider,
                        "Banner from network: $networkName recorded click"
                    )
                )
            }
            delegate?.bannerViewDidRecordClick(this@RTBBannerView, networkName)
        }

        override fun onFailToRender(error: String, networkName: String) {
            if (Logger2.isLoggable(3)) {
                Logger2.log(
                    3,
                    Logger2.format(
                        logTagProvider,
                        "Banner from network: $networkName did fail to render with error: $error"
                    )
                )
            }
            // Unlike the other callbacks, this one does not pass the view itself to the delegate.
            delegate?.bannerViewDidFailToRender(error, networkName)
        }
    }

    /**
     * Every params change re-imposes bannerSize, so sizes set by the publisher do not persist.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        // After super, layoutParams reads back the params just set, and their width and height are
        // overwritten, for example a MATCH_PARENT width is replaced by bannerSize's width in
        // pixels.
        if (layoutParams != null) {
            layoutParams.width = DensityUtils.dpToPx(bannerSize.width)
            layoutParams.height = DensityUtils.dpToPx(bannerSize.height)
        } else {
            // With null params, assigning the property re-enters this override with non-null
            // params, which take the first branch, so the recursion stops after one step.
            layoutParams = LayoutParams(
                DensityUtils.dpToPx(bannerSize.width),
                DensityUtils.dpToPx(bannerSize.height)
            )
        }
    }
}
