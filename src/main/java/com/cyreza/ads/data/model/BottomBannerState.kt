/*
 * Bottom banner states as a closed set; only Show and PausedForGlobalAds carry the ad view, and
 * Show adds optional debug details.
 */
package com.cyreza.ads.data.model

import android.view.View

sealed class BottomBannerState {
    object Initial : BottomBannerState()
    object Loading : BottomBannerState()
    object NoAd : BottomBannerState()
    data class Show(val ad: View, val debugInfo: MelsaLixDebugInfo? = null, val multiSizeEnabled: Boolean = false) :
        BottomBannerState()

    data class PausedForGlobalAds(val ad: View) : BottomBannerState()
    object Hidden : BottomBannerState()
}
