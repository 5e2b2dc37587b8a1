package com.melnoto.sdk.protocols

/**
 * Receives banner lifecycle events from a [RTBDSPBannerProtocol].
 */
interface RTBDSPBannerDelegate {

    /** Called when the banner ad has loaded. */
    fun onAdLoaded(ad: RTBDSPBannerProtocol, networkName: String)

    /** Called when the banner ad could not be loaded. */
    fun onAdLoadFailed(ad: RTBDSPBannerProtocol, errorMessage: String, networkName: String?)

    /** Called when the banner ad is shown. */
    fun onAdShown(ad: RTBDSPBannerProtocol, networkName: String)

    /** Called when the banner ad is clicked. */
    fun onAdClicked(ad: RTBDSPBannerProtocol, networkName: String)

    /** Called when the banner ad is closed. */
    fun onAdClosed(ad: RTBDSPBannerProtocol, networkName: String)
}
