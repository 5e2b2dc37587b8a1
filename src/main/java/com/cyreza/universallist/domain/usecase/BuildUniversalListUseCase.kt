/*
 * Turns a screen structure plus raw matches, news and ads into one flat list of display items.
 * Competitions come from the sorted matches and are split into favourite, top and other groups,
 * and the other group is also turned into sorted associations. News is flattened, the dismissed
 * breaking item is removed, and the rest is split into breaking and regular items. Each structure
 * entry is replaced by the items for its section, and each section's items are flattened and
 * passed through content-ad filtering before all of them are joined in structure order.
 */
package com.cyreza.universallist.domain.usecase

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel.ExpandHeader
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel.FavoriteMatchesSection
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel.News
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel.NewsSection
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel.OtherMatchesSection
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel.ShowAllAssociationsButton
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel.TopMatchesSection
import com.belderex.core.base.util.DataResource
import com.belderex.core.models.coredata.Competition
import com.belderex.core.models.coredata.asDomain
import com.belderex.core.orEmptyList
import com.cyreza.ads.domain.usecase.contentads.FilterContentAdsUseCase
import com.cyreza.core.association.domain.usecase.GetSortedAssociationsFromCompetitionsUseCase
import com.cyreza.core.competition.domain.usecase.GetCompetitionsFromMatchesUseCase
import com.cyreza.core.match.domain.usecase.SortMatchesUseCase
import com.cyreza.core.news.domain.usecase.FlattenNewsUseCase
import com.cyreza.core.news.domain.usecase.GetRemovedBreakingNewsUseCase

class BuildUniversalListUseCase(
    private val sortMatchesUseCase: SortMatchesUseCase,
    private val getCompetitionsFromMatchesUseCase: GetCompetitionsFromMatchesUseCase,
    private val getSortedAssociationsFromCompetitionsUseCase: GetSortedAssociationsFromCompetitionsUseCase,
    private val flattenNewsUseCase: FlattenNewsUseCase,
    private val filterContentAdsUseCase: FilterContentAdsUseCase,
    private val getRemovedBreakingNewsUseCase: GetRemovedBreakingNewsUseCase,
) {

    fun buildUniversalList(
        structure: List<Any>,
        matches: List<Any>,
        newsAndAds: List<Any>,
        favouriteCompetitions: DataResource<List<Competition>>,
        uniqueKey: String,
        isLive: Boolean,
        globalAdId: Int,
    ): List<Any> {
        // When favouriteCompetitions has no data, favoriteIds ends up empty, so no competition
        // goes to the favourite group.
        val favouriteCompetitionDomain = favouriteCompetitions.data?.map { it.asDomain() }
        // toSet keeps first-seen order, which the favourite sort relies on through indexOf;
        // duplicate ids collapse to their first position.
        val favoriteIds = favouriteCompetitionDomain.orEmptyList().map { it.id }.toSet()

        val sortedMatches = sortMatchesUseCase.sort(matches)
        val allCompetitions = getCompetitionsFromMatchesUseCase.getCompetitions(sortedMatches, favoriteIds)

        val factoredFav = mutableListOf<UniversalDomainModel.Competition>()
        val factoredTop = mutableListOf<UniversalDomainModel.Competition>()
        val factoredOther = mutableListOf<UniversalDomainModel.Competition>()

        // The checks run in order, so a favourite that is also a top competition stays in the
        // favourite group and keeps its own listId; only top and other competitions get a fixed
        // listId.
        allCompetitions.forEach { comp ->
            when {
                favoriteIds.contains(comp.id) -> factoredFav.add(comp)
                comp.isTopCompetition() -> factoredTop.add(comp.copy(listId = "top_competition"))
                else -> factoredOther.add(comp.copy(listId = "other_competition"))
            }
        }

        // Associations are built only from competitions that are neither favourite nor top.
        val sortedAssociations = getSortedAssociationsFromCompetitionsUseCase.getSorted(factoredOther)
        val flatNews = flattenNewsUseCase.flatten(newsAndAds)
        val cleanedNewsList = mutableListOf<Any>()
        // A News item is dropped only when it is breaking and its id matches the removed breaking
        // id; ads and other items always pass through.
        flatNews.forEach { item ->
            if (item is News && item.newsId == getRemovedBreakingNewsUseCase.getRemovedBreakingNewsId() && item.isBreaking()) return@forEach

            cleanedNewsList.add(item)
        }
        // partition keeps the relative order of items in both lists.
        val (breakingNewsList, allOtherNewsList) = cleanedNewsList.partition { it is News && it.isBreaking() }

        // Copying the list keeps the insertions below from changing the caller's structure.
        val changeableList = structure.toMutableList()

        //adding breaking news on Top for nrml list
        if (!isLive) {
            // Inserting the reversed items at index 0 keeps their order: for breaking [A, B], B
            // goes in first and A is then placed ahead of it, giving [A, B, ...]. These items
            // later fall into the else branch and pass through unchanged.
            for (breakingNews in breakingNewsList.asReversed()) {
                changeableList.add(0, breakingNews)
            }
        }

        // Each structure entry is replaced by its expanded items, so the section markers
        // themselves never appear in the result.
        return changeableList.flatMap { item ->
            val additionalItems: List<Any>
            when (item) {
                is FavoriteMatchesSection -> {
                    // Favourites are ordered by their position in the favourite list; ids [7, 3]
                    // put competition 7 before 3 whatever the match order.
                    additionalItems = factoredFav.map {
                        it.copy(uniqueListId = "${uniqueKey}_${item.id}")
                    }.sortedWith(compareBy { favoriteIds.indexOf(it.id) })
                }

                is TopMatchesSection -> {
                    additionalItems = factoredTop.map {
                        it.copy(uniqueListId = "${uniqueKey}_${item.id}")
                    }
                }

                is OtherMatchesSection -> {
                    val allOtherCompetitions = mutableListOf<Any>()

                    // The same showAllId tags every association and the button, which groups them
                    // together, and both also carry the section's competition list id for the
                    // show-all click.
                    val showAllId = "${uniqueKey}_show_all_${item.id}"
                    val associations = sortedAssociations.map {
                        it.copy(
                            listId = showAllId,
                            competitionListIdShowAllClick = "${uniqueKey}_${item.id}"
                        )
                    }
                    allOtherCompetitions.addAll(associations)

                    val otherCompsListId = "${uniqueKey}_${item.id}"
                    allOtherCompetitions.add(ShowAllAssociationsButton(showAllId, otherCompsListId))

                    additionalItems = allOtherCompetitions
                }

                is ExpandHeader -> {
                    val expandedTitle = item.copy(uniqueListId = "${uniqueKey}_${item.id}")
                    additionalItems = listOf(expandedTitle)
                }

                is NewsSection -> {
                    // Live lists keep breaking news inside this section because it was not moved
                    // to the top; otherwise only the non-breaking items remain here.
                    if (isLive) {
                        additionalItems = cleanedNewsList
                    } else {
                        additionalItems = allOtherNewsList
                    }
                }

                else -> {
                    additionalItems = listOf(item)
                }
            }
            // The section's items are flattened again and then filtered with uniqueKey and
            // globalAdId; the filtered list is what this entry contributes to the result.
            val contentAdA = filterContentAdsUseCase.filter(flattenNewsUseCase.flatten(additionalItems), uniqueKey, globalAdId)
            contentAdA
        }
    }

}
