@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.competitionfeature

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.R
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.tap
import com.belderex.testsupport.waitFor
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 18-23: a competition opened from the Leagues tab, with its matches by round, the rounds
 * picker, and the table, scorers, news and highlights pages, all served by the backend replacement
 * ("Erste Liga": round 6 is the current one).
 */
@RunWith(RobolectricTestRunner::class)
class CompetitionScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = TestBackend.start()
    }

    // The table of a running round marks itself live with a ring that pulses without end, so Compose never
    // idles on that page: its tab is tapped with the clock stopped (tapTab(livePage = true)) and it is moved on here
    private fun waitOnLivePage(text: String) {
        val end = System.currentTimeMillis() + 20_000
        while (compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "$text never showed" }
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(10)
        }
    }

    // A tab label may also stand elsewhere on screen (bottom bar), so the topmost node, the tab row, is tapped;
    // the tab row scrolls sideways, so a tab beyond the screen edge is scrolled into view first
    private fun tapTab(text: String, livePage: Boolean = false) {
        compose.waitFor(text)
        val nodes = compose.onAllNodes(hasText(text)).fetchSemanticsNodes()
        val tab = compose.onAllNodes(hasText(text))[nodes.indices.minBy { nodes[it].boundsInRoot.top }].performScrollTo()
        // See waitOnLivePage
        if (livePage) compose.mainClock.autoAdvance = false
        tab.performClick()
        compose.waitForIdle()
    }

    private fun openCompetition(then: () -> Unit) {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Leagues")
            compose.tap("Erste Liga")
            then()
        }
    }

    @Test
    fun job18_competitionOpensOnTheMatchesOfTheCurrentRound() = openCompetition {
        compose.waitFor("6. Spieltag")
        compose.waitFor("FC Nordhafen")
    }

    @Test
    fun job19_roundsPickerShowsAnotherRound() = openCompetition {
        compose.waitFor("6. Spieltag")
        compose.tap(context.getString(R.string.w))
        // The rounds sheet lies over the matches list, so its list is the last one in the tree
        val lists = compose.onAllNodes(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        compose.waitUntil(20_000) { runCatching { lists.onLast().performScrollToNode(hasText("1. Spieltag")) }.isSuccess }
        compose.tap("1. Spieltag")
        // Round 1: SV Waldau - Union Seestadt
        compose.waitFor("SV Waldau")
        compose.waitFor("1. Spieltag")
    }

    @Test
    fun job20_tablePageShowsTheStandings() = openCompetition {
        tapTab(context.getString(R.string.competition_tab_tables), livePage = true)
        waitOnLivePage(context.getString(R.string.L2))
        waitOnLivePage("VfB Talwiesen")
    }

    @Test
    fun job21_scorersPageListsTheTopScorer() = openCompetition {
        tapTab(context.getString(R.string.competition_tab_scorers))
        // Four goals for VfB Talwiesen
        compose.waitFor("Noah Haas")
    }

    @Test
    fun job22_newsPageListsTheCompetitionsArticles() = openCompetition {
        tapTab(context.getString(R.string.t))
        compose.waitFor("Trainer von Seestadt lobt die Moral")
    }

    @Test
    fun job23_highlightsPageListsTheCompetitionsVideos() = openCompetition {
        tapTab(context.getString(R.string.x))
        compose.waitFor("Highlights: Waldau - Ostbrück")
    }
}
