// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.module.debugscreen

import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.module.PlacementHistoryInfo

/** A placement's frequency cap: at most maxImpressions per the period in seconds. */
data class FrequencyCappingInfo(val maxImpressions: Int, val periodSeconds: Long)

/** What the debug screen shows about one placement. */
data class PlacementDebugInfo(
    val placementName: String,
    val placementType: String = "",
    val activeFrequencyCapping: FrequencyCappingInfo? = null,
    val bannerAutoReloadInterval: Long = 0L,
    val initialDelay: Long = 0L,
    val remainingTime: Long = 0L,
    val isAdQualityActive: Boolean = false,
    val loadedAdsNetworkName: String = "",
    val isLoadingNewAd: Boolean = false,
    val lastShownAdNetworkName: String? = null,
    val adsAttachedToLayout: List<Ad>? = null,
) {
    /** Shown creatives of this placement (SDK-internal type, so kept out of the public constructor). */
    internal var placementHistory: List<PlacementHistoryInfo>? = null
}

/** What the debug screen shows about the SDK. */
data class AATKitDebugInfo(
    val availableAdNetworks: List<String> = emptyList(),
    val disabledAdNetworks: List<String> = emptyList(),
    val removedAdNetworks: List<String> = emptyList(),
    val unsupportedAdNetworks: List<String> = emptyList(),
    val extraSDKs: List<String> = emptyList(),
    val placementDebugInfo: List<PlacementDebugInfo> = emptyList(),
    val consentType: String? = null,
    val usedConsent: String? = null,
    val consentStringVersion: String? = null,
    val testBundleId: String? = null,
    val testId: Int? = null,
    val advertisingId: String? = null,
    val deviceType: String = "",
)

object DebugScreenHelper {
    fun describeFrequencyCapping(info: FrequencyCappingInfo): String =
        "${info.maxImpressions} impressions\nper ${info.periodSeconds} s"
}
