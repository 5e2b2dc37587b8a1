/*
 * Tests the competition screen by launching the activity, tapping through Leagues to "Erste Liga"
 * and then waiting for texts the backend replacement serves. The shared openCompetition helper
 * owns the scenario and runs each test's steps inside it, so every test starts from a fresh
 * activity on the competition's first page. Tab labels and sheet titles are read from string
 * resources through the application context, not hard-coded. The backend is started once for the
 * whole class in a @BeforeClass method.
 */
@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.competitionfeature

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.R
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.tap
import com.belderex.testsupport.tapTab
import com.belderex.testsupport.waitFor
import com.belderex.testsupport.waitOnLivePage
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A competition opened from the Leagues tab, with its matches by round, the rounds
 * picker, and the table, scorers, news and highlights pages, all served by the backend replacement
 * ("Erste Liga": round 6 is the current one).
 */
@RunWith(RobolectricTestRunner::class)
class CompetitionScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, not a stored value, so each access asks ApplicationProvider for the context of the
     * current Robolectric application.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    companion object {
        // @JvmStatic makes this a static method, which JUnit requires for @BeforeClass. It runs
        // once before all tests of the class.
        @JvmStatic
        @BeforeClass
        fun startBackend() = TestBackend.start()
    }

    /**
     * Launches the activity, navigates to the competition and then runs [then] while the scenario
     * is still open. The scenario is closed when then returns or throws.
     */
    private fun openCompetition(then: () -> Unit) {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Leagues")
            compose.tap("Erste Liga")
            then()
        }
    }

    @Test
    fun competitionOpensOnTheMatchesOfTheCurrentRound() = openCompetition {
        // Round 6 is the current round in the served data, so its label and one of its matches
        // must show without any picking.
        compose.waitFor("6. Spieltag")
        compose.waitFor("FC Nordhafen")
    }

    @Test
    fun roundsPickerShowsAnotherRound() = openCompetition {
        compose.waitFor("6. Spieltag")
        compose.tap(context.getString(R.string.w))
        // The rounds sheet lies over the matches list, so its list is the last one in the tree
        val lists = compose.onAllNodes(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        // performScrollToNode throws until the sheet's list holds the node. runCatching turns each
        // try into a boolean, and waitUntil retries for up to 20 seconds.
        compose.waitUntil(20_000) { runCatching { lists.onLast().performScrollToNode(hasText("1. Spieltag")) }.isSuccess }
        compose.tap("1. Spieltag")
        // Round 1: SV Waldau - Union Seestadt
        compose.waitFor("SV Waldau")
        // The round label is checked after the match, once the list has switched to round 1.
        compose.waitFor("1. Spieltag")
    }

    @Test
    fun aTapOnTheRoundsSheetsTitleKeepsTheSheetOpen() = openCompetition {
        compose.waitFor("6. Spieltag")
        compose.tap(context.getString(R.string.w))
        val title = context.getString(R.string.r1)
        compose.waitFor(title)
        // The unmerged tree is searched so the title is found even inside a merged node. onFirst
        // picks one node when the text appears more than once.
        compose.onAllNodes(hasText(title), useUnmergedTree = true).onFirst().performClick()
        compose.waitForIdle()
        // The title is looked up again after the click. If the sheet had closed, no node with that
        // text would remain and assertExists would fail.
        compose.onAllNodes(hasText(title), useUnmergedTree = true).onFirst().assertExists()
    }

    @Test
    fun tablePageShowsTheStandings() = openCompetition {
        // The tables tab is tapped with livePage = true, and its content is then awaited with
        // waitOnLivePage, the matching helper.
        compose.tapTab(context.getString(R.string.competition_tab_tables), livePage = true)
        compose.waitOnLivePage(context.getString(R.string.L2))
        compose.waitOnLivePage("VfB Talwiesen")
    }

    @Test
    fun scorersPageListsTheTopScorer() = openCompetition {
        // Each of the remaining pages is reached by its tab label and checked for one item the
        // backend replacement serves on it.
        compose.tapTab(context.getString(R.string.competition_tab_scorers))
        // Four goals for VfB Talwiesen
        compose.waitFor("Noah Haas")
    }

    @Test
    fun newsPageListsTheCompetitionsArticles() = openCompetition {
        compose.tapTab(context.getString(R.string.t))
        compose.waitFor("Trainer von Seestadt lobt die Moral")
    }

    @Test
    fun highlightsPageListsTheCompetitionsVideos() = openCompetition {
        compose.tapTab(context.getString(R.string.x))
        compose.waitFor("Highlights: Waldau - Ostbrück")
    }
}
