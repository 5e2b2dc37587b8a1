/*
 * Receives the bid result for a BannerAdLoader and hands it on through the loader's main-thread
 * handler. On success it stores the response and looks for a pending bidder adapter whose
 * bidderName equals the response's. If it finds one, that adapter renders the markup. If not, the
 * raw response goes straight to the loader's delegate. On failure it clears the stored response
 * and reports the error.
 */
package com.melnoto.sdk.banner

import com.melnoto.sdk.core.Logger2
import com.melnoto.sdk.model.BidResponse
import com.melnoto.sdk.protocols.RTBBidderExtraInfo
import com.melnoto.sdk.protocols.RTBDSPBannerProtocol
import com.melnoto.sdk.request.AdRequestCallback

internal class BannerAdRequestListener(private val loader: BannerAdLoader) : AdRequestCallback {

    override fun onSuccess(response: BidResponse) {
        if (Logger2.isLoggable(3)) {
            Logger2.log(3, Logger2.format(loader.logger, "Ad request success!"))
        }
        // The response is stored before anything is posted, so BannerDelegateAdapter.onAdLoaded
        // can pair it with the adapter's view later.
        loader.lastResponse = response
        val bidder = loader.lastResponse?.bidderName
        // The first matching adapter wins. A null pendingBidders list means there is no match, so
        // the response goes to the delegate unrendered.
        val dsp = loader.pendingBidders?.firstOrNull { it.bidderName == bidder }
        if (dsp != null) {
            if (Logger2.isLoggable(3)) {
                Logger2.log(3, Logger2.format(loader.logger, "Will pass the ad to ${response.bidderName}"))
            }

            // Only the impression URL gets the price here. The click URL is passed to the adapter
            // unchanged.
            val priceSubstitutedInnerImpTracker = response.impressionUrl?.replace("\${AUCTION_PRICE}", response.price.toString())
            loader.handler.post {
                renderAd(dsp, response, priceSubstitutedInnerImpTracker)
            }
        }
        else {
            loader.handler.post {
                deliverResponse(loader, response)
            }
        }
    }

    override fun onFailure(errorMessage: String) {
        if (Logger2.isLoggable(3)) {
            Logger2.log(3, Logger2.format(loader.logger, "Failure: $errorMessage"))
        }
        // Clearing the response keeps a later onAdLoaded from pairing an older response with a new
        // view.
        loader.lastResponse = null
        loader.handler.post {
            deliverError(loader, errorMessage)
        }
    }

    private companion object {
        private fun deliverResponse(loader: BannerAdLoader, response: BidResponse) {
            loader.delegate.onAdReady(response, loader.sdkName)
        }

        private fun deliverError(loader: BannerAdLoader, errorMessage: String) {
            loader.delegate.onError(errorMessage, loader.sdkName)
        }

        private fun renderAd(dsp: RTBDSPBannerProtocol, response: BidResponse, priceSubstitutedInnerImpTracker: String?) {
            val extraInfo = RTBBidderExtraInfo(response.clickUrl, priceSubstitutedInnerImpTracker)
            dsp.renderCreative(response.adMarkup, extraInfo)
        }
    }
}
