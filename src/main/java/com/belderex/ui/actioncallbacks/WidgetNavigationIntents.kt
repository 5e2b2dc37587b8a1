/*
 * Builds ACTION_VIEW intents that open the app through deep links under DeeplinkConstants.baseUri,
 * each tagged with an origin query parameter. The match intents turn the widget data into a Match,
 * serialize it to JSON with Gson and put it in one path segment, followed by the competition id.
 * The news intent carries every article field as a separate query parameter. Every intent gets the
 * same SINGLE_TOP and CLEAR_TASK flag pair.
 */
package com.belderex.ui.actioncallbacks

import android.content.Intent
import com.belderex.core.models.Match
import com.belderex.navigation.DeeplinkConstants
import com.belderex.ui.model.WidgetMatchData
import com.belderex.ui.model.WidgetNewsData
import com.google.gson.Gson

/**
 * Carries no path, only the origin, so createOriginIntent("x") points at baseUri with ?origin=x
 * appended.
 */
fun createOriginIntent(origin: String): Intent =
    Intent(
        Intent.ACTION_VIEW,
        DeeplinkConstants.baseUri
            .buildUpon()
            .appendQueryParameter("origin", origin)
            .build()
    ).apply {
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

/**
 * Produces match/<json>/<competitionId>?origin=match_widget. appendPath percent-encodes the JSON,
 * so its braces, quotes and colons stay inside one segment. For competitionId 5 the link ends in
 * /5?origin=match_widget.
 */
fun createMatchWidgetIntent(state: WidgetMatchData) =
    Intent(
        Intent.ACTION_VIEW,
        DeeplinkConstants.baseUri
            .buildUpon()
            .appendPath("match")
            .appendPath(
                Gson().toJson(
                    Match(
                        competitionId = state.competitionId,
                        matchId = state.matchId,
                        homeTeamId = state.homeTeamId,
                        awayTeamId = state.awayTeamId,
                        hasTicker = state.hasTicker,
                        hasStats = state.hasStats,
                        hasLineup = state.hasLineup,
                        hasTable = state.hasTable
                    )
                )
            )
            .appendPath(state.competitionId.toString())
            .appendQueryParameter("origin", "match_widget")
            .build()
    ).apply {
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

/**
 * Numbers and booleans are sent as their toString text, so isPremium true becomes is-premium=true.
 * appendQueryParameter encodes each value, which keeps the & and ? inside the article links from
 * splitting the query.
 */
fun createNewsWidgetIntent(state: WidgetNewsData) =
    Intent(
        Intent.ACTION_VIEW,
        DeeplinkConstants.baseUri
            .buildUpon()
            .appendPath("news")
            .appendQueryParameter("news-link-ad", state.newsLinkWithAds)
            .appendQueryParameter("news-link-ad-free", state.newsLinkWithoutAds)
            .appendQueryParameter("news-id", state.newsId.toString())
            .appendQueryParameter("details-type", state.detailsType.toString())
            .appendQueryParameter("provider-id", state.providerId.toString())
            .appendQueryParameter("provider-color", state.color)
            .appendQueryParameter("provider-name", state.provider)
            .appendQueryParameter("is-premium", state.isPremium.toString())
            .appendQueryParameter("origin", "news_widget")
            .build()
    ).apply {
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

/**
 * Same link as createMatchWidgetIntent plus a ticker parameter. It is appended even when hasTicker
 * is false, which gives ticker=false.
 */
fun createMatchTickerIntent(state: WidgetMatchData): Intent =
    Intent(
        Intent.ACTION_VIEW,
        DeeplinkConstants.baseUri
            .buildUpon()
            .appendPath("match")
            .appendPath(
                Gson().toJson(
                    Match(
                        competitionId = state.competitionId,
                        matchId = state.matchId,
                        homeTeamId = state.homeTeamId,
                        awayTeamId = state.awayTeamId,
                        hasTicker = state.hasTicker,
                        hasStats = state.hasStats,
                        hasLineup = state.hasLineup,
                        hasTable = state.hasTable
                    )
                )
            )
            .appendPath(state.competitionId.toString())
            .appendQueryParameter("ticker", state.hasTicker.toString())
            .appendQueryParameter("origin", "match_widget")
            .build()
    ).apply {
        // Same flag pair as the other three builders.
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
