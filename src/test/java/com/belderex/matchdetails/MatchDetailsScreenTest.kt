@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.matchdetails

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 31-36, 38, 39: the running match VfB Talwiesen - FC Nordhafen (round 6 of "Erste Liga"),
 * opened from the competition's matches as a user would, with its pages served by the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner::class)
class MatchDetailsScreenTest {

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

    // A page's list only composes the rows on screen, so a row further down is scrolled to, as a user would
    private fun scrollTo(text: String) = compose.waitUntil(timeoutMillis = 20_000) {
        val lists = compose.onAllNodes(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        lists.fetchSemanticsNodes().indices.any { runCatching { lists[it].performScrollToNode(hasText(text)) }.isSuccess }
    }

    private fun tap(text: String) {
        waitFor(text)
        compose.onAllNodes(hasText(text)).onFirst().performClick()
        compose.waitForIdle()
    }

    private fun openMatch(then: (ActivityScenario<CyreZaActivity>) -> Unit) {
        ActivityScenario.launch(CyreZaActivity::class.java).use { scenario ->
            tap("Leagues")
            tap("Erste Liga")
            waitFor("6. Spieltag")
            tap("FC Nordhafen")
            waitFor(context.getString(R.string.details))
            then(scenario)
        }
    }

    @Test
    fun job31_matchOpensWithHeaderAndDetails() = openMatch {
        waitFor("VfB Talwiesen")
        scrollTo("Talstadion")
    }

    @Test
    fun job32_tickerShowsTheMatchEvents() = openMatch {
        tapTab(context.getString(R.string.ticker))
        scrollTo("Eigentor!")
    }

    @Test
    fun job33_lineUpsShowTheCoaches() = openMatch {
        tapTab(context.getString(R.string.lineup))
        scrollTo("Emil Kruse")
    }

    @Test
    fun job34_statisticsShowTheMatchStats() = openMatch {
        tapTab(context.getString(R.string.stats))
        waitFor("Ballbesitz")
    }

    @Test
    fun job35_tablePageShowsTheLeagueTable() = openMatch {
        tapTab(context.getString(R.string.table), livePage = true)
        waitOnLivePage(context.getString(R.string.L2))
    }

    @Test
    fun job36_detailsListTheGoalsWithTheirScorers() = openMatch {
        // 38' and 49' for FC Nordhafen
        waitFor("Felix Frank")
    }

    @Test
    fun job38_tappingAPlayerOpensHisProfilePage() = openMatch { scenario ->
        tapTab(context.getString(R.string.lineup))
        scrollTo("Jakob Vogel")
        tap("Jakob Vogel")
        scenario.onActivity { activity ->
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertTrue(intent.dataString!!.contains("provider_player_id"))
        }
    }

    @Test
    fun job39_addingTheMatchToTheWidgetAsksToPinIt() = openMatch {
        compose.onAllNodes(hasContentDescription(context.getString(R.string.add_match_to_widget)))
            .onFirst().performClick()
        waitFor(context.getString(R.string.widget_confirmation_headline))
    }
}
