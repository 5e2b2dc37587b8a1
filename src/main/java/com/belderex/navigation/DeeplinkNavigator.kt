/*
 * Turns an in-app deep link URI into one or more NavController navigations, and hands any link
 * whose host differs from DeeplinkConstants.baseUri to the system as a VIEW intent.
 * navigateToDeeplink reads the first path segment and collects navigation actions in order, from
 * the outer screen to the most specific one. It then either runs only the last action on the
 * current back stack, or pops back to "home" and runs them all. The private helpers map parsed
 * values onto ScreenRoutes builders or fixed route strings. Parsing errors go to Crashlytics
 * instead of propagating.
 */
package com.belderex.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.models.Match
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import timber.log.Timber

/**
 * When a destination registered under this route pattern is on the back stack, it and everything
 * above it are popped before the new entry is pushed, so the premium screen does not pile up.
 */
private fun applyPopUpToInclusive(builder: NavOptionsBuilder) {
    builder.popUpTo("premium/fenteno?trigger={trigger}") { inclusive = true }
}

private fun NavController.navigateToSupport(
    email: String,
    text: String
) {
    navigate(ScreenRoutes.supportRoute(email, text))
}

private fun NavController.navigateToPremium(
    trigger: String
) {
    // A blank trigger becomes "default". The deep link parser passes "" when the query has no
    // trigger, so a plain /premium link opens with "default".
    val trigger = trigger.ifBlank { "default" }
    navigate(ScreenRoutes.premiumFentenoRoute(trigger)) {
        applyPopUpToInclusive(this)
    }
}

private fun NavController.navigateToCompetition(
    competitionId: Int,
    table: Boolean,
    scorers: Boolean,
    news: Boolean,
    highlights: Boolean,
    expanded: Boolean
) {
    navigate(ScreenRoutes.competitionRoute(
        competitionId = competitionId,
        showTable = table,
        showScorer = scorers,
        showNews = news,
        showHighlights = highlights,
        expandTables = expanded
    ))
}

/**
 * The route receives a Match built from the id alone, converted to Long; the link carries no other
 * match data.
 */
private fun NavController.navigateToMatchDetails(
    competitionId: Int,
    ticker: Boolean,
    lineup: Boolean,
    table: Boolean,
    stats: Boolean,
    matchId : Int
) {
    navigate(
        ScreenRoutes.matchRoute(
            competitionId = competitionId,
            showTicker = ticker,
            showLineup = lineup,
            showTable = table,
            showStats = stats,
            match = Match(matchId = matchId.toLong())
        )
    )
}

private fun NavController.navigateToCompetitionById(competitionId: Int) {
    navigate(ScreenRoutes.competitionRoute(competitionId = competitionId))
}

private fun NavController.navigateToMatch(
    match: Match?,
    competitionId: Int,
    maintainLive: Boolean
) {
    // Needs a non-null match. A null one throws here when the action runs, not while the link is
    // parsed.
    navigate(
        ScreenRoutes.matchRoute(
            match = match!!,
            competitionId = competitionId,
            showTicker = maintainLive
        )
    )
}

private fun NavController.navigateToTomorrow() {
    navigate(ScreenRoutes.todayRoute(2))
}

private fun NavController.navigateToCategory(
    categoryId: Int,
    categoryName: String
) {
    navigate(ScreenRoutes.newsCategoriesRoute(categoryId, categoryName))
}

private fun NavController.navigateToNewsDetail(
    newsLink: String,
    uri: Uri
) {
    // Each query read is wrapped in runCatching and has a fallback. For example, news-id=abc gives
    // null from toIntOrNull, so newsId becomes 0. A missing ad-free link falls back to the regular
    // link.
    val linkAdFree = runCatching { uri.getQueryParameter("news-link-ad-free") }.getOrNull() ?: newsLink
    val newsId = runCatching { uri.getQueryParameter("news-id") }.getOrNull()?.toIntOrNull() ?: 0
    val detailsType = runCatching { uri.getQueryParameter("details-type") }.getOrNull()?.toIntOrNull() ?: 0
    val providerId = runCatching { uri.getQueryParameter("provider-id") }.getOrNull()?.toIntOrNull() ?: 0
    val providerColor = runCatching { uri.getQueryParameter("provider-color") }.getOrNull() ?: "#000000"
    val providerName = runCatching { uri.getQueryParameter("provider-name") }.getOrNull() ?: ""
    // String.toBoolean is true only for "true", ignoring case, so "1" or "yes" gives false.
    val isPremium = runCatching { uri.getQueryParameter("is-premium")?.toBoolean() }.getOrNull() ?: false
    val trigger = runCatching { uri.getQueryParameter("trigger") }.getOrNull() ?: ""
    navigate(ScreenRoutes.newsArticleChromeRoute(
        url = newsLink,
        urlAdfree = linkAdFree,
        newsId = newsId,
        provider = providerName,
        color = providerColor,
        detailsType = detailsType,
        providerId = providerId,
        isPremium = isPremium,
        trigger = trigger
    ))

}


private fun NavController.navigateToNews() {
    navigate("news")
}

private fun NavController.navigateToLeagues() {
    navigate("leagues")
}

private fun NavController.navigateToYesterday() {
    navigate(ScreenRoutes.todayRoute(0))
}

private fun NavController.navigateToChooseFavoriteTeam() {
    navigate("choose_favorite_team")
}

private fun NavController.navigateToDebugMenu() {
    navigate("debugSettings")
}

private fun NavController.navigateToPrivacy() {
    navigate("settings/privacyPolicy")
}

private fun NavController.navigateToUiMode() {
    navigate("settings/darkMode")
}

private fun NavController.navigateToNotificationSounds() {
    navigate("settings/notificationSounds")
}

private fun NavController.navigateToTeam(teamId: Int, uri: Uri) {
    // A missing title becomes an empty string for the route.
    val title = runCatching { uri.getQueryParameter("title") }.getOrNull()
    navigate(ScreenRoutes.activateTeamsRoute(pushGroupId = teamId, pushGroupTitle = title ?: ""))
}

private fun NavController.navigateToPushTypeCategories() {
    navigate("settings/notificationCategories")
}

private fun NavController.navigateToLegalNotice() {
    navigate("settings/legal")
}

private fun NavController.navigateToToday(live: Boolean) {
    navigate(ScreenRoutes.todayRoute(live = live))
}

private fun NavController.navigateToSettings() {
    navigate("settings")
}

private fun NavController.navigateToChooseLeague() {
    navigate("notifications/chooseLeague")
}

private fun NavController.openExternalUri(uri: Uri) {
    // The new-task flag lets startActivity work when the controller's context is not an Activity.
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    try {
        // If the retry also finds no handler, its ActivityNotFoundException propagates to the
        // caller.
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Retry without the new-task flag
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

}

/**
 * With maintainCurrentNavStack true, only the most specific destination is pushed onto the current
 * stack. With false, the stack is rebuilt from "home" through every collected step. analytics,
 * when given, receives the link's origin.
 */
fun NavController.navigateToDeeplink(
    uri: Uri,
    maintainCurrentNavStack: Boolean = true,
    analytics: CyreZaAnalytics? = null,
) {
    // Any link to another host, or with no host, leaves the app's navigation untouched and is
    // opened externally.
    if (uri.host != DeeplinkConstants.baseUri.host) {
        openExternalUri(uri)
        return
    }

    val segments = uri.pathSegments
    // Actions are added parent first. For example, /competition/5/match/9/lineup yields
    // [competition 5, match 9 with lineup].
    val actions = mutableListOf<NavController.() -> Unit>()
    // Set only for settings/choose-favorite-team, where it forces the full rebuild from home even
    // when the caller asked to keep the stack.
    var deeplinkParsed = false
    // The origin is recorded before routing, so it is stored even for paths that lead nowhere.
    val origin = runCatching { uri.getQueryParameter("origin") }.getOrNull()
    if (origin != null && analytics != null) {
        analytics.previousOrigin = origin
    }
    try {
        when (segments.getOrNull(0)) {
            "match" -> {
                val ticker = runCatching { uri.getQueryParameter("ticker") }.getOrNull()?.toBoolean() ?: false
                val matchString = segments.getOrNull(1)

                // Gson parses the second segment as JSON. A missing segment gives null, and
                // malformed JSON throws into the catch below. The action is added only when the
                // third segment is an integer.
                val matchObject: Match? = Gson().fromJson(matchString, Match::class.java)
                segments.getOrNull(2)?.toIntOrNull()?.let { competitionId ->
                    actions.add { navigateToMatch(matchObject, competitionId, ticker) }
                }
            }
            "leagues" -> {
                actions.add { navigateToLeagues() }
            }
            "news" -> {
                actions.add { navigateToNews() }

                // When a non-blank news-link-ad is present, the article follows the news list. If
                // a category path is also present, it is appended last and wins when only the last
                // action runs.
                runCatching { uri.getQueryParameter("news-link-ad") }.getOrNull()?.let { newsLink ->
                    if (newsLink.isNotBlank()) {
                        Timber.d(newsLink)
                        val trigger = runCatching { uri.getQueryParameter("trigger") }.getOrNull()
                        Timber.d("TRIGGER $trigger")
                        actions.add { navigateToNewsDetail(newsLink, uri) }
                    }
                }
                if (segments.getOrNull(1) == "categories") {
                    segments.getOrNull(2)?.toIntOrNull()?.let { categoryId ->
                        val categoryName = runCatching { uri.getQueryParameter("category-name") }.getOrNull() ?: ""
                        actions.add { navigateToCategory(categoryId, categoryName ) }
                    }
                }


            }
            "today" -> {
                // Any sub-route other than yesterday or tomorrow, including none, opens today with
                // the live query flag.
                val subRoute = segments.getOrNull(1)
                if (subRoute == "yesterday") {
                    actions.add { navigateToYesterday() }
                }
                else if (subRoute == "tomorrow") {
                    actions.add { navigateToTomorrow() }
                }
                else {
                    val isLive = runCatching { uri.getQueryParameter("live") }.getOrNull()?.toBoolean() ?: false
                    actions.add { navigateToToday(isLive) }
                }
            }
            "competition" -> {
                // A missing or non-numeric competition id adds nothing for this branch.
                segments.getOrNull(1)?.toIntOrNull()?.let { compId: Int ->
                    if (segments.getOrNull(2) == "match") {
                        actions.add { navigateToCompetitionById(compId) }
                        segments.getOrNull(3)?.toIntOrNull()?.let { matchId ->
                            val ticker = segments.getOrNull(4) == "ticker"
                            val lineup = segments.getOrNull(4) == "lineup"
                            val table = segments.getOrNull(4) == "table"
                            val stats = segments.getOrNull(4) == "stats"

                            actions.add {  navigateToMatchDetails(compId, ticker, lineup,table, stats, matchId) }
                        }
                    }
                    else {
                        // Segment 2 selects at most one section in the same way. For example,
                        // /competition/3/news sets only news.
                        val table = segments.getOrNull(2) == "table"
                        val scorers = segments.getOrNull(2) == "scorers"
                        val news = segments.getOrNull(2) == "news"
                        val highlights = segments.getOrNull(2) == "highlights"

                        val expanded = runCatching { uri.getQueryParameter("expanded") }.getOrNull()?.toBoolean() ?: false

                        actions.add { navigateToCompetition(compId, table, scorers, news, highlights, expanded ) }
                    }

                }
            }
            "settings" -> {
                // Settings comes first, so a rebuilt stack has the settings list below any
                // sub-screen. An unknown sub-type leaves settings as the only action.
                actions.add { navigateToSettings() }
                segments.getOrNull(1)?.let { type ->
                    when (type) {
                        "choose-favorite-team" -> {
                            actions.add { navigateToChooseFavoriteTeam() }
                            deeplinkParsed = true
                        }
                        "teams" -> {
                            // The team screen sits above the league chooser. It is added only when
                            // segment 2 is an integer.
                            actions.add { navigateToChooseLeague() }
                            segments.getOrNull(2)?.toIntOrNull()?.let { teamId ->
                                actions.add { navigateToTeam(teamId, uri) }
                            }
                        }
                        "ui-mode" -> actions.add { navigateToUiMode() }
                        "sounds" -> actions.add { navigateToNotificationSounds() }
                        "push-type-categories" -> actions.add { navigateToPushTypeCategories() }
                        "legal-notice" -> actions.add { navigateToLegalNotice() }
                        "privacy" -> actions.add { navigateToPrivacy() }
                        "debug-menu" -> actions.add { navigateToDebugMenu() }
                    }
                }

            }
            "premium" -> {
                val trigger = runCatching { uri.getQueryParameter("trigger") }.getOrNull() ?: ""
                actions.add { navigateToPremium(trigger) }
            }
            "support" -> {
                val email = runCatching { uri.getQueryParameter("email") }.getOrNull() ?: ""
                val text = runCatching { uri.getQueryParameter("text") }.getOrNull() ?: ""

                actions.add { navigateToSupport(email, text) }
            }
            // Known paths without a dedicated destination
            "tables" -> {}
            "all-matches" -> {}

        }
    } catch (e: Throwable) {
        // Actions collected before the exception still run below. For example, a match link with
        // bad JSON adds nothing, but a failure after an earlier add keeps that earlier action.
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    // Choosing a favorite team always rebuilds the back stack from home
    if (maintainCurrentNavStack && !deeplinkParsed) {
        // Only the most specific destination opens. An empty list, such as /tables, navigates
        // nowhere.
        actions.lastOrNull()?.invoke(this)
    } else {
        val tabRoute = "home"
        // Pops everything above home, keeping home, and saves the popped state. If home is not on
        // the stack, nothing is popped.
        popBackStack(tabRoute, inclusive = false, saveState = true)
        // Replays every collected step in order, so Back walks out through the parent screens to
        // home.
        actions.forEach { action -> action.invoke(this) }
    }

}

/**
 * Passes no analytics, so the origin query is not recorded on this path. Exceptions from parsing
 * or navigating are caught and logged, but Errors are not.
 */
fun NavController.navigateToDeeplinkString(
    stringURI: String,
    maintainCurrentNavStack : Boolean = true,
) {
    try {
        val uri = Uri.parse(stringURI)
        navigateToDeeplink(uri, maintainCurrentNavStack)
    }
    catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
