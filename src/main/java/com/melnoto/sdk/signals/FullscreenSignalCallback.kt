/*
 * Once signals are collected for a fullscreen ad, builds a SignalsLoadCallback with the ad's
 * loader. It runs the callback at once if CallbackQueue is ready, or queues it otherwise. The
 * errors list is ignored.
 */
package com.melnoto.sdk.signals

import com.melnoto.sdk.RTBFullscreenAd
import com.melnoto.sdk.RTBFullscreenRequestConfiguration
import com.melnoto.sdk.initialization.CallbackQueue
import com.melnoto.sdk.request.SignalsLoadCallback

class FullscreenSignalCallback(
    private val fullscreenAd: RTBFullscreenAd,
    private val requestConfig: RTBFullscreenRequestConfiguration) :
    ((Map<String, String>, MutableList<String>) -> Unit) {

    override fun invoke(signals:Map<String, String>, errors : MutableList<String>) {

        val callback = SignalsLoadCallback(requestConfig, signals, (fullscreenAd).loader)
        synchronized(CallbackQueue) {
            if (CallbackQueue.ready) {
                callback()
            } else {
                CallbackQueue.pending.add(callback)
            }
        }

    }
}
