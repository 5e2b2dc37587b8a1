/*
 * Turns an optional content ad into a card model for a match row. The ad is first run through the
 * content-ad filter, and the first result is kept only if it is still a content ad. A card is then
 * built from it. The card reuses the previous row's cached ad when one is returned for the refresh
 * flag.
 */
package com.belderex.feature.home.domain.usecase

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.feature.home.ui.model.MatchRowUIState
import com.cyreza.ads.domain.usecase.contentads.FilterContentAdsUseCase
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase
import com.cyreza.ads.ui.CacheContentAdsUseCase
import com.cyreza.ads.ui.cachedCardFor
import com.cyreza.ads.ui.model.CachedAd
import com.cyreza.ads.ui.model.ContentAdCardUIModel

class GetInMatchContentAdUseCase(
    private val filterContentAd: FilterContentAdsUseCase,
    private val cacheContentAdsUseCase: CacheContentAdsUseCase,
    private val showContentAdUseCase: ShowContentAdUseCase
) {
    /**
     * Returns null when contentAd is null, when the filter returns an empty list, or when its
     * first result is not a ContentAd. The filter gets an empty section and the given globalAdId.
     */
    fun execute(
        contentAd: UniversalDomainModel.ContentAd?,
        globalAdId: Int,
        previousMatch: MatchRowUIState?,
        isManualRefresh: Boolean,
    ): ContentAdCardUIModel? = contentAd
        ?.let { filterContentAd(listOf(it), section = "", globalAdId = globalAdId).firstOrNull() }
        ?.let { filtered ->
            (filtered as? UniversalDomainModel.ContentAd)
                ?.let { buildContentAdCard(it, contentAd, previousMatch, isManualRefresh) }
        }

    /**
     * The title and text come from the unfiltered contentAd, while any new CachedAd wraps
     * filteredAd. Without a previous card, or when cachedCardFor returns null, a fresh CachedAd is
     * created.
     */
    private fun buildContentAdCard(
        filteredAd: UniversalDomainModel.ContentAd,
        contentAd: UniversalDomainModel.ContentAd,
        previousMatch: MatchRowUIState?,
        isManualRefresh: Boolean,
    ): ContentAdCardUIModel {
        val card = ContentAdCardUIModel(
            contentAd = contentAd,
            contentTitle = contentAd.contentTitle,
            contentText = contentAd.contentText,
            renderVariant = -1,
            cachedAd = CachedAd(
                cachedAdsUseCase = cacheContentAdsUseCase,
                showAdUseCase = showContentAdUseCase,
                model = filteredAd
            )
        )
        // Reuse the cached ad of the previous card if one is still valid, otherwise create a new one
        return previousMatch
            ?.contentAdCard
            ?.cachedCardFor(isManualRefresh)
            ?.let { card.copy(cachedAd = it.cachedAd) }
            ?: card.copy(
                cachedAd = CachedAd(
                    cachedAdsUseCase = cacheContentAdsUseCase,
                    showAdUseCase = showContentAdUseCase,
                    model = filteredAd
                )
            )
    }
}
