/*
 * Builds the final list from a template structure. Matches are sorted and grouped into
 * competitions, which are split into favourite, top and other buckets. News and ads are flattened,
 * filtered and split into pinned and regular items. Each section placeholder in the structure is
 * then replaced by its bucket's items, with uids prefixed by uniqueKey.
 */
package com.cyreza.core.universallist.domain.usecase

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.listOrEmpty
import com.belderex.core.models.coredata.Competition
import com.belderex.core.models.coredata.asDomain
import com.cyreza.ads.domain.usecase.contentads.FilterContentAdsUseCase
import com.cyreza.core.association.domain.usecase.GetSortedAssociationsFromCompetitionsUseCase
import com.cyreza.core.competition.domain.usecase.GetCompetitionsFromMatchesUseCase
import com.cyreza.core.match.domain.usecase.SortMatchesUseCase
import com.cyreza.core.news.domain.usecase.FilterNewsUseCase
import com.cyreza.core.news.domain.usecase.FlattenNewsUseCase

class BuildUniversalListUseCase(
    private val sortMatchesUseCase: SortMatchesUseCase,
    private val getCompetitionsFromMatchesUseCase: GetCompetitionsFromMatchesUseCase,
    private val getSortedAssociationsFromCompetitionsUseCase: GetSortedAssociationsFromCompetitionsUseCase,
    private val flattenNewsUseCase: FlattenNewsUseCase,
    private val filterContentAdsUseCase: FilterContentAdsUseCase,
    private val filterNewsUseCase: FilterNewsUseCase
) {

    operator fun invoke(
        structure: List<UniversalDomainModel>,
        matches: List<Any>,
        newsAndAds: List<Any>,
        favouriteCompetitions: DataResource<List<Competition>>,
        uniqueKey: String,
        isLive: Boolean,
        globalAdId: Int
    ): List<UniversalDomainModel> {
        // toSet keeps the input order of the favourites, so the indexOf call in the favourites
        // section sorts them in the order given by favouriteCompetitions.
        val favIds = favouriteCompetitions.data?.map { it.asDomain() }.listOrEmpty().map { it.id }.toSet()

        // Only Match items are used; any other element in matches is ignored.
        val sortedMatches = sortMatchesUseCase.sortMatches(matches.filterIsInstance<UniversalDomainModel.Match>())
        val allCompetitions = getCompetitionsFromMatchesUseCase.buildCompetitionList(sortedMatches, favIds)
            .filterIsInstance<UniversalDomainModel.Competition>()
        
        val fav = mutableListOf<UniversalDomainModel.Competition>()
        val top = mutableListOf<UniversalDomainModel.Competition>()
        val other = mutableListOf<UniversalDomainModel.Competition>()

        allCompetitions.forEach {
            // Favourite is checked first, so a competition that is both favourite and top goes
            // only into fav and keeps its original type.
            when {
                favIds.contains(it.id) -> fav.add(it)
                it.isTopCompetition -> top.add(it.copy(type = "top_competition"))
                else -> other.add(it.copy(type = "other_competition"))
            }
        }
        
        // Only the other bucket is grouped into associations; favourites and top competitions stay
        // flat.
        val sortedAssocWithFilterOther = getSortedAssociationsFromCompetitionsUseCase.sortAssociations(other)

        val flattenedNews = flattenNewsUseCase.flattenNews(newsAndAds.filterIsInstance<UniversalDomainModel>())
        val allFilteredNews = filterNewsUseCase.filterItems(flattenedNews)
        // allFilteredNews still holds the pinned items; only regularNews excludes them.
        val regularNews = allFilteredNews.filterNot { it is UniversalDomainModel.News && it.placeAtTop }
        val pinnedNews = allFilteredNews.filterIsInstance<UniversalDomainModel.News>().filter { it.placeAtTop }

        val finalStructure = structure.toMutableList()
        if (!isLive) {
            // Reversing before repeated inserts at index 0 keeps the pinned order: with pinned [A,
            // B], B is inserted first and then A, giving [A, B, ...structure].
            pinnedNews.reversed().forEach { finalStructure.add(0, it) }
        }

        // Pinned news inserted above falls through to the else branch unchanged. In live mode
        // nothing is pinned to the top, so the news section shows all filtered news instead.
        return finalStructure.flatMap { item ->
            when (item) {
                is UniversalDomainModel.FavoriteMatchesSection -> fav.map { it.copy(uid = uniqueKey + "_" + item.uid) }.sortedBy { favIds.indexOf(it.id) }
                is UniversalDomainModel.TopMatchesSection -> top.map { it.copy(uid = uniqueKey + "_" + item.uid) }
                is UniversalDomainModel.OtherMatchesSection -> {
                    buildList {
                        // The same key is set on every association and on the button of this
                        // section. For example, uniqueKey "home" and uid "other" give
                        // "home_show_all_other", and uid becomes "home_other".
                        val showAllKey = uniqueKey + "_show_all_" + item.uid
                        addAll(sortedAssocWithFilterOther.map { it.copy(showAllKey = showAllKey, uid = uniqueKey + "_" + item.uid) })
                        add(UniversalDomainModel.ShowAllAssociationsButton(showAllKey, uniqueKey + "_" + item.uid))
                    }
                }
                is UniversalDomainModel.ExpandHeader -> listOf(item.copy(uid = uniqueKey + "_" + item.uid))
                is UniversalDomainModel.NewsSection -> if (isLive) allFilteredNews else regularNews
                else -> listOf(item)
            }
        }
    }
}
