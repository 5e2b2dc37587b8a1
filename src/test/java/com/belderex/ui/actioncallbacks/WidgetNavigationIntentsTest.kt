package com.belderex.ui.actioncallbacks

import android.net.Uri
import com.belderex.core.models.Match
import com.belderex.ui.model.MatchIcons
import com.belderex.ui.model.WidgetMatchData
import com.belderex.ui.model.WidgetNewsData
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Tapping a widget opens the app through a deep link built from the widget's own data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WidgetNavigationIntentsTest {

    private val match = WidgetMatchData(
        matchId = 42L, homeTeamName = "Alpha", homeTeamGoals = 2, homeTeamPenalties = 0,
        homeTeamId = 1, awayTeamId = 2, awayTeamName = "Beta", awayTeamGoals = 1, awayTeamPenalties = 0,
        status = 100, periodTime = 0L, kickOff = 1_700_000_000L, winner = 1, groupNumber = 0,
        hasTicker = true, hasLineup = true, hasStats = false, hasTable = true, roundTitle = "1. Round",
        roundNumber = 1, roundOrder = 1, competitionId = 12, competitionName = "Liga", isRunning = false,
        overTime = 0, icons = MatchIcons(ByteArray(0), ByteArray(0)),
    )

    @Test
    fun theMatchWidgetOpensTheMatchOfItsCompetition() {
        val uri: Uri = createMatchWidgetIntent(match).data!!

        assertEquals(listOf("match", uri.pathSegments[1], "12"), uri.pathSegments)
        val sent = Gson().fromJson(uri.pathSegments[1], Match::class.java)
        assertEquals(42L, sent.matchId)
        assertEquals(1, sent.homeTeamId)
        assertEquals(2, sent.awayTeamId)
        assertEquals("match_widget", uri.getQueryParameter("origin"))
        assertEquals("true", createMatchTickerIntent(match).data!!.getQueryParameter("ticker"))
    }

    @Test
    fun theNewsWidgetOpensTheArticleWithItsProvider() {
        val news = WidgetNewsData(
            categoryId = "5", newsId = 9, title = "Title", kicker = null, focusX = 0.5f, focusY = 0.5f,
            newsLinkWithAds = "https://news.example/9", newsLinkWithoutAds = "https://news.example/9?free",
            thumbnailUrl = "", detailsType = 1, providerId = 3, color = "#FF0000", provider = "Provider",
            isPremium = false,
        )

        val uri = createNewsWidgetIntent(news).data!!

        assertEquals("https://news.example/9", uri.getQueryParameter("news-link-ad"))
        assertEquals("https://news.example/9?free", uri.getQueryParameter("news-link-ad-free"))
        assertEquals("9", uri.getQueryParameter("news-id"))
        assertEquals("#FF0000", uri.getQueryParameter("provider-color"))
        assertEquals("Provider", uri.getQueryParameter("provider-name"))
        assertEquals("news_widget", uri.getQueryParameter("origin"))
    }
}
