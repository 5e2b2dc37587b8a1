/*
 * Drives the News tab of CyreZaActivity, served by TestBackend on a fixed-size screen and with the
 * device set online before each test. Tests tap articles and then check one of three outcomes: the
 * ACTION_VIEW intent the app starts, a WebView found in the activity's view tree, or a paywall
 * view. Some tests change the served JSON to give an article or category a special type, and undo
 * that in a finally block. That matters because the backend is shared by every test in the class.
 */
@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.newsfeature

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.newsfeature.ui.video.NativePIPBroadcastReceiver
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.goOnline
import com.belderex.testsupport.nextStarted
import com.belderex.testsupport.scrollTo
import com.belderex.testsupport.startedActivities
import com.belderex.testsupport.tap
import com.belderex.testsupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The News tab as the app opens it, served by the backend replacement
 * (a Top-News carousel, then Erste Liga and Europa Pokal; article links lead to <backend>/v6/apps/ta/news/<id>/page).
 * Robolectric has no browser: a custom tab is an ACTION_VIEW intent the app starts, and checkActivities(true) makes it fail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class NewsScreenTest {

    /**
     * An empty rule that attaches to the activity opened by openNews.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The application context, on whose shadow the started activities are recorded.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = TestBackend.start()

        const val CAPTAIN = "Seestadt verlängert mit Kapitän" // 7002, Sportblatt
        const val COACH = "Trainer von Seestadt lobt die Moral" // 7001, Kicker-Ecke
    }

    /**
     * The page URL the backend serves for an article id, and the URL an opened article must carry.
     */
    private fun link(id: Int) = "${TestBackend.baseUrl()}/v6/apps/ta/news/$id/page"

    /**
     * Runs before each test, so every test starts online.
     */
    @Before
    fun online() = goOnline(app)

    /**
     * hasClickAction picks the clickable News entry over any other node with that text. The
     * CAPTAIN article appearing shows the feed has loaded before the block runs.
     */
    private fun openNews(block: (ActivityScenario<CyreZaActivity>) -> Unit) =
        ActivityScenario.launch(CyreZaActivity::class.java).use { scenario ->
            compose.tap(hasText("News") and hasClickAction())
            compose.waitFor(CAPTAIN)
            block(scenario)
        }

    /** The activities the app asked to start since the last call. */
    private fun views(scenario: ActivityScenario<CyreZaActivity>): List<View> {
        // Collects the whole view tree under the decor view depth-first, parents before children.
        // The walk runs on the main thread through onActivity.
        val out = mutableListOf<View>()
        fun walk(v: View) {
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        scenario.onActivity { walk(it.window.decorView) }
        return out
    }

    /**
     * Returns the first WebView whose shadow last loaded exactly this URL, or null if none has.
     */
    private fun webViewAt(scenario: ActivityScenario<CyreZaActivity>, url: String): WebView? =
        views(scenario).filterIsInstance<WebView>().firstOrNull { shadowOf(it).lastLoadedUrl == url }

    @Test
    fun theNewsTabShowsEachCategoryWithItsArticles() = openNews {
        // isSelectable picks the category tab rather than a heading with the same name.
        compose.waitFor(hasText("Europa Pokal") and isSelectable()) // a tab per category below the top carousel
        compose.scrollTo("Neuzugang für Talwiesen") // Erste Liga's fourth article
        compose.scrollTo("Verletzungssorgen bei Rivemont") // Europa Pokal's first
    }

    @Test
    fun aCategorysShowMoreOpensTheCategoryPage() = openNews {
        compose.tap("Show more") // Erste Liga's header
        // Past the four articles of the overview: the category's own page.
        compose.scrollTo("Fans von Seestadt in Feierlaune")
    }

    @Test
    fun anArticleOpensInACustomTab() = openNews {
        // The result is dropped; the call is made so the reads after the tap start from this
        // point.
        startedActivities(app)
        compose.tap(CAPTAIN)
        val view = compose.nextStarted(app) { it.action == Intent.ACTION_VIEW }
        assertEquals(link(7002), view.dataString)
        // This extra is what makes the view intent a Custom Tab rather than a plain browser link.
        assertTrue(view.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun withoutACustomTabBrowserTheArticleOpensInTheWebView() = openNews { scenario ->
        shadowOf(app).checkActivities(true) // no browser installed: launchUrl throws
        compose.tap(CAPTAIN)
        // The source name shows the article screen opened in the app.
        compose.waitFor("Sportblatt")
        // waitUntil polls for up to 10 seconds until a WebView has loaded the article's page.
        compose.waitUntil(10_000) { webViewAt(scenario, link(7002)) != null }
    }

    @Test
    fun aVideoProvidersArticlePlaysInTheOverlayAndThePipCloseActionEndsIt() {
        // Gives category 2 ("Kicker-Ecke", the COACH article's source) a details_type of 6 before
        // the feed loads.
        TestBackend.edit { it.replace("{\"id\": 2, \"name\": \"Kicker-Ecke\",", "{\"id\": 2, \"name\": \"Kicker-Ecke\", \"details_type\": 6,") }
        try {
            openNews { scenario ->
                startedActivities(app)
                compose.scrollTo(COACH)
                compose.tap(COACH)
                compose.waitUntil(10_000) { webViewAt(scenario, link(7001)) != null }
                // The article stayed in the app: no view intent was started for it.
                assertTrue(startedActivities(app).none { it.action == Intent.ACTION_VIEW })

                // The close action is sent to the PIP receiver the same way the system would, by
                // an explicit broadcast.
                app.sendBroadcast(
                    Intent().putExtra("action", NativePIPBroadcastReceiver.CLOSE_ACTION)
                        .setComponent(ComponentName(app, NativePIPBroadcastReceiver::class.java)),
                )
                // Running the main looper delivers the broadcast.
                ShadowLooper.idleMainLooper()
                // The overlay ends when its WebView leaves the view tree.
                compose.waitUntil(10_000) { webViewAt(scenario, link(7001)) == null }
            }
        } finally {
            // Removes the inserted field again, so the other tests see the category's original
            // data.
            TestBackend.edit { it.replace(" \"details_type\": 6,", "") }
        }
    }

    @Test
    fun aPremiumArticleShowsAnUnpaidUserThePaywallNotTheArticle() {
        // Marks article 7002 (CAPTAIN) as premium.
        TestBackend.edit { it.replace("{\"id\": 7002, ", "{\"id\": 7002, \"is_premium\": true, ") }
        try {
            openNews { scenario ->
                startedActivities(app)
                compose.mainClock.autoAdvance = false // the paywall's spinner turns for ever
                compose.onAllNodes(hasText(CAPTAIN)).onFirst().performClick()
                // The billing stand-in's paywall view (it answers unpaid).
                val deadline = System.currentTimeMillis() + 30_000 // the stand-in starts once the device id is read
                // The paywall is a classic TextView, not a Compose node, so it is looked for in
                // the view tree.
                while (views(scenario).none { it is TextView && it.text.toString() == "Premium" }) {
                    if (System.currentTimeMillis() > deadline) {
                        // On timeout the whole semantics tree is printed before failing, to show
                        // what was on screen instead.
                        println(compose.onAllNodes(isRoot()).printToString(maxDepth = Int.MAX_VALUE))
                        throw AssertionError("no paywall")
                    }
                    // Each round moves the frozen Compose clock on by 500 ms and gives background
                    // work 50 ms of real time.
                    compose.mainClock.advanceTimeBy(500)
                    Thread.sleep(50)
                }
                // No article page was opened behind the paywall.
                assertTrue(startedActivities(app).none { it.action == Intent.ACTION_VIEW })
            }
        } finally {
            // Removes the premium flag again.
            TestBackend.edit { it.replace("\"is_premium\": true, ", "") }
        }
    }
}
