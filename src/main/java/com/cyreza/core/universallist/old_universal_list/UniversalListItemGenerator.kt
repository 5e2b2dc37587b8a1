/*
 * Turns a list of ResponseData entries into the ordered rows of a list UI. Each entry is first
 * filtered by its target screen, then offered to the caller's localListItems callback, and only
 * when that returns nothing is it handled by the built-in branches: news, news category, match
 * cards, info cards or content ads. News categories recurse into buildListItems for their own
 * news. Match cards are not simply appended; they are grouped under one time header per day and
 * slotted in after earlier cards of the same day and group.
 */
package com.cyreza.core.universallist.old_universal_list

import android.content.Context

import com.belderex.core.base.util.isSameDay
import com.belderex.core.models.coredata.ResponseData
import com.cyreza.ads.domain.usecase.odds.ShouldShowOddsUseCase
import com.cyreza.core.universallist.old_universal_list.ads.ContentAdListItem
import com.cyreza.core.universallist.old_universal_list.match.MatchesCardListItem
import com.cyreza.core.universallist.old_universal_list.news.NewsCategoryMoreButtonListItem
import com.cyreza.core.universallist.old_universal_list.news.NewsCategoryTitleListItem
import com.cyreza.core.universallist.old_universal_list.news.NewsListItem

import javax.inject.Singleton

@Singleton
@Deprecated("")
class UniversalListItemGenerator(
    private val getValidContentAdIfAvailable: GetValidContentAdIfAvailableUseCase,
    private val applicationContext: Context,
    private val shouldShowOddsUseCase: ShouldShowOddsUseCase
) {

    fun buildListItems(
        data: List<ResponseData>?,
        context: Context = this.applicationContext,
        showHeader: Boolean = false,
        showMatchGroupHeader: Boolean = true,
        homeTeamId: Int = -1,
        awayTeamId: Int = -1,
        competitionId: Int = -1,
        screenName: String = "",
        newsCategory: String = "",
        idOffset: Int = 0,
        localListItems: (
            itemIndex: Int,
            responseData: ResponseData,
            currentListItems: List<UniversalListItem>
        ) -> List<UniversalListItem> = { _, _, _ -> emptyList() }
    ): MutableList<UniversalListItem> {

        val universalListItems = mutableListOf<UniversalListItem>()

        // A null data list yields an empty list. An entry whose targetView names another screen is
        // skipped, unless screenName is blank. index is the entry's position in data, not in the
        // output.
        data?.forEachIndexed { index, responseData ->

            if (responseData.targetView != null && responseData.targetView != screenName && screenName.isNotBlank()) return@forEachIndexed

            // The callback sees the rows built so far, and any non-empty result replaces the
            // built-in handling for this entry. Otherwise only the first matching branch below
            // runs, so an entry with both news and info yields only a news row.
            val localListItems = localListItems(index, responseData, universalListItems)
            if (localListItems.isNotEmpty()) {
                universalListItems.addAll(localListItems)
                return@forEachIndexed
            }

            when {
                // News
                responseData.news != null -> {
                    // The "News" header is added only at the start or after a non-news row, so a
                    // run of consecutive news entries shares one header.
                    if (showHeader) {
                        if (universalListItems.isEmpty() || universalListItems.last() !is NewsListItem) {
                            universalListItems += HeaderTitleListItem("News")
                        }
                    }
                    // The first news row after a header or another row type gets no divider; only
                    // a row that follows a NewsListItem does.
                    universalListItems += NewsListItem(
                        news = responseData.news!!,
                        category = newsCategory,
                        showDivider = universalListItems.isNotEmpty() && universalListItems.last() is NewsListItem
                    )
                }

                // NewsCategory
                responseData.newsCategory != null -> {
                    // This shadows the newsCategory parameter, so the category name passed to the
                    // nested call comes from this entry.
                    val newsCategory = responseData.newsCategory!!
                    if (newsCategory.news != null) {
                        // The nested call uses defaults: no header, no callback, competitionId -1
                        // and idOffset 0, so ads inside a category are keyed by their position in
                        // the category.
                        val categoryNewsItems = buildListItems(
                            data = newsCategory.news,
                            context = context,
                            screenName = screenName,
                            newsCategory = newsCategory.categoryName
                        )
                        // A category that produces no rows adds nothing, not even its title.
                        if (categoryNewsItems.isNotEmpty()) {
                            universalListItems += NewsCategoryTitleListItem(
                                category = newsCategory,
                                analytics = newsCategory.subScreenName ?: ""
                            )
                            universalListItems += categoryNewsItems
                            // This counts built rows, not news, so a single news row plus an ad
                            // row also gets the more button.
                            if (categoryNewsItems.size > 1) {
                                universalListItems += NewsCategoryMoreButtonListItem(
                                    category = newsCategory
                                )
                            }
                        }
                    }
                }

                // Matches
                (responseData.matchList != null && responseData.matchRound != null) -> {
                    // "finals" swaps roles: groupText "A" with matchRound "R1" gives title "A" and
                    // subtitle "R1", while "finals" with round "Final" gives title "Final" and an
                    // empty subtitle. A null groupText gives "" for both.
                    val groupText = responseData.groupText?.let { if (it != "finals") it else responseData.matchRound }
                        ?: ""
                    val subtitle = responseData.groupText?.let { if (it == "finals") null else responseData.matchRound }
                        ?: ""
                    // If kickOffTime is null, the first match's time is used, or 0 when matchList is
                    // empty.
                    val kickOff = responseData.kickOffTime
                        ?: responseData.matchList!!.firstOrNull()?.kickOffTime
                        ?: 0
                    // The card's roundId comes from the last match, or -1 for an empty list.
                    val roundId = responseData.matchList!!.lastOrNull()?.roundId ?: -1

                    // Only one time header is kept per calendar day, as judged by isSameDay,
                    // wherever it sits in the list.
                    val headerExists =
                        universalListItems.filterIsInstance<TimeHeaderTitleListItem>()
                    .lastOrNull { it.kickOffTime.isSameDay(kickOff) } != null


                    // A new header is always appended at the end, so a fresh day's cards follow
                    // it.
                    val newHeader = if (!headerExists) {
                        universalListItems += TimeHeaderTitleListItem(
                            kickOffTime = kickOff,
                            matchesHash = responseData.matchList.hashCode()
                        )
                        true
                    } else {
                        false
                    }

                    // Check whether the group exists already
                    var index = universalListItems.indexOfLast { it is MatchesCardListItem && it.groupText == groupText && it.kickOff.isSameDay(kickOff) }
                        .let { if (it == -1) null else it + 1 }
                    // true when no card with this groupText exists for the day. The index then
                    // points just after the last card of that group.
                    val addingFirstGroup = index == null

                    // Fallback: place the new group after the last card of the same day, whatever
                    // its group.
                    if (index == null) {
                        // Find a good insertion index
                        index = universalListItems.indexOfLast { it is MatchesCardListItem && it.kickOff.isSameDay(kickOff) }
                            .let { if (it == -1) null else it + 1 }
                    }

                    // Ad and info rows sitting right after that spot are stepped over, so the card
                    // lands after them.
                    if (index != null) {
                        // Increase the index when e.g. Ad or GI block is there
                        while (universalListItems.getOrNull(index!!) is ContentAdListItem || universalListItems.getOrNull(index!!) is InfoCardListItem) {
                            index = index!! + 1
                        }
                    } else {
                        // No card for this day yet: append at the end, directly after a header
                        // just added.
                        index = universalListItems.size
                    }

                    // A new group under an existing header gets an 8-unit spacer before it. The
                    // also call inserts the spacer at index and moves index one step on, so the
                    // card follows the spacer.
                    if (addingFirstGroup && !newHeader) {
                        universalListItems.add(
                            index!!.also { index = it + 1 },
                            SpacerListItem(
                                space = 8,
                                spaceKey = "spacer_${responseData.matchList.hashCode()}"
                            )
                        )
                    }

                    // Only the first card of a group shows the group label, and only when
                    // showMatchGroupHeader is set.
                    universalListItems.add(
                        index!!,
                        MatchesCardListItem(
                            matches = responseData.matchList!!,
                            kickOff = kickOff,
                            competitionId = competitionId,
                            groupText = groupText,
                            showGroup = addingFirstGroup && showMatchGroupHeader,
                            trailingText = subtitle,
                            scrollTo = responseData.scrollTo ?: false,
                            roundId = roundId,
                            roundOrder = responseData.roundOrder ?: -1,
                            groupNumber = responseData.groupNumber ?: -1
                        )
                    )
                }

                // An info entry without an image becomes a text card; one with an image becomes an
                // empty-state row.
                responseData.info != null -> {
                    val info = responseData.info!!
                    when (info.img) {
                        null -> {
                            universalListItems += InfoCardListItem(
                                text = info.text
                            )
                        }

                        else -> {
                            universalListItems += EmptyStateListItem(
                                info = info
                            )
                        }
                    }
                }

                responseData.cyreZaContentAd != null -> {
                    // keyPrefix adds idOffset to the entry's position, e.g. index 3 with idOffset
                    // 20 gives "23". A null result adds no row.
                    val contentAd = getValidContentAdIfAvailable.getValidContentAd(
                        ad = responseData.cyreZaContentAd!!,
                        competitionId = competitionId,
                        screenName = screenName,
                        context = context,
                        keyPrefix = (index + idOffset).toString()
                    )

                    contentAd?.let {
                        universalListItems += it
                    }

                }
            }
        }

        // The list is returned mutable, and callers may change it further.
        return universalListItems
    }
}
