/*
 * Builds explicit ACTION_VIEW intents for CyreZaActivity from links on deeplink.example and
 * delivers them in one of two ways. The first starts the activity with the intent; the second uses
 * handToRunningApp to give it to an activity that is already running. Each test then waits for
 * text that TestBackend serves only on the target screen. Query strings are written already
 * percent-encoded, and the checks look for the decoded text. TestBackend is started once for the
 * class before any test.
 */
@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.handToRunningApp
import com.belderex.testsupport.scrollTo
import com.belderex.testsupport.waitFor
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A link intent of each family given to CyreZaActivity, as the
 * system hands it over, lands on its screen with what the backend replacement serves there, at the
 * app's start and while it runs.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkIntentTest {

    /**
     * An empty rule that attaches to the activity ActivityScenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = TestBackend.start()
    }

    /**
     * setClass makes the intent explicit, so it reaches CyreZaActivity without going through
     * intent filters. ACTION_VIEW and the data URI are what the activity reads as the link.
     */
    private fun intent(link: Uri) = Intent(Intent.ACTION_VIEW, link)
        .setClass(ApplicationProvider.getApplicationContext<Context>(), CyreZaActivity::class.java)

    private fun open(link: Uri, then: () -> Unit) {
        // Launching with the intent makes the link the activity's start intent; use closes the
        // scenario after the check.
        ActivityScenario.launch<CyreZaActivity>(intent(link)).use { then() }
    }

    /**
     * A path is put behind the deeplink host as given. Uri.parse keeps its percent escapes, so
     * "%20" reaches the app encoded.
     */
    private fun open(path: String, then: () -> Unit) = open(Uri.parse("https://deeplink.example/$path"), then)

    /** The link reaches the app while it runs (the activity is singleTask: through onNewIntent). */
    private fun openInRunningApp(link: Uri, then: () -> Unit) = compose.handToRunningApp(intent(link), then)

    /**
     * Same path-to-link rule as open, but the link goes to the activity that is already running.
     */
    private fun openInRunningApp(path: String, then: () -> Unit) = openInRunningApp(Uri.parse("https://deeplink.example/$path"), then)

    // As the match widget builds it: the match as JSON in one path segment, then its competition
    private val matchLink = Uri.parse("https://deeplink.example").buildUpon().appendPath("match")
        .appendPath("""{"match_id":5016,"team1_id":106,"team2_id":101,"competition_id":1,"has_ticker":true}""")
        .appendPath("1").appendQueryParameter("ticker", "true").build()

    /**
     * The ticker=true query makes the match open on its ticker, which is the only place
     * "Eigentor!" appears.
     */
    @Test
    fun aMatchLinkOpensTheMatchOnItsTicker() = open(matchLink) { compose.scrollTo("Eigentor!") }

    @Test
    fun aMatchLinkReachingTheRunningAppOpensTheMatch() = openInRunningApp(matchLink) { compose.scrollTo("Eigentor!") }

    /**
     * The link names competition 1 and its scorers page; a scorer's name proves that page is
     * shown.
     */
    @Test
    fun aCompetitionLinkOpensItsScorersPage() = open("competition/1/scorers") {
        compose.waitFor("Noah Haas")
    }

    /**
     * The last path segment picks the stats page of match 5016, recognised by its "Ballbesitz"
     * row.
     */
    @Test
    fun aMatchPageLinkReachingTheRunningAppOpensThatPage() = openInRunningApp("competition/1/match/5016/stats") {
        compose.waitFor("Ballbesitz")
    }

    @Test
    fun aNewsCategoryLinkOpensTheCategory() = open("news/categories/2?category-name=Erste%20Liga") {
        // Only in "Erste Liga", and beyond what the home screen shows of it
        compose.scrollTo("Fans von Seestadt in Feierlaune")
    }

    @Test
    fun aCategoryLinkReachingTheRunningAppOpensTheCategory() = openInRunningApp("news/categories/2?category-name=Erste%20Liga") {
        compose.scrollTo("Fans von Seestadt in Feierlaune")
    }

    @Test
    fun aLeaguesLinkOpensTheLeaguesTab() = open("leagues") {
        compose.waitFor("Other leagues")
    }

    /**
     * The Yesterday label could exist without being chosen, so the check also requires it to be
     * the selected item.
     */
    @Test
    fun aYesterdayLinkReachingTheRunningAppOpensYesterdaysPage() = openInRunningApp("today/yesterday") {
        compose.waitFor(hasText("Yesterday") and isSelected())
    }

    /**
     * The settings path ends in a sub-screen name, and the test waits for a text shown on that
     * sub-screen.
     */
    @Test
    fun aSettingsLinkOpensItsScreen() = open("settings/ui-mode") {
        compose.waitFor("Text b2")
    }

    @Test
    fun aSettingsLinkReachingTheRunningAppOpensItsScreen() = openInRunningApp("settings/ui-mode") {
        compose.waitFor("Text b2")
    }

    /**
     * "%40" and "%20" decode to "@" and a space; the decoded text appearing in the form shows the
     * query was read and decoded.
     */
    @Test
    fun aSupportLinkOpensTheFormFilledIn() = open("support?email=fan%40example.org&text=Die%20Tabelle%20fehlt") {
        compose.waitFor("Die Tabelle fehlt")
    }

    @Test
    fun aSupportLinkReachingTheRunningAppOpensTheFormFilledIn() = openInRunningApp("support?email=fan%40example.org&text=Die%20Tabelle%20fehlt") {
        compose.waitFor("Die Tabelle fehlt")
    }
}
