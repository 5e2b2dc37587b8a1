/*
 * Reads the AATKit fullscreen placement name from remote config and has the interstitial service
 * create that placement.
 */
package com.cyreza.ads.domain.usecase.interstitial

import com.belderex.core.helpers.RemoteConfigHelper
import com.cyreza.ads.data.service.aatkit.AATKitInterstitialAdService
import javax.inject.Singleton

/**
 * Creates the AATKit fullscreen placement once the SDK is started.
 */
@Singleton
class InitializeInterstitialAdUseCase(
    private val remoteConfigHelper: RemoteConfigHelper,
    private val aatKitInterstitialAdService: AATKitInterstitialAdService,
) {
    fun initialize() {
        // The name is read on every call, so a later call uses the remote value current at that
        // time.
        aatKitInterstitialAdService.createPlacement(remoteConfigHelper.aatkitPlacementFullscreen)
    }
}
