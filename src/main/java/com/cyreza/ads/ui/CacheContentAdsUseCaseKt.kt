@file:JvmName("CacheContentAdsUseCaseKt")

package com.cyreza.ads.ui

import com.belderex.core.a_newstructure.ui.model.RefreshReason
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.ads.ui.model.CachedAd
import com.cyreza.ads.ui.model.ContentAdCardUIModel

fun List<UniversalListUIModel>.refreshCachedAds(
    previous: List<UniversalListUIModel>,
    cacheContentAdsUseCase: CacheContentAdsUseCase,
    refreshReason: RefreshReason
): List<UniversalListUIModel> {
    // Only the manual flag of refreshReason reaches the merge; other details of the reason are not
    // used.
    return cacheContentAdsUseCase.mergeCachedAds(this, previous, refreshReason.isManualRefresh)
}

/**
 * Returns null if the ad should be removed from cache (so it will be refreshed),
 * otherwise returns the original ad.
 */
fun ContentAdCardUIModel.filterStaleAd(manualRefresh: Boolean): ContentAdCardUIModel? {
    val shouldRemove = (manualRefresh && this.contentAd.reloadOnManualRefresh) ||
            (!manualRefresh && this.contentAd.reloadOnAutoRefresh) &&
            this.cachedAdModel is CachedAd &&
            this.cachedAdModel.isExpired

    // Null makes mergeCachedAds drop the cached model and build a fresh CachedAd for the card.
    return if (shouldRemove) null else this
}
