package com.melnoto.sdk.protocols

/**
 * Receives interstitial lifecycle events from a [RTBDSPInterstitialProtocol].
 */
interface RTBDSPInterstitialDelegate {

    /** Called when the interstitial ad has loaded. */
    fun onAdLoaded(ad: RTBDSPInterstitialProtocol, networkName: String)

    /** Called when the interstitial ad could not be loaded. */
    fun onAdLoadFailed(ad: RTBDSPInterstitialProtocol, errorMessage: String, networkName: String?)

    /** Called when the interstitial ad is shown. */
    fun onAdShown(ad: RTBDSPInterstitialProtocol, networkName: String)

    /** Called when the interstitial ad is clicked. */
    fun onAdClicked(ad: RTBDSPInterstitialProtocol, networkName: String)

    /** Called when the interstitial ad is dismissed. */
    fun onAdDismissed(ad: RTBDSPInterstitialProtocol, networkName: String)
}
