/*
 * Plain JVM unit tests, without the Robolectric runner, that parse fixed JSON with Gson and call
 * pure functions of the models and the cache policy. One match JSON string feeds both the data
 * model and the older Match, and the data model is also mapped to its domain form. Each test
 * compares concrete values, so a renamed key or a changed rule shows up as a failed equality.
 */
package com.belderex.core

import com.belderex.core.a_newstructure.data.model.match.MatchDataModel
import com.belderex.core.a_newstructure.data.model.match.asDomain
import com.belderex.core.a_newstructure.data.model.universallist.UniversalDataModel
import com.belderex.core.a_newstructure.data.model.universallist.asDomain
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.data.local.cache.CachePolicy
import com.belderex.core.models.Match
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules the app's data rests on: the match JSON both match models read, a news item's focus
 * point, the minute shown for a running match, and when a cached repository answer is asked for
 * again.
 */
class CoreRulesTest {

    /**
     * round_title is blank and the JSON gives no round order or penalties, which the domain
     * mapping test relies on.
     */
    private val matchJson = """
        {"match_id": 7, "team1_id": 1, "team1_name": "Home", "team1_goals": 2,
         "team2_id": 2, "team2_name": "Away", "team2_goals": 1, "status": 6, "kick_off": 1700000000,
         "has_ticker": false, "has_match_ticker": true, "round": "3. Spieltag", "round_title": "  ",
         "competition_id": 5}
    """.trimIndent()

    @Test
    fun bothMatchModelsReadTheAgreedKeys() {
        val data = Gson().fromJson(matchJson, MatchDataModel::class.java)
        val old = Gson().fromJson(matchJson, Match::class.java)

        assertEquals(7L, data.matchId)
        assertEquals("Home", data.team1Name)
        assertEquals(7L, old.matchId)
        assertEquals("Away", old.awayTeamName)
        assertEquals(1700000000L, old.kickOffTime)
    }

    @Test
    fun domainMatchPrefersTheMatchFlagsAndFallsBackForMissingValues() {
        val match = Gson().fromJson(matchJson, MatchDataModel::class.java).asDomain()

        // has_ticker is false and has_match_ticker is true, and the domain flag comes out true, so
        // it follows has_match_ticker.
        assertTrue(match.hasTicker)
        // The blank round_title gives way to the round text.
        assertEquals("3. Spieltag", match.roundTitle)
        // With no round order and no penalties in the JSON, the mapped match holds -1 and 0.
        assertEquals(-1, match.roundOrder)
        assertEquals(0, match.homeTeamPenalties)
        assertEquals("Home", match.homeTeamName)
    }

    @Test
    fun aNewsItemKeepsItsFractionalFocusPoint() {
        val json = """{"type": "news_v3", "news_v3": {"id": 3, "focus_point_x": 0.5, "focus_point_y": 0.25}}"""
        val news = Gson().fromJson(json, UniversalDataModel::class.java).asDomain() as UniversalDomainModel.News

        // The delta of 0.0 means 0.25 must arrive exactly, not rounded to a whole number.
        assertEquals(0.25, news.focusPointY, 0.0)
    }

    @Test
    fun minuteShowsStoppageTimeOnlyWhileAPeriodRuns() {
        // 23 in the first half is shown as is. 47 in the first half is past 45, so it becomes
        // 45+2'. 12 in the second half is shown as 46', and during the break no minute is shown at
        // all.
        assertEquals("23'", Match.formatMinute(23, Match.Companion.State.HALF1.value))
        assertEquals("45+2'", Match.formatMinute(47, Match.Companion.State.HALF1.value))
        assertEquals("46'", Match.formatMinute(12, Match.Companion.State.HALF2.value))
        assertEquals("", Match.formatMinute(80, Match.Companion.State.BREAK.value))
    }

    @Test
    fun cachedAnswerIsReusedUntilItsTimeoutHasPassed() {
        val policy = CachePolicy(timeoutSeconds = 60)
        val now = System.currentTimeMillis()

        // With a 60 s timeout, an answer 10 s old is still fresh, one 61 s old must be refreshed,
        // and a zero timestamp counts as long expired.
        assertFalse(policy.shouldRefresh(now - 10_000))
        assertTrue(policy.shouldRefresh(now - 61_000))
        assertTrue(policy.shouldRefresh(0L))
    }
}
