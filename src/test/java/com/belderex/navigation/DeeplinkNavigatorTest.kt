/*
 * Builds a standalone NavHostController whose graph copies the route patterns of the app's graph.
 * Each test feeds navigateToDeeplink a link and reads the route and arguments of the resulting
 * back stack top. Arguments declared without a type are strings, so they are read with getString;
 * the today route declares an Int and a Boolean with defaults. Links for another host are expected
 * to start an activity outside the app, which the Robolectric shadow records, while the back stack
 * stays put.
 */
package com.belderex.navigation

import android.app.Application
import android.net.Uri
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The deep link branches DeeplinkIntentTest does not take from the activity land on
 * the route the app's graph registers for them (the patterns below are the ones nav/graph and the
 * feature graphs register).
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkNavigatorTest {

    /**
     * The application context, used to build the controller and to read the activities Robolectric
     * records as started.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Rebuilt before each test by graph, so no back stack carries over between tests.
     */
    private lateinit var nav: NavHostController

    /**
     * Every argument here is an untyped string, and the show flags are optional query arguments.
     */
    private val match = "match/{initialMatch}/{competitionId}?showTicker={showTicker}&showLineup={showLineup}&showTable={showTable}&showStats={showStats}"

    @Before
    fun graph() {
        // Without a ComposeNavigator the composable destinations could not be navigated to; no
        // composable host is needed for that.
        nav = NavHostController(app).apply { navigatorProvider.addNavigator(ComposeNavigator()) }
        // The start destination is home, so the back stack begins there; the foreign-link test
        // relies on it staying there.
        nav.graph = nav.createGraph(startDestination = "home") {
            composable("home") {}
            composable("premium/fenteno?trigger={trigger}") {}
            composable(match) {}
            // day is an Int defaulting to 1 and live a Boolean defaulting to false, so a link that
            // sets no day would land on 1.
            composable("today/{day}?live={live}", listOf(
                navArgument("day") { type = NavType.IntType; defaultValue = 1 },
                navArgument("live") { type = NavType.BoolType; defaultValue = false },
            )) {}
        }
    }

    /**
     * Every test link goes through the same host and only differs in its path.
     */
    private fun open(path: String) = nav.navigateToDeeplink(Uri.parse("https://deeplink.example/$path"))

    /**
     * null when the back stack is empty.
     */
    private val route get() = nav.currentBackStackEntry?.destination?.route
    /**
     * The !! throws if the current entry has no arguments bundle.
     */
    private val args get() = nav.currentBackStackEntry?.arguments!!

    @Test
    fun aMatchOfACompetitionOpensOnTheNamedPage() {
        // Competition 7 and match 42 come from the path, and the last segment picks the lineup
        // page.
        open("competition/7/match/42/lineup")
        assertEquals(match, route)
        assertEquals("7", args.getString("competitionId"))
        assertEquals("true", args.getString("showLineup"))
        // The match id ends up inside the JSON that fills initialMatch, not in an argument of its
        // own.
        assertTrue(args.getString("initialMatch")!!.contains("\"match_id\":42"))
    }

    @Test
    fun yesterdayOpensTheDayBeforeToday() {
        open("today/yesterday")
        assertEquals("today/{day}?live={live}", route)
        // "yesterday" becomes day 0, one below the default day of 1.
        assertEquals(0, args.getInt("day"))
    }

    @Test
    fun premiumLinkOpensThePaywallWithItsTrigger() {
        open("premium?trigger=banner")
        // The paywall route takes the link's trigger query as its argument.
        assertEquals("premium/fenteno?trigger={trigger}", route)
        assertEquals("banner", args.getString("trigger"))
    }

    @Test
    fun aForeignLinkOpensOutsideAndStaysPut() {
        // Same scheme, but another host.
        nav.navigateToDeeplink(Uri.parse("https://other.example/news"))
        assertEquals("home", route)
        // The link is handed on unchanged as the data of a started activity.
        assertEquals("https://other.example/news", shadowOf(app).nextStartedActivity.dataString)
    }
}
