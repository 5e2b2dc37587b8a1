/*
 * Holds the shared state for one banner load: the delegate, the requester, the signal collector,
 * the last bid response, the pending bidder adapters and a main-thread handler. The listener and
 * the delegate adapter both read and write this state.
 */
package com.melnoto.sdk.banner

import android.os.Handler
import android.os.Looper
import com.melnoto.sdk.RTBDSPSignalCollector
import com.melnoto.sdk.core.LogTag
import com.melnoto.sdk.model.BidResponse
import com.melnoto.sdk.protocols.RTBDSPBannerProtocol
import com.melnoto.sdk.request.BannerRequester

internal class BannerAdLoader(delegate: AdLoaderDelegate) {
    internal val delegate : AdLoaderDelegate = delegate
    internal val logger = LogTag { "RTBAdLoader" }
    internal val sdkName = "Brightwave"
    internal val signalLoader = BannerRequester()
    internal val signalCollector = RTBDSPSignalCollector()
    /**
     * Set on success and reset to null on failure by BannerAdRequestListener.
     * BannerDelegateAdapter needs it to be non-null to report the ad as ready.
     */
    internal var lastResponse : BidResponse? = null // only created by reference from the response upon success. Helpful for later on in onAdClosed event from the adapter.
    internal var pendingBidders : List<RTBDSPBannerProtocol>? = null
    /**
     * Bound to the main looper, so every delegate call posted through it runs on the UI thread.
     */
    internal val handler = Handler(Looper.getMainLooper())
    internal val bannerDelegate = BannerDelegateAdapter(this)

    init {
        val listener = BannerAdRequestListener(this)
        // Registered in init, so results of any request made through signalLoader reach this
        // loader.
        signalLoader.setCallback(listener)
    }

}
