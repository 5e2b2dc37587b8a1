/*
 * Turns a list of ResponseData into UniversalListItem rows in one pass, adding to a single growing
 * list that later entries inspect and insert into. Each entry that passes the targetView filter
 * takes the first matching branch: caller-supplied items, news, a news category built by a
 * recursive call, a match group, an info card, odds, then a content ad. Match groups are merged by
 * round: a time header is appended once per round, and cards are inserted after earlier cards of
 * the same round, past any ads or info cards that follow them. Odds and content ads depend on the
 * injected use cases.
 */
package com.belderex.ui.universal_list

import android.content.Context
import com.belderex.core.base.util.isDiffToRound
import com.belderex.core.models.coredata.ResponseData
import com.belderex.ui.HeaderTitleListItem
import com.belderex.ui.emptystates.EmptyStateListItem
import com.belderex.ui.list_items.InfoCardListItem
import com.belderex.ui.list_items.NewsCategoryTitleListItem
import com.belderex.ui.list_items.SpacerListItem
import com.belderex.ui.list_items.TimeHeaderTitleListItem
import com.belderex.ui.list_items.ads.ContentAdListItem
import com.belderex.ui.list_items.ads.OddsListItem
import com.belderex.ui.list_items.news.NewsCategoryMoreButtonListItem
import com.belderex.ui.list_items.news.NewsListItem
import com.belderex.ui.match.MatchesCardListItem
import com.cyreza.ads.domain.usecase.odds.ShouldShowOddsUseCase
import javax.inject.Singleton

@Singleton
class UniversalListItemGenerator(
    private val getValidContentAdIfAvailable: GetValidContentAdIfAvailableUseCase,
    private val applicationContext: Context,
    private val shouldShowOddsUseCase: ShouldShowOddsUseCase
) {

    /**
     * Returns a new list, and null or empty data gives an empty one. The list passed to
     * localListItems is the one being built, so it holds every row added for earlier entries.
     */
    @Suppress("UNUSED_PARAMETER")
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
        localListItems: (index: Int, item: ResponseData, list: List<UniversalListItem>) -> List<UniversalListItem> = { _, _, _ -> emptyList() }
    ): List<UniversalListItem> {
        val newsItems = mutableListOf<UniversalListItem>()

        data?.forEachIndexed { index, item ->
            //Only forward items inside of the same scroll view or item is an entry point
            if (item.targetView == screenName || item.targetView == null || screenName.isBlank()) {
                // A non-empty result replaces the built-in handling for this entry, and an empty
                // one falls through to the branches below.
                val locals = localListItems.invoke(index, item, newsItems)

                when {
                    locals.isNotEmpty() -> newsItems.addAll(locals)
                    item.news != null -> {
                        // A run of consecutive news items gets one header, added only before its
                        // first item.
                        if (showHeader && (newsItems.isEmpty() || newsItems.last() !is NewsListItem)) {
                            newsItems.add(HeaderTitleListItem("News"))
                        }
                        // True for each news item that directly follows another, so false for the
                        // first of a run, including one placed just after the header.
                        val classicNoteFlag = newsItems.isNotEmpty() && newsItems.last() is NewsListItem
                        newsItems.add(
                            NewsListItem(
                                news = item.news!!,
                                categoryTitle = newsCategory,
                                classicNoteFlag = classicNoteFlag,
                            )
                        )
                    }
                    item.newsCategory != null -> {
                        if (item.newsCategory!!.news != null) {
                            // The nested call keeps screenName and passes the category name as
                            // newsCategory, but uses default values for the other options,
                            // including competitionId and idOffset.
                            val matchData = buildListItems(
                                item.newsCategory!!.news, context, screenName = screenName,
                                newsCategory = item.newsCategory!!.categoryName
                            )
                            // A category with no resulting rows adds nothing. The title goes
                            // before the rows, and the more button is added only for two or more
                            // rows, e.g. one row gives just the title and that row.
                            if (matchData.isNotEmpty()) {
                                newsItems.add(
                                    NewsCategoryTitleListItem(
                                        news = item.newsCategory!!,
                                        mainScreen = item.newsCategory!!.subScreenName ?: ""
                                    )
                                )
                                newsItems.addAll(matchData)
                                if (matchData.size > 1)
                                    newsItems.add(NewsCategoryMoreButtonListItem(category = item.newsCategory!!))
                            }
                        }
                    }
                    // Both matchList and matchRound must be non-null, or the entry falls through
                    // to the info, odds and ad checks.
                    item.matchList != null && item.matchRound != null -> {
                        //Header text can be different or empty
                        val cleanedHeaderText = item.groupText.let {
                            // e.g. a null groupText gives an empty header, "finals" gives the
                            // matchRound, and any other text is used as is.
                            when (it) {
                                null -> ""
                                "finals" -> item.matchRound ?: ""
                                else -> it
                            }
                        }
                        //Set the header text for the first match
                        val cleanedFirstMatchHeader = item.groupText.let {
                            // The reverse of the rule above: matchRound only when groupText is
                            // neither null nor "finals", and empty otherwise.
                            if (it == null || it == "finals") "" else item.matchRound ?: ""
                        }
                        // If kickOffTime is null, the first match's time is used, or 0 when
                        // matchList is empty.
                        val roundDate = item.kickOffTime ?: item.matchList!!.firstOrNull()?.kickOffTime ?: 0L
                        // -1 when matchList is empty.
                        val lastRoundOfMatchGroup = item.matchList!!.lastOrNull()?.roundId ?: -1

                        // The first time header in the list built so far whose kickOffTime gives
                        // true for isDiffToRound against this round's date.
                        val existingRoundEntry =
                            newsItems.filterIsInstance<TimeHeaderTitleListItem>()
                                .firstOrNull {
                                    it.kickOffTime.isDiffToRound(
                                        other = roundDate
                                    )
                                }

                        // Each round thus gets a single time header, appended at the end with the
                        // matchList hash code as its second argument.
                        if (existingRoundEntry == null) {
                            newsItems.add(
                                TimeHeaderTitleListItem(
                                    kickOffTime = roundDate,
                                    item.matchList?.hashCode() ?: 0,
                                )
                            )
                        }

                        // True exactly when this entry has just appended a new time header.
                        val dateHeaderFound = existingRoundEntry == null

                        //Check if same header group exists
                        val existingMatchGroupIndex = (newsItems.indices.reversed().firstOrNull {
                            when (val groupItem = newsItems[it]) {
                                is MatchesCardListItem ->
                                    groupItem.headerText == cleanedHeaderText &&
                                            groupItem.kickOffTime.isDiffToRound(
                                                other = roundDate,
                                            )
                                else -> false
                            }
                        } ?: -1) + 1

                        // The search above yields the last matching card's index plus one, so 0
                        // means no card with this header and round exists, e.g. a match at index 4
                        // gives 5.
                        val newGroup = existingMatchGroupIndex == 0
                        //Only look for some previous match
                        var nextContentHeight = if (newGroup) {
                            (newsItems.indices.reversed().firstOrNull {
                                // For a new group, the insertion point is after the last card of
                                // the same round, whatever its header text.
                                when (val groupItem = newsItems[it]) {
                                    is MatchesCardListItem ->
                                        groupItem.kickOffTime
                                            .isDiffToRound(
                                                other = roundDate
                                            )
                                    else -> false
                                }
                            } ?: -1) + 1
                        } else {
                            // For an existing group, the card goes directly after its last card.
                            existingMatchGroupIndex
                        }

                        // A non-zero position moves forward past any ad or info cards, so the card
                        // lands after them. Zero means no card of this round was found, and the
                        // card is appended at the end.
                        if (nextContentHeight != 0) {
                            //Not first Content
                            while (nextContentHeight < newsItems.size && (newsItems[nextContentHeight] is ContentAdListItem ||
                                        newsItems[nextContentHeight] is InfoCardListItem)
                            ) {
                                nextContentHeight++
                            }
                        } else {
                            nextContentHeight = newsItems.size
                        }

                        //Add small Spacer if new group is added immediately after another group
                        if (!dateHeaderFound && newGroup) {
                            // Only for a new group under an already existing time header. The
                            // spacer key includes the matchList hash, and the insert position then
                            // moves past the spacer.
                            newsItems.add(
                                index = nextContentHeight,
                                element = SpacerListItem(
                                    spaceHeight = 8,
                                    key = "spacer" + "_" + item.matchList?.hashCode()
                                )
                            )
                            nextContentHeight++
                        }
                        // The group text shows only on a group's first card, and only when
                        // showMatchGroupHeader is set. A missing scrollTo, roundOrder or
                        // groupNumber becomes false or -1.
                        newsItems.add(
                            index = nextContentHeight, element = MatchesCardListItem(
                                matchList = item.matchList!!,
                                kickOffTime = roundDate,
                                compId = competitionId,
                                headerText = cleanedHeaderText,
                                showGroupText = showMatchGroupHeader && newGroup,
                                firstMatchHeader = cleanedFirstMatchHeader,
                                scrollFlag = item.scrollTo ?: false,
                                finalsDayFlag = lastRoundOfMatchGroup,
                                orderRound = item.roundOrder ?: -1,
                                orderGroup = item.groupNumber ?: -1,
                            )
                        )
                    }
                    item.info != null -> {
                        // An info with an image becomes an EmptyStateListItem, and without one
                        // only its text goes into an InfoCardListItem.
                        item.info?.img?.let {
                            newsItems.add(EmptyStateListItem(item.info!!))
                        } ?: run {
                            newsItems.add(
                                InfoCardListItem(item.info!!.text)
                            )
                        }
                    }
                    // Requires a non-blank adTag, and when the use case returns false the entry
                    // adds nothing.
                    item.odds?.adTag?.isNotBlank() == true -> {
                        if (shouldShowOddsUseCase.invoke()) {
                            // The key combines index and targetView, e.g. index 3 with no
                            // targetView gives "3_odds_unknown".
                            newsItems.add(
                                OddsListItem(
                                    item.odds!!,
                                    "${index}_odds_${item.targetView ?: "unknown"}"
                                )
                            )
                        }
                    }
                    item.cyreZaContentAd != null -> {
                        // The matchday passed on is the index shifted by idOffset, e.g. index 2
                        // with offset 10 gives "12", and a null result adds nothing.
                        val contentAdItem = getValidContentAdIfAvailable(
                            contentAd = item.cyreZaContentAd,
                            competitionId = competitionId,
                            targetView = screenName,
                            context = context,
                            matchday = (index + idOffset).toString()
                        )
                        if (contentAdItem != null) {
                            newsItems.add(contentAdItem)
                        }
                    }
                }
            }
        }

        // Entries that match no branch, or fail the targetView filter, add no row.
        return newsItems
    }
}
