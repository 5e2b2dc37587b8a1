/*
 * Opens the match VfB Talwiesen - FC Nordhafen the way a user would: Leagues, then Erste Liga,
 * then a match of round 6. Each test then checks one page of the match screen against what
 * TestBackend serves. The Compose rule does not start an activity itself; it attaches to the
 * CyreZaActivity that ActivityScenario launches. TestBackend is started once for the whole class,
 * so a test that edits the served data undoes the edit in a finally block before the next test
 * runs.
 */
@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.matchdetails

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.R
import org.junit.Assert.assertTrue
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.nextStarted
import com.belderex.testsupport.scrollTo
import com.belderex.testsupport.tap
import com.belderex.testsupport.tapTab
import com.belderex.testsupport.waitFor
import com.belderex.testsupport.waitOnLivePage
import com.belderex.testsupport.waitShowing
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The match VfB Talwiesen - FC Nordhafen (round 6 of "Erste Liga"),
 * opened from the competition's matches as a user would, with its pages served by the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner::class)
class MatchDetailsScreenTest {

    /**
     * An empty rule, so the finders work on whichever activity ActivityScenario has resumed.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Labels are looked up through the app's string resources, so the tests follow the app's own
     * texts rather than copies of them.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    companion object {
        // JUnit 4 only runs a static @BeforeClass method, and @JvmStatic makes the companion
        // function one; the backend is up before the first activity starts.
        @JvmStatic
        @BeforeClass
        fun startBackend() = TestBackend.start()
    }

    /**
     * The scenario is closed by use once the block returns or throws, so every test ends with no
     * activity left running.
     */
    private fun openMatch(then: (ActivityScenario<CyreZaActivity>) -> Unit) {
        ActivityScenario.launch(CyreZaActivity::class.java).use { scenario ->
            compose.tap("Leagues")
            compose.tap("Erste Liga")
            // Waiting for the round heading first means the match list has loaded before a team
            // name is tapped.
            compose.waitFor("6. Spieltag")
            // A team name is tapped to open its match.
            compose.tap("FC Nordhafen")
            // The details tab label appearing is the sign that the match screen is open, and the
            // block runs only after it.
            compose.waitFor(context.getString(R.string.details))
            then(scenario)
        }
    }

    @Test
    fun matchOpensWithHeaderAndDetails() = openMatch {
        compose.waitFor("VfB Talwiesen")
        compose.scrollTo("Talstadion")
    }

    @Test
    fun aSecondHalfMatchShowsItsMinute() {
        TestBackend.edit { it } // counts the running matches from now: Union Seestadt - SV Waldau kicked off 62 minutes ago
        // Launched by hand rather than through openMatch, because this test opens a different
        // match of the same round.
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Leagues")
            compose.tap("Erste Liga")
            compose.waitFor("6. Spieltag")
            compose.tap("Union Seestadt")
            compose.waitFor(context.getString(R.string.details))
            // The header's minute (the 49th minute's goal may already stand in the details), not 90+.
            compose.waitShowing {
                // waitShowing polls until all three hold together: a score separator is shown, a
                // minute from 48' to 50' is shown, and nothing with "90+" is shown. Accepting
                // three neighbouring minutes keeps the check from depending on the exact second it
                // reads the clock.
                compose.onAllNodes(hasText(" : ", substring = true)).fetchSemanticsNodes().isNotEmpty() &&
                    compose.onAllNodes(hasText("48'") or hasText("49'") or hasText("50'")).fetchSemanticsNodes().isNotEmpty() &&
                    compose.onAllNodes(hasText("90+", substring = true)).fetchSemanticsNodes().isEmpty()
            }
        }
    }

    @Test
    fun tickerShowsTheMatchEvents() = openMatch {
        // Tabs are found by their resource label, so renaming a tab in the strings does not break
        // the test.
        compose.tapTab(context.getString(R.string.ticker))
        compose.scrollTo("Eigentor!")
    }

    @Test
    fun lineUpsShowTheCoaches() = openMatch {
        compose.tapTab(context.getString(R.string.lineup))
        compose.scrollTo("Emil Kruse")
    }

    @Test
    fun statisticsShowTheMatchStats() = openMatch {
        compose.tapTab(context.getString(R.string.stats))
        compose.waitFor("Ballbesitz")
    }

    @Test
    fun tablePageShowsTheLeagueTable() = openMatch {
        // The table tab is opened with livePage = true, and its check goes through waitOnLivePage
        // rather than waitFor.
        compose.tapTab(context.getString(R.string.table), livePage = true)
        compose.waitOnLivePage(context.getString(R.string.L2))
    }

    @Test
    fun detailsListTheGoalsWithTheirScorers() = openMatch {
        // 38' and 49' for FC Nordhafen
        compose.waitFor("Felix Frank")
    }

    @Test
    fun aShootOutShowsItsScoreUnderTheHeader() {
        // The opened match, here decided on penalties: VfB Talwiesen (side 1) 4, FC Nordhafen (side 2) 3
        val shots = listOf(1 to true, 2 to true, 1 to true, 2 to true, 1 to false, 2 to false, 1 to true, 2 to true, 1 to true, 2 to false)
        // Shots alternate between sides 1 and 2, and shooter k of a side gets that side's base id
        // plus k. For example, i = 0 gives side 1 player 10605, i = 1 gives side 2 player 10105
        // and i = 2 gives 10606. Side 1 scores at i = 0, 2, 6 and 8 (4 goals), side 2 at i = 1, 3
        // and 7 (3 goals). The string ends in "], " so it fits in front of the object's other
        // fields.
        val shootout = "\"ended_as\": \"penalties\", \"shootout\": [" + shots.withIndex().joinToString { (i, shot) ->
            "{\"side\": ${shot.first}, \"player_id\": ${if (shot.first == 1) 10605 + i / 2 else 10105 + i / 2}, \"scored\": ${shot.second}}"
        } + "], "
        // The fields go in right after the opening of the match object with id 5016. If that exact
        // text were not served, replace would change nothing and the wait below would fail.
        TestBackend.edit { it.replace("{\"id\": 5016, ", "{\"id\": 5016, $shootout") }
        // The shootout must be in place before the match is opened, because the screen loads the
        // match when it opens.
        try {
            openMatch { compose.waitFor("4 : 3") }
        } finally {
            // Takes out exactly the inserted text, so the other tests sharing this backend see the
            // match without a shootout.
            TestBackend.edit { it.replace(shootout, "") }
        }
    }

    @Test
    fun tappingAPlayerOpensHisProfilePage() = openMatch {
        compose.tapTab(context.getString(R.string.lineup))
        compose.scrollTo("Jakob Vogel")
        compose.tap("Jakob Vogel")
        // The start may also have asked for the notification permission.
        val intent = compose.nextStarted(context) { it.action == Intent.ACTION_VIEW }
        // The profile is opened as a link whose data names the player's provider id.
        assertTrue(intent.dataString!!.contains("provider_player_id"))
    }

    @Test
    fun addingTheMatchToTheWidgetAsksToPinIt() = openMatch {
        // Several nodes may carry this description, and the first one is clicked.
        compose.onAllNodes(hasContentDescription(context.getString(R.string.add_match_to_widget)))
            .onFirst().performClick()
        // The pin request shows up as a confirmation headline on the screen.
        compose.waitFor(context.getString(R.string.widget_confirmation_headline))
    }
}
