@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.competitionfeature

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.R
import com.belderex.backendstub.BackendServer
import org.junit.After
import org.junit.Before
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

    private lateinit var server: BackendServer
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun pointTheAppAtTheBackend() {
        server = BackendServer(0).start()
        for (prefs in listOf(
            PreferenceManager.getDefaultSharedPreferences(context),
            context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE),
        )) {
            prefs.edit()
                .putInt("PREFS_ITEM_DEBUG_ENV_PROFILE_ID", 0)
                .putString("PREFS_ITEM_DEBUG_ENV_PROFILE_DATA_URL", server.baseUrl())
                .putString("PREFS_ITEM_DEBUG_ENV_PROFILE_USER_URL", server.baseUrl())
                .putString("PREFS_ITEM_DEBUG_ENV_PROFILE_IMAGE_URL", server.baseUrl())
                .commit()
        }
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    private fun waitFor(text: String) = compose.waitUntil(timeoutMillis = 20_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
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
        waitFor(text)
        val nodes = compose.onAllNodes(hasText(text)).fetchSemanticsNodes()
        val tab = compose.onAllNodes(hasText(text))[nodes.indices.minBy { nodes[it].boundsInRoot.top }].performScrollTo()
        // See waitOnLivePage
        if (livePage) compose.mainClock.autoAdvance = false
        tab.performClick()
        compose.waitForIdle()
    }

    // A list only composes the rows on screen, so a row further along is scrolled to, as a user would
    private fun scrollTo(text: String) = compose.waitUntil(timeoutMillis = 20_000) {
        val lists = compose.onAllNodes(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        lists.fetchSemanticsNodes().indices.any { runCatching { lists[it].performScrollToNode(hasText(text)) }.isSuccess }
    }

    private fun tap(text: String) {
        waitFor(text)
        compose.onAllNodes(hasText(text)).onFirst().performClick()
        compose.waitForIdle()
    }

    private fun openCompetition(then: () -> Unit) {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            tap("Leagues")
            tap("Erste Liga")
            then()
        }
    }

    @Test
    fun job18_competitionOpensOnTheMatchesOfTheCurrentRound() = openCompetition {
        waitFor("6. Spieltag")
        waitFor("FC Nordhafen")
    }

    @Test
    fun job19_roundsPickerShowsAnotherRound() = openCompetition {
        waitFor("6. Spieltag")
        tap(context.getString(R.string.w))
        scrollTo("1. Spieltag")
        tap("1. Spieltag")
        // Round 1: SV Waldau - Union Seestadt
        waitFor("SV Waldau")
        waitFor("1. Spieltag")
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
        waitFor("Noah Haas")
    }

    @Test
    fun job22_newsPageListsTheCompetitionsArticles() = openCompetition {
        tapTab(context.getString(R.string.t))
        waitFor("Trainer von Seestadt lobt die Moral")
    }

    @Test
    fun job23_highlightsPageListsTheCompetitionsVideos() = openCompetition {
        tapTab(context.getString(R.string.x))
        waitFor("Highlights: Waldau - Ostbrück")
    }
}
