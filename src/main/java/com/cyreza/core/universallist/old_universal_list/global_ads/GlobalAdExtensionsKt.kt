/*
 * Turns the repository's toggled-booking stream into ad state for one screen. Ads are filtered by
 * screen name. The first hero and the first sticky-footer entry each become UI state, and their
 * HTML has its static ad-tag placeholders replaced. Tracking helpers log click or impression
 * events, and impressions also record a revenue event. The last shown ad can be reported as an
 * impression.
 */
package com.cyreza.core.universallist.old_universal_list.global_ads

import com.belderex.core.GlobalAdsRepository
import com.belderex.core.models.coredata.GlobalAdModel
import com.cyreza.ads.ui.util.replaceAdTagStaticPlaceholders
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun List<GlobalAdModel>.getHeroBannerState(): GlobalAdUiState =
  findAdStateByType("HERO_BANNER")

fun List<GlobalAdModel>.getStickyFooterState(): GlobalAdUiState =
  findAdStateByType("STICKY_FOOTER")

fun GlobalAdsRepository.getAd(screenName: String): Flow<GlobalAdsState> {
  // Each emission maps to a fresh state: a null booking model, or no ads for this screen, yields
  // the default GlobalAdsState.
  return toggledBookingFlow.map { toggledBookingsModel ->
    val bannerAds = toggledBookingsModel?.globalAds?.filter { bannerAd -> bannerAd.screenName == screenName }
    when {
      toggledBookingsModel == null || bannerAds==null || bannerAds.isEmpty() -> {
        GlobalAdsState()
      }
      else -> {
        // A missing booking id becomes -1, and the hero threshold is narrowed with toInt.
        GlobalAdsState(
          id = toggledBookingsModel.id ?: -1,
          heroAdState = bannerAds.getHeroBannerState().withAdTags(this),
          stickyFooterAdState = bannerAds.getStickyFooterState().withAdTags(this),
          heroKeepAroundMillis = heroToStickyTimeThreshold.toInt()
        )
      }
    }
  }
}

fun GlobalAdsRepository.trackGlobalAdIntent(onGlobalAdIntent: GlobalAdIntent) {
  // This when has no else branch, so it must cover every GlobalAdIntent subtype.
  analytics.logAdEvent(when (onGlobalAdIntent) {
    is GlobalAdIntent.Click -> "click"
    is GlobalAdIntent.Impression -> "impression"
  }, onGlobalAdIntent.adModel.format)

  // Only impressions add the revenue event; clicks are just logged.
  if (onGlobalAdIntent is GlobalAdIntent.Impression) {
    analytics.trackRevenue("adjust_cpm_ad_global_viewed")
  }
}

fun GlobalAdUiState.withAdTags(globalAdsRepository: GlobalAdsRepository): GlobalAdUiState =
  if (this is GlobalAdUiState.Ad) {
    copy(html = html.replaceAdTagStaticPlaceholders(
      consentManager = globalAdsRepository.getSourcePointConsentManager(),
      adjustService = globalAdsRepository.adjustService,
      externalDeviceIdManager = globalAdsRepository.externalDeviceIdManager,
      sharedPreferences = globalAdsRepository.sharedPreferences,
      environmentProfilesRepository = globalAdsRepository.environmentRepository,
    ))
  } else {
    this
  }

fun GlobalAdsState.trackLastShownImpression(
  lastShownGlobalAdType: String?,
  globalAdsRepository: GlobalAdsRepository,
) {
  // any known type other than "hero" falls back to the sticky footer
  val lastShownGlobalAd = when (lastShownGlobalAdType) {
    // A null type means nothing was shown, so no impression is tracked.
    null -> null
    "hero" -> heroAdState
    else -> stickyFooterAdState
  }

  // If the chosen slot holds NoAd, nothing is tracked.
  when (lastShownGlobalAd) {
    is GlobalAdUiState.Ad -> {
      globalAdsRepository.trackGlobalAdIntent(GlobalAdIntent.Impression(lastShownGlobalAd))
    }
    else -> {}
  }
}

/**
 * Only the first model of the type counts: if it lacks a script, width or height, the result is
 * NoAd even when a later model of the same type is complete.
 */
private fun List<GlobalAdModel>.findAdStateByType(type: String): GlobalAdUiState {
  val adModel = firstOrNull { model -> model.type == type }

  return adModel?.takeIf { model ->
    model.script != null && model.width != null && model.height != null
  }?.toAdUiState()
    ?: GlobalAdUiState.NoAd
}
