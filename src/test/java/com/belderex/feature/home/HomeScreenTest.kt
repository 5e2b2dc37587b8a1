@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.feature.home

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.R
import com.belderex.core.util.formatRelativeDate
import com.belderex.core.util.getToday
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.goOnline
import com.belderex.testsupport.nextStarted
import com.belderex.testsupport.remoteConfig
import com.belderex.testsupport.scrollTo
import com.belderex.testsupport.startedActivities
import com.belderex.testsupport.tap
import com.belderex.testsupport.tapTab
import com.belderex.testsupport.waitFor
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home date pager as the app opens it, served by the backend replacement
 * (yesterday FC Nordhafen - SV Waldau; today the running Union Seestadt - SV Waldau and the later
 * TSV Bergheim - Borussia Ostbrück; tomorrow Union Seestadt - FC Nordhafen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp") // a phone's screen rather than Robolectric's default 320x470dp
class HomeScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = TestBackend.start()
    }

    @Test
    fun yesterdaysPageShowsItsMatches() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Yesterday")
            compose.waitFor(hasText("Yesterday") and isSelected())
            compose.tap(hasText("5. Spieltag")) // the day's Erste Liga card opens on a tap
            compose.scrollTo("FC Nordhafen")
            compose.waitFor("SV Waldau")
        }
    }

    @Test
    fun theRefreshButtonFetchesTheDayAgain() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.scrollTo("Union Seestadt")
            TestBackend.edit { it.replace("\"Union Seestadt\"", "\"Union Seestadt 1905\"") }
            try {
                compose.tap(hasContentDescription("Refresh"))
                compose.scrollTo("Union Seestadt 1905")
            } finally {
                TestBackend.edit { it.replace("\"Union Seestadt 1905\"", "\"Union Seestadt\"") }
            }
        }
    }

    @Test
    fun tomorrowsTabShowsTomorrowsMatches() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Tomorrow")
            compose.waitFor(hasText("Tomorrow") and isSelected())
            compose.scrollTo("Union Seestadt")
        }
    }

    @Test
    fun theLiveToggleLeavesTodayOnlyTheRunningMatches() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            // Today's collapsed Erste Liga card counts its three matches; one of them is running.
            compose.waitFor(dayCard("6. Spieltag") and hasText("3"))
            compose.tap(hasContentDescription("Live"))
            compose.waitFor(dayCard("6. Spieltag") and hasText("1"))
        }
    }

    @Test
    fun aRefreshOnTodayLeavesTheOtherDaysTheirMatches() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.waitFor(dayCard("6. Spieltag"))
            compose.tap(hasContentDescription("Refresh")) // fetches today alone
            compose.waitFor(hasContentDescription("Refresh")) // its spinner is gone: today is stored again
            compose.tap("Yesterday")
            compose.waitFor(dayCard("5. Spieltag"))
        }
    }

    @Test
    fun aDaysSectionOpensOnItsHeaderAndARowOpensTheMatch() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.waitFor(hasText("Meine Wettbewerbe") and hasAnyAncestor(dayList)) // today's one section: its toggle opens its cards
            compose.tap(hasContentDescription("Expand Less") and hasAnyAncestor(dayList))
            scrollToNode(runningMatch)
            compose.tap(runningMatch)
            compose.waitFor(app.getString(R.string.details))
            compose.waitFor("SV Waldau")
        }
    }

    @Test
    fun theNoMatchesButtonMovesOnToTheNextDay() {
        // The data has no matches 3 and 4 days ahead and a Europa Pokal match 5 days ahead.
        val (emptyDay, nextEmptyDay) = listOf(3, 4).map { formatRelativeDate(getToday().plusDays(it).millis / 1000) }
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tapTab(emptyDay)
            compose.tap(hasText(app.getString(R.string.no_matches_button)) and hasAnyAncestor(dayList))
            compose.waitFor(hasText(nextEmptyDay) and isSelected())
            compose.tap(hasText(app.getString(R.string.no_matches_button)) and hasAnyAncestor(dayList))
            compose.waitFor(dayCard("Europa Pokal"))
        }
    }

    @Test
    fun aFavouriteCompetitionsChipOpensTheCompetition() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            // The config's default favourites (Erste Liga, Europa Pokal) sit in the carousel above the date pager.
            compose.tap(hasText("Erste Liga") and inCarousel)
            compose.waitFor(app.getString(R.string.competition_tab_scorers))
        }
    }

    @Test
    fun aBreakingNewsCardOpensItsArticle() = withNewsLayout("BREAKING", 7001) {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.scrollTo("Trainer von Seestadt lobt die Moral")
            startedActivities(app)
            compose.tap("Trainer von Seestadt lobt die Moral")
            assertEquals(articleLink(7001), compose.nextStarted(app) { it.action == Intent.ACTION_VIEW }.dataString)
        }
    }

    @Test
    fun theFlameOpensTheNextUnwatchedShortVideo() = withNewsLayout("VERTICAL", 7002, 7004) { // two shorts in the Top-News row
        compose.remoteConfig("show_vertical_video_icon_in_home" to "true")
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            startedActivities(app)
            compose.tap(flame)
            assertEquals(articleLink(7002), nextOpenedLink())
            compose.tap(flame) // the first short is watched now
            assertEquals(articleLink(7004), nextOpenedLink())
        }
    }

    @Test
    fun aMatchRowOpensTheMatch() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap(dayCard("6. Spieltag")) // the day's Erste Liga card opens on a tap
            scrollToNode(laterMatch)
            compose.tap(laterMatch)
            compose.waitFor(app.getString(R.string.details))
            compose.waitFor("TSV Bergheim")
        }
    }

    // A match row by both teams (each team's name is also a news kicker).
    private val laterMatch = hasText("TSV Bergheim") and hasText("Borussia Ostbrück") and hasClickAction()
    private val runningMatch = hasText("Union Seestadt") and hasText("SV Waldau") and hasClickAction()
    private val horizontalList = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
    // The favourites carousel: the horizontal list that sits in no other (the day pages do, in the pager).
    private val inCarousel = hasClickAction() and hasParent(horizontalList and !hasAnyAncestor(horizontalList))
    private val dayList = hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and
        SemanticsMatcher("at the left edge") { it.boundsInRoot.left == 0f }

    // The carousel's flame: its one item without text.
    private val flame = hasClickAction() and SemanticsMatcher("without text") { SemanticsProperties.Text !in it.config } and
        hasParent(horizontalList and hasAnyChild(hasText("Erste Liga") and hasClickAction()))

    private fun dayCard(title: String) = hasText(title) and hasClickAction() and hasAnyAncestor(dayList)

    private fun listHas(matcher: SemanticsMatcher) =
        runCatching { compose.onAllNodes(dayList).onFirst().performScrollToNode(matcher) }.isSuccess

    private fun scrollToNode(matcher: SemanticsMatcher) {
        compose.waitUntil(20_000) { listHas(matcher) }
        compose.waitFor(matcher)
    }

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun online() = goOnline(app)

    /** The activities the app asked to start since the last call. */
    private fun articleLink(id: Int) = "${TestBackend.baseUrl()}/v6/apps/ta/news/$id/page"

    /** The link of the next view intent the app starts. */
    private fun nextOpenedLink() = compose.nextStarted(app, 10_000) { it.action == Intent.ACTION_VIEW }.dataString

    /** Serves the news items [ids] in another layout while [block] runs. */
    private fun withNewsLayout(layout: String, vararg ids: Int, block: () -> Unit) {
        var original = ""
        TestBackend.edit { text ->
            original = text
            val root = JsonParser.parseString(text).asJsonObject
            root.getAsJsonArray("news").map { it.asJsonObject }.filter { it["id"].asInt in ids }.forEach { it.addProperty("layout", layout) }
            root.toString()
        }
        try {
            block()
        } finally {
            TestBackend.edit { original }
        }
    }
}
