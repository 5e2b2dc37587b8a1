/*
 * Rebuilds a freshly fetched list so that each content ad card carries a cached ad model. A card
 * reuses the model from the previous list when one with the same key survives the staleness check.
 * Otherwise it gets a newly built CachedAd.
 */
package com.cyreza.ads.ui

import android.content.SharedPreferences

import com.belderex.core.AdjustService
import com.belderex.core.ExternalDeviceIdManager
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase
import com.cyreza.ads.ui.model.CachedAd
import com.cyreza.ads.ui.model.ContentAdCardUIModel

import javax.inject.Singleton

/**
 * Each CachedAd it builds is handed this instance and showContentAdUseCase.
 */
@Singleton
class CacheContentAdsUseCase(
    private val analytics: CyreZaAnalytics,
    val remoteConfigHelper: RemoteConfigHelper,
    val adjustService: AdjustService,
    val consentManager: SourcePointConsentManager,
    val externalDeviceIdManager: ExternalDeviceIdManager,
    val sharedPreferences: SharedPreferences,
    val environmentProfilesRepository: EnvironmentProfilesRepository,
    private val showContentAdUseCase: ShowContentAdUseCase,
    val sourcePointConsentManager: SourcePointConsentManager,
) {
    /**
     * Merges the newly fetched list with cached results,
     * preserving cached content ads if appropriate.
     */
    fun mergeCachedAds(
        new: List<UniversalListUIModel>,
        previous: List<UniversalListUIModel>,
        manualRefresh: Boolean,
    ): List<UniversalListUIModel> {
        // Only previous cards whose model is a CachedAd can donate it; all other previous items
        // are ignored.
        val cachedPrevious = previous
            .filterIsInstance<ContentAdCardUIModel>()
            .filter { it.cachedAdModel is CachedAd }

        // The result keeps the length and order of new; previous only supplies models.
        return new.map { item ->
            if (item is ContentAdCardUIModel) {
                // The first key match wins. For example, a manual refresh with
                // reloadOnManualRefresh true makes filterStaleAd return null, so a new CachedAd is
                // built from item.contentAd. An auto refresh drops the cached model only when
                // reloadOnAutoRefresh is true and the model is expired.
                cachedPrevious.firstOrNull { it.key == item.key }
                    ?.filterStaleAd(manualRefresh)
                    ?.let { item.copy(cachedAdModel = it.cachedAdModel) }
                    ?: item.copy(
                        cachedAdModel = CachedAd(
                            contentAdsUseCase = this,
                            showContentAdUseCase = showContentAdUseCase,
                            contentAd = item.contentAd
                        )
                    )
            } else {
                // Items that are not ad cards pass through unchanged.
                item
            }
        }
    }
}
