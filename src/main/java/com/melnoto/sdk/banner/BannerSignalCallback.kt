/*
 * Runs once signals are collected for a banner. It builds a BannerLoadCallback from the
 * configuration, the size, the signals and the loader's requester. It then runs that callback at
 * once if CallbackQueue is ready, or adds it to the pending list otherwise.
 */
package com.melnoto.sdk.banner

import com.melnoto.sdk.RTBBannerRequestConfiguration
import com.melnoto.sdk.RTBBannerSize
import com.melnoto.sdk.core.Logger2
import com.melnoto.sdk.initialization.CallbackQueue
import com.melnoto.sdk.request.BannerLoadCallback

internal class BannerSignalCallback(private val loader: BannerAdLoader,
                           private val bannerConfig: RTBBannerRequestConfiguration,
                           private val size: RTBBannerSize) : ((Map<String, String>, MutableList<String>) -> Unit) {

    /**
     * The errors list is not read here. Only the signals go into the request.
     */
    override fun invoke(signals: Map<String, String>, errors: MutableList<String>) {
        if (Logger2.isLoggable(3)) {
            Logger2.log(3, Logger2.format(loader.logger, "will load with placementId: ${bannerConfig.placementId}, for appId: ${bannerConfig.bundleId}"))
        }
        val callback = BannerLoadCallback(bannerConfig, size, signals, loader.signalLoader)

        // The ready check and the enqueue happen under one lock, the same pattern loadAd uses for
        // native ads.
        synchronized(CallbackQueue) {
            if (CallbackQueue.ready) {
                callback()
            } else {
                CallbackQueue.pending.add(callback)
            }
        }
    }
}
