/*
 * Relays events from a DSP banner adapter to the BannerAdLoader's delegate. Most events are posted
 * through the loader's main-thread handler. Shown, clicked and closed events are forwarded with
 * the adapter name. A load failure falls back to the loader's sdkName when the adapter gives no
 * name. onAdLoaded reports the ad as ready only when the adapter returns a view and the loader
 * still holds lastResponse, and then passes that stored response on.
 */
package com.melnoto.sdk.banner

import com.melnoto.sdk.core.Logger2
import com.melnoto.sdk.model.BidResponse
import com.melnoto.sdk.protocols.RTBDSPBannerDelegate
import com.melnoto.sdk.protocols.RTBDSPBannerProtocol

internal class BannerDelegateAdapter(private val loader: BannerAdLoader) : RTBDSPBannerDelegate {

    override fun onAdShown(banner: RTBDSPBannerProtocol, adapterName: String) {
        if (Logger2.isLoggable(3)) {
            // The shown, clicked and closed handlers log the same text, so log lines do not tell
            // these three events apart.
            Logger2.log(3, Logger2.format(loader.logger, "for DSP adapter with name: $adapterName"))
        }
        loader.handler.post {
            forwardAdShown(loader, adapterName)
        }
    }

    override fun onAdClicked(banner: RTBDSPBannerProtocol, adapterName: String) {
        if (Logger2.isLoggable(3)) {
            Logger2.log(3, Logger2.format(loader.logger, "for DSP adapter with name: $adapterName"))
        }
        loader.handler.post {
            forwardAdClicked(loader, adapterName)
        }
    }

    override fun onAdLoadFailed(banner: RTBDSPBannerProtocol, error: String, adapterName: String?) {
        if (Logger2.isLoggable(3)) {
            Logger2.log(3, Logger2.format(loader.logger, "error: $error - for DSP adapter with name: $adapterName"))
        }
        loader.handler.post {
            // A null adapterName is replaced by loader.sdkName, because the delegate's onError
            // needs a name.
            forwardError(loader, error, adapterName ?: loader.sdkName)
        }
    }

    override fun onAdLoaded(banner: RTBDSPBannerProtocol, adapterName: String) {
        // The view is only checked for null here and is not passed to the delegate.
        val adView = banner.getBannerView()
        val response = loader.lastResponse

        // Both the view and the stored response are required. A failure that cleared lastResponse
        // turns a late load into an error.
        if (adView != null && response != null) {
            loader.handler.post {
                forwardAdReady(loader, response, adapterName)
            }
        }
        else {
            if (Logger2.isLoggable(3)) {
                Logger2.log(3, Logger2.format(loader.logger, "Failed to get the banner ad view from the DSP adapter with name: $adapterName"))
            }
            // Unlike the other callbacks, this error is sent on the caller's thread without going
            // through the handler.
            loader.delegate.onError("Failed to get the ad view!", adapterName)
        }
    }

    override fun onAdClosed(banner: RTBDSPBannerProtocol, adapterName: String) {
        if (Logger2.isLoggable(3)) {
            Logger2.log(3, Logger2.format(loader.logger, "for DSP adapter with name: $adapterName"))
        }
        loader.handler.post {
            forwardAdClosed(loader, adapterName)
        }
    }

    private companion object {
        private fun forwardAdShown(loader: BannerAdLoader, adapterName: String) {
            loader.delegate.onAdShown(adapterName)
        }

        private fun forwardAdClicked(loader: BannerAdLoader, adapterName: String) {
            loader.delegate.onAdClicked(adapterName)
        }

        private fun forwardAdClosed(loader: BannerAdLoader, adapterName: String) {
            loader.delegate.onAdClosed(adapterName)
        }

        private fun forwardAdReady(loader: BannerAdLoader, response: BidResponse, adapterName: String) {
            loader.delegate.onAdReady(response, adapterName)
        }

        private fun forwardError(loader: BannerAdLoader, error: String, adapterName: String) {
            loader.delegate.onError(error, adapterName)
        }
    }
}
