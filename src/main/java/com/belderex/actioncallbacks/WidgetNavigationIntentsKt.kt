/*
 * Builds the ACTION_VIEW deep-link intents that widget taps launch, each starting from
 * DeeplinkConstants.baseUri() and tagged with an "origin" query parameter. Match links carry a
 * Gson-serialised Match as one path segment, followed by the match index. News links carry every
 * article field as query parameters. Every intent uses SINGLE_TOP and CLEAR_TASK flags.
 */
package com.belderex.actioncallbacks

import android.content.Intent
import com.belderex.core.models.Match
import com.belderex.model.WidgetMatchData
import com.belderex.model.WidgetNewsData
import com.belderex.navigation.DeeplinkConstants
import com.google.gson.Gson

/**
 * The origin value is passed through unchanged, so callers choose the tag the app sees.
 */
fun createOriginIntent(origin: String): Intent {
    val uri = DeeplinkConstants.baseUri()
        .buildUpon()
        .appendQueryParameter("origin", origin)
        .build()

    return Intent(Intent.ACTION_VIEW, uri).apply {
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}

/**
 * Only the eight listed fields are copied into Match before serialising. Any other Match
 * properties take whatever defaults Match defines.
 */
fun createMatchWidgetIntent(state: WidgetMatchData): Intent {
    val gson = Gson()
    val jsonObject = gson.toJson(
        Match(
            id = state.id,
            status = state.status,
            teamId = state.teamId,
            isLive = state.isLive,
            isTicker = state.isTicker,
            isFinished = state.isFinished,
            isHighlight = state.isHighlight,
            matchIndex = state.matchIndex
        )
    )

    // appendPath encodes the JSON, so characters such as slashes and quotes in it stay inside one
    // segment. With matchIndex 3 the path ends in match/<encoded JSON>/3, with origin=match_widget
    // as the query.
    val uri = DeeplinkConstants.baseUri().buildUpon()
        .appendPath("match")
        .appendPath(jsonObject)
        .appendPath("${state.matchIndex}")
        .appendQueryParameter("origin", "match_widget")
        .build()

    return Intent(Intent.ACTION_VIEW, uri).apply {
        flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}

/**
 * Numbers and booleans are turned into text by string templates, so isPremium true becomes
 * is-premium=true. appendQueryParameter encodes each value.
 */
fun createNewsWidgetIntent(state: WidgetNewsData): Intent {
    val uri = DeeplinkConstants.baseUri().buildUpon()
        .appendPath("news")
        .appendQueryParameter("news-link-ad", state.linkAd)
        .appendQueryParameter("news-link-ad-free", state.linkAdFree)
        .appendQueryParameter("news-id", "${state.id}")
        .appendQueryParameter("details-type", "${state.detailsType}")
        .appendQueryParameter("provider-id", "${state.providerId}")
        .appendQueryParameter("provider-color", state.providerColor)
        .appendQueryParameter("provider-name", state.providerName)
        .appendQueryParameter("is-premium", "${state.isPremium}")
        .appendQueryParameter("origin", "news_widget")
        .build()

    return Intent(Intent.ACTION_VIEW, uri).apply {
        flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}

/**
 * Builds the same match link as createMatchWidgetIntent plus a ticker query parameter. With
 * isTicker false the query reads ticker=false&origin=match_widget. The ticker flag is also inside
 * the JSON segment.
 */
fun createMatchTickerIntent(state: WidgetMatchData): Intent {
    val gson = Gson()

    val jsonObject = gson.toJson(
        Match(
            id = state.id,
            status = state.status,
            teamId = state.teamId,
            isLive = state.isLive,
            isTicker = state.isTicker,
            isFinished = state.isFinished,
            isHighlight = state.isHighlight,
            matchIndex = state.matchIndex
        )
    )

    val uri = DeeplinkConstants.baseUri().buildUpon()
        .appendPath("match")
        .appendPath(jsonObject)
        .appendPath("${state.matchIndex}")
        .appendQueryParameter("ticker", "${state.isTicker}")
        .appendQueryParameter("origin", "match_widget")
        .build()

    return Intent(Intent.ACTION_VIEW, uri).apply {
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}
