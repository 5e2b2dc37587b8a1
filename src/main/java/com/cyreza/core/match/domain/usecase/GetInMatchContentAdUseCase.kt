package com.cyreza.core.match.domain.usecase

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.cyreza.ads.domain.usecase.contentads.FilterContentAdsUseCase
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase
import com.cyreza.ads.ui.CacheContentAdsUseCase
import com.cyreza.ads.ui.filterStaleAd
import com.cyreza.ads.ui.model.CachedAd
import com.cyreza.ads.ui.model.ContentAdCardUIModel
import com.cyreza.core.match.ui.model.MatchRowUIState

/**
 * Use case for creating and managing in-match content ads.
 */
class GetInMatchContentAdUseCase(
    private val filterContentAd: FilterContentAdsUseCase,
    private val cacheContentAdsUseCase: CacheContentAdsUseCase,
    private val showContentAdUseCase: ShowContentAdUseCase
) {
    /**
     * Creates an in-match content ad card model if an ad is available.
     *
     * @param contentAd The content ad domain model from the global ad.
     * @param globalAdId The ID of the global in-match ad, passed to the ad filter.
     * @param previousMatch The previous match row state whose content ad card may be reused, if any.
     * @param isManualRefresh Whether the list is being refreshed manually.
     * @return A [ContentAdCardUIModel] if an ad is available, null otherwise.
     */
    fun createInMatchContentAd(
        contentAd: UniversalDomainModel.ContentAd?,
        globalAdId: Int,
        previousMatch: MatchRowUIState?,
        isManualRefresh:Boolean
    ): ContentAdCardUIModel? {
        if (contentAd == null) return null
        
        // Filter the content ad using FilterContentAdsUseCase
        val filteredAd =
            filterContentAd(listOf(contentAd), "", globalAdId).firstOrNull()
        // A non-null result that is not a ContentAd also yields null.
        if (filteredAd is UniversalDomainModel.ContentAd) {
            return buildContentAdCard(filteredAd, contentAd, previousMatch, isManualRefresh)
        }
        
        return null
    }

    private fun buildContentAdCard(
        filteredAd: UniversalDomainModel.ContentAd,
        contentAd: UniversalDomainModel.ContentAd,
        previousMatch: MatchRowUIState?,
        isManualRefresh: Boolean
    ): ContentAdCardUIModel {
        // Reusing the previous row's cached ad keeps the already prepared ad when rows are
        // rebuilt.
        val existingCachedAd = previousMatch?.contentAdCard

        val contentAdCard = ContentAdCardUIModel(
            contentAd = contentAd,
            width = contentAd.width,
            height = contentAd.height,
            index = -1,
            cachedAdModel = CachedAd(
                contentAdsUseCase = cacheContentAdsUseCase,
                showContentAdUseCase = showContentAdUseCase,
                contentAd = filteredAd
            )
        )
        if (existingCachedAd != null) {
            // filterStaleAd decides, also using isManualRefresh, whether the old ad may be kept.
            // Null means it may not.
            val ad = existingCachedAd.filterStaleAd(isManualRefresh);
            if (ad != null) return contentAdCard.copy(cachedAdModel = ad.cachedAdModel)
        }

        // Without a reusable ad, a new CachedAd wraps filteredAd, as the card's first one does.
        return contentAdCard.copy(
            cachedAdModel = CachedAd(
                contentAdsUseCase = cacheContentAdsUseCase,
                showContentAdUseCase = showContentAdUseCase,
                contentAd = filteredAd
            )
        )
    }

}
