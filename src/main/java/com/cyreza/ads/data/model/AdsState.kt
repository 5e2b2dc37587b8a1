/*
 * Decides, from consent, premium, debug and TalkBack flags and per-format block reasons, whether
 * ads in general and banner, content and interstitial ads may be shown.
 */
package com.cyreza.ads.data.model

import com.cyreza.ads.common.model.AdBlockReason

data class AdsState(
    val areAdsAllowedForConsent: Boolean = false,
    val isUserPremium: Boolean = false,
    val isForcedFromDebugMenu: Boolean = false,
    val isTalkBackOn: Boolean = false,
    val interstitialAdsBlockReason: List<AdBlockReason> = emptyList(),
    val bannerAdsBlockReason: List<AdBlockReason> = emptyList(),
    val contentAdsBlockReason: List<AdBlockReason> = emptyList(),
    val bannerActiveAdProviders: List<AdProvider> = emptyList(),
    val contentAdActiveAdProviders: List<AdProvider> = emptyList(),
    val interstitialActiveAdProviders: List<AdProvider> = emptyList(),
) {
    /**
     * The debug flag overrides everything; otherwise ads need consent and stay off for premium
     * users or while TalkBack is on.
     */
    val areAdsAllowed
        get() = isForcedFromDebugMenu || (areAdsAllowedForConsent && !isUserPremium && !isTalkBackOn)

    /**
     * Same rule as areAdsAllowed but ignores premium status.
     */
    val areAdsAllowedWithoutPremium
        get() = isForcedFromDebugMenu || (areAdsAllowedForConsent && !isTalkBackOn)

    /**
     * Because && binds before ||, the debug flag ignores every block reason except GlobalAds,
     * while any listed reason blocks otherwise; e.g. forced with only GlobalAds listed yields
     * false.
     */
    val areBannerAdsAllowed
        get() = isForcedFromDebugMenu && !bannerAdsBlockReason.contains(AdBlockReason.GlobalAds) ||
                areAdsAllowed && bannerAdsBlockReason.isEmpty()

    val areContentAdsAllowed
        get() = isForcedFromDebugMenu && !contentAdsBlockReason.contains(AdBlockReason.GlobalAds) ||
                areAdsAllowed && contentAdsBlockReason.isEmpty()

    val areInterstitialAdsAllowed
        get() = isForcedFromDebugMenu && !interstitialAdsBlockReason.contains(AdBlockReason.GlobalAds) ||
                areAdsAllowed && interstitialAdsBlockReason.isEmpty()
}
