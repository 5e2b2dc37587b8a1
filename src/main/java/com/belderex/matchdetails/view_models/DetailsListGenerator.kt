/*
 * Turns one `ResponseData` section of a match into the list rows the match details screen shows.
 * The section's first non-null field picks the branch, in this order: match info, highlights,
 * penalties, then related match. Match info passes through country, app, subscription and ad-free
 * filters before it becomes a row. The highlight and penalty branches also record read-tracking
 * state on the view model and signal a list refresh. Promotion rows send their click and
 * impression analytics through the helpers at the end, and each impression is tracked once per
 * key.
 */
package com.belderex.matchdetails.view_models

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.models.Match
import com.belderex.core.models.MatchInfo
import com.belderex.core.models.coredata.ResponseData
import com.belderex.matchdetails.R
import com.belderex.matchdetails.compose.DefaultMatchInfoListItem
import com.belderex.matchdetails.compose.MatchHighlightsItemListItem
import com.belderex.matchdetails.compose.RoundMatchInfoListItem
import com.belderex.matchdetails.compose.SponsoredMatchInfoListItem
import com.belderex.matchdetails.extensions.getDisplaySubtitle
import com.belderex.matchdetails.extensions.getDisplayTitle
import com.belderex.matchdetails.extensions.getInfoIconRes
import com.belderex.matchdetails.formatAttendance
import com.belderex.navigation.ScreenRoutes
import com.cyreza.core.universallist.old_universal_list.HeaderTitleListItem
import com.cyreza.core.universallist.old_universal_list.match.MatchesCardListItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyreza.core.ui.util.parseColorOrDefault
import com.cyreza.core.ui.util.toArgbInt
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Returns rows of mixed types (headers, info rows, highlight rows, match cards) for the renderer
 * to dispatch on. Only one branch runs per section. A section with none of the checked fields
 * gives an empty list.
 */
private fun MatchDetailsViewModel.buildDetailsListItems(
    mainItem: ResponseData,
    index: Int,
    items: List<ResponseData>
): List<Any> {
    val finalItems = arrayListOf<Any>()

    // These strings are read on every call, including calls whose branch never uses them.
    val infoTitle = context.resources.getString(R.string.e)
    val highlightsTitle = context.resources.getString(R.string.d)
    val penaltiesTitle = context.resources.getString(R.string.m)

    // Null when the match has not loaded yet. The code below then falls back to -1 or an empty
    // value, so the round row and the team side are affected.
    val matchData = matchResource.value?.data

    // get info
    if (mainItem.matchInfo != null) {
        finalItems.add(HeaderTitleListItem(infoTitle))
        // The header is added before any filtering, so it still appears when every info item is
        // then hidden.
        val matchInfoItems = mainItem.matchInfo?.items
        // get routing info
        val indexOfLastInfo =
            matchInfoItems?.indexOfLast { it?.infoType == "kick_off" || it?.infoType == "info" }
        // Index of the header just added. While a row is built, `finalItems.lastIndex` still
        // equals this only for the first visible row, so only that row gets `isLastItemInList =
        // false`. For example, with the header at 0, the first row sees lastIndex 0 and gets
        // false, and later rows get true.
        val lastMatchInfoItem = finalItems.lastIndex

        matchInfoItems?.onEachIndexed { indexInfoItem, matchInfo ->
            // filter only infos that match current country
            val isVisible =
                // Country filter
                if (matchInfo.countries?.contains(Locale.getDefault().country) == false) {
                    false
                }
                // App filter: only show items meant for this app
                else if (matchInfo.apps?.contains("ta".uppercase(Locale.getDefault())) == false) {
                    false
                }
                // Promotion/sponsored filter: filter based on user subscription
                else if ((matchInfo.infoType == "promotion" || matchInfo.sponsored == true) && 
                         (matchInfo.ctaUrl?.isNotBlank() != true || subscriptions.isAdFree() == false)) {
                    // Promotion and sponsored items stay visible only when they have a non-blank
                    // `ctaUrl` and the user is ad-free. Either condition failing hides them.
                    false
                }
                // Show only ad free filter
                else if (matchInfo.showOnlyAdFree && subscriptions.isAdFree()) {
                    // The reverse case: items flagged `showOnlyAdFree` are hidden from ad-free
                    // users.
                    false
                }
                else {
                    true
                }
            // A hidden item skips the round check below too. If the last kick_off/info item is
            // hidden, no round row is added.
            if (!isVisible) return@onEachIndexed

            // Kick-off time item
            if (matchInfo.infoType == "kick_off") {
                // Kick-off uses the extension helpers for text and a fixed icon instead of the raw
                // `title`, `subtitle` and `iconUrl`.
                val title = getDisplayTitle(matchInfo, context.resources)
                val subtitle = getDisplaySubtitle(matchInfo, context.resources)
                finalItems.add(
                    DefaultMatchInfoListItem(
                        title,
                        subtitle,
                        iconRes = R.drawable.b,
                        isLastItemInList = lastMatchInfoItem != finalItems.lastIndex,
                        trackingData = TrackingUrlData(
                            matchInfo.hashCode().toString(),
                            mutableListOf<String>().also { list ->
                                matchInfo.internalTrackingUrl?.let(list::add)
                                matchInfo.externalTrackingUrl?.let(list::add)
                            },
                        )
                    )
                )
            } else if (matchInfo.sponsored == true) {
                // Sponsored is checked before the attendance and default branches, so a sponsored
                // attendance item renders as a sponsored row. A missing or unparsable `ctaColor`
                // falls back to black.
                finalItems.add(
                    SponsoredMatchInfoListItem(
                        title = matchInfo.title ?: "",
                        subtitle = matchInfo.subtitle ?: "",
                        iconUrl = matchInfo.iconUrl ?: "",
                        ctaTitle = matchInfo.ctaTitle ?: "",
                        ctaColor = matchInfo.ctaColor.parseColorOrDefault(Color.Black).toArgbInt(),
                        isLastItemInList = lastMatchInfoItem != finalItems.lastIndex,
                        trackingData = TrackingUrlData(
                            matchInfo.hashCode().toString(),
                            mutableListOf<String>().also { list ->
                                matchInfo.internalTrackingUrl?.let(list::add)
                                matchInfo.externalTrackingUrl?.let(list::add)
                            },
                        ),
                        onItemImpressed = {
                            trackImpression(matchInfo)
                        },
                        onClick = {
                            openPromotionUrl(matchInfo, it)
                        }
                    )
                )
            } else if (matchInfo.infoType == "attendance") {
                // Rows are added only when both attendance and capacity are positive. For example,
                // attendance 0 with capacity 50000 adds nothing.
                if ((matchInfo?.attendance ?: 0) > 0 && (matchInfo?.capacity ?: 0) > 0) {
                    val title =
                        formatAttendance(matchInfo.attendance ?: 0, matchInfo.capacity ?: 0)
                    finalItems.add(
                        DefaultMatchInfoListItem(
                            title,
                            matchInfo.subtitle ?: "",
                            iconUrl = matchInfo.iconUrl ?: "",
                            iconRes = matchInfo.getInfoIconRes(),
                            isLastItemInList = lastMatchInfoItem != finalItems.lastIndex,
                            trackingData = TrackingUrlData(
                                matchInfo.hashCode().toString(),
                                mutableListOf<String>().also { list ->
                                    matchInfo.internalTrackingUrl?.let(list::add)
                                    matchInfo.externalTrackingUrl?.let(list::add)
                                },
                            )
                        )
                    )
                }
            } else {
                // Any other type, such as "info", becomes a plain row from the item's own fields,
                // with nulls turned into empty strings.
                finalItems.add(
                    DefaultMatchInfoListItem(
                        matchInfo.title ?: "",
                        matchInfo.subtitle ?: "",
                        iconUrl = matchInfo.iconUrl ?: "",
                        iconRes = matchInfo.getInfoIconRes(),
                        isLastItemInList = lastMatchInfoItem != finalItems.lastIndex,
                        trackingData = TrackingUrlData(
                            matchInfo.hashCode().toString(),
                            mutableListOf<String>().also { list ->
                                matchInfo.internalTrackingUrl?.let(list::add)
                                matchInfo.externalTrackingUrl?.let(list::add)
                            },
                        )
                    )
                )
            }
            // indexOfLastInfo is relative to all info items, filtered ones included
            if (indexOfLastInfo != null && indexInfoItem == indexOfLastInfo) {
                // -1 marks a missing round order and decides whether the round row is added.
                val roundOrderInt = matchData?.roundOrder ?: -1
                val groupText = matchData?.groupText
                val roundTitle = matchData?.roundTitle ?: ""
                val groupNumber = matchData?.groupNumber ?: -1
                // Looks up the name of `selectedCompetitionId` in the core data. It is empty when
                // the core data or the competition is missing.
                val competitionName = coreDataRepository.coreData.value?.competitions?.firstOrNull {
                    it.id == selectedCompetitionId
                }?.name
                    ?: ""

                // A blank round title shows as "-".
                val subtitle = roundTitle.let { if (it.isBlank()) "-" else it }
                // The round row goes straight after the last kick_off/info item, and only when the
                // round order is known. Its click logs the screen and navigates using season,
                // competition and round.
                if (roundOrderInt != -1) {
                    finalItems.add(
                        RoundMatchInfoListItem(
                            subtitle,
                            competitionName,
                            id = selectedCompetitionId,
                            isLastItemInList = lastMatchInfoItem != finalItems.lastIndex,
                            onClick = { hostController ->
                                analytics.trackScreen("match_details")
                                ScreenRoutes.m(
                                    nav = hostController,
                                    context = context,
                                    season = seasonId,
                                    competition = selectedCompetitionId,
                                    competitionName = competitionName,
                                    round = roundOrderInt,
                                )
                            }
                        )
                    )
                }
            }
        }
    }
    // get highlights
    else if (mainItem.details != null) {
        // Entries with the penalties status are left out here, since penalty entries are shown by
        // the penalties branch instead.
        val details = mainItem.details!!.filterNot { detail ->
            detail.status == Match.Companion.State.PENALTIES.value
        }

        if (details.isNotEmpty()) {
            // The header is added only when something remains after filtering, so an all-penalties
            // list gives no rows.
            finalItems.add(HeaderTitleListItem(highlightsTitle))

            details.onEachIndexed { i, matchDetail ->
                val origin = matchDetail.teamId != (matchData?.awayTeamId ?: -1)
                // Every row except the last gets a divider. For example, with 3 details, indices 0
                // and 1 get one and index 2 does not.
                val hasDivider = i != details.lastIndex
                finalItems.add(
                    MatchHighlightsItemListItem(
                        detail = matchDetail,
                        origin = origin,
                        hasDivider = hasDivider
                    )
                )
                // Only the first state per `readId` is kept, so rebuilding the list does not reset
                // read progress or the recorded order.
                if (highlightReadStates[matchDetail.readId] == null) {
                    highlightReadStates[matchDetail.readId] = MatchDetailsViewModel.HighlightReadState(
                        detail = matchDetail,
                        order = i,
                        allowKickOffMarker = isReadTrackingEnabled()
                    )
                }
            }
            // Emits on the view model scope after the loop, so listeners observe the read states
            // already filled in.
            viewModelScope.launch {
                localListUpdates.emit(Unit)
            }
        }
    }
    // get the penalties
    else if (mainItem.penalties != null) {
        // Penalties are shown as they are, with no status filter.
        val details = mainItem.penalties!!

        if (details.isNotEmpty()) {
            finalItems.add(HeaderTitleListItem(penaltiesTitle))

            details.onEachIndexed { i, matchDetail ->
                val origin = matchDetail.teamId != (matchData?.awayTeamId ?: -1)
                val hasDivider = i != details.lastIndex
                finalItems.add(
                    MatchHighlightsItemListItem(
                        detail = matchDetail,
                        origin = origin,
                        hasDivider = hasDivider
                    )
                )
                if (highlightReadStates[matchDetail.readId] == null) {
                    highlightReadStates[matchDetail.readId] = MatchDetailsViewModel.HighlightReadState(
                        detail = matchDetail,
                        order = i,
                        allowKickOffMarker = isReadTrackingEnabled()
                    )
                }
            }
            viewModelScope.launch {
                localListUpdates.emit(Unit)
            }
        }
    }
    // get match cell
    // get next or previous match
    else if (mainItem.relatedMatch != null) {
        // The header is optional, but the match card is always added once a related match exists.
        // A missing kick-off time becomes 0 for both the header and the card.
        val item = mainItem.relatedMatch
        if (item != null) {
            val headerType = mainItem.headerType
            if (headerType != null) {
                finalItems.add(
                    HeaderTitleListItem(
                        formatHeader(
                            headerType,
                            item.kickOffTime ?: 0,
                            context
                        )
                    )
                )
            }

            finalItems.add(
                MatchesCardListItem(
                    matches = listOf(item),
                    minKickOffTime = item.kickOffTime ?: 0,
                    activeSeasonId = seasonId,
                    title = "",
                    showTitle = false
                )
            )
        }
    }

    return finalItems
}

/**
 * Adapts the builder to the converter's parameter order (index, item, list) by passing them on as
 * (item, index, list).
 */
internal fun MatchDetailsViewModel.localListItemsConverter() =
    { i: Int, item: ResponseData, items: List<ResponseData> ->
        buildDetailsListItems(item, i, items)
    }

private fun MatchDetailsViewModel.openPromotionUrl(matchInfo: MatchInfo, context: Context) {
    try {
        // A null `ctaUrl` would be passed straight to `Uri.parse`. Launch failures such as a
        // missing handler land in the catch.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(matchInfo.ctaUrl))
        context.startActivity(intent)
    } catch (e: Exception) {
        // The failure is recorded and not rethrown, so the click still reaches the analytics
        // below.
        FirebaseCrashlytics.getInstance().recordException(e)
    }
    // The click event is sent whether or not the activity started.
    analytics.trackEvent("click", "ott_promotion", reference = matchInfo.adReference)
}

private fun MatchDetailsViewModel.trackImpression(matchInfo: MatchInfo) {
    // The key comes from the item's `hashCode`, so data-equal items share one impression.
    val analyticsKey = "ANALYTICS_" + matchInfo.hashCode()
    if (!isAnalyticsTracked(analyticsKey)) {
        // The CPM value for this ad event is attached to the impression event.
        val analyticsStore =
            analytics.getCpmValue(event = "adjust_cpm_ad_ott_viewed")
        analytics.trackEvent(
            "impression",
            "ott_promotion",
            reference = matchInfo.adReference,
            analyticsStore = analyticsStore
        )
        // Marks the key after sending, so later rebinds of the same row do not send the impression
        // again.
        markAnalyticsTracked(analyticsKey)
    }
}
