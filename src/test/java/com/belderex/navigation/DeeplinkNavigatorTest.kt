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
 * Jobs 111-116: each deep link family lands on the route the app's graph registers for it (the
 * patterns below are the ones nav/graph and the feature graphs register).
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkNavigatorTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var nav: NavHostController

    private val competition = "competition/{id}?competitionName={competitionName}&showTable={showTable}&showScorer={showScorer}&showNews={showNews}&showHighlights={showHighlights}&initialRound={initialRound}&initialRoundText={initialRoundText}&expandTables={expandTables}"
    private val match = "match/{initialMatch}/{competitionId}?showTicker={showTicker}&showLineup={showLineup}&showTable={showTable}&showStats={showStats}"

    @Before
    fun graph() {
        nav = NavHostController(app).apply { navigatorProvider.addNavigator(ComposeNavigator()) }
        nav.graph = nav.createGraph(startDestination = "home") {
            for (route in listOf("home", "leagues", "news", "settings", "settings/darkMode", "settings/notificationSounds",
                "settings/notificationCategories", "settings/legal", "settings/privacyPolicy", "debugSettings",
                "notifications/chooseLeague", "choose_favorite_team", "premium/fenteno?trigger={trigger}",
                "settings/support?email={email}&text={text}", "news/categories/{categoryId}?name={name}",
                "notifications/activateTeams/{pushGroupId}?{pushGroupTitle}", match)) {
                composable(route) {}
            }
            composable(competition, listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("showTable") { type = NavType.BoolType; defaultValue = false },
                navArgument("expandTables") { type = NavType.BoolType; defaultValue = false },
            )) {}
            composable("today/{day}?live={live}", listOf(
                navArgument("day") { type = NavType.IntType; defaultValue = 1 },
                navArgument("live") { type = NavType.BoolType; defaultValue = false },
            )) {}
        }
    }

    private fun open(path: String) = nav.navigateToDeeplink(Uri.parse("https://deeplink.example/$path"))

    private val route get() = nav.currentBackStackEntry?.destination?.route
    private val args get() = nav.currentBackStackEntry?.arguments!!

    @Test
    fun matchLinkOpensTheMatchWithItsTicker() {
        open("match/%7B%22match_id%22%3A42%7D/7?ticker=true")
        assertEquals(match, route)
        assertEquals("7", args.getString("competitionId"))
        assertEquals("true", args.getString("showTicker"))
    }

    @Test
    fun competitionLinkOpensItsTablePage() {
        open("competition/7/table?expanded=true")
        assertEquals(competition, route)
        assertEquals(7, args.getInt("id"))
        assertTrue(args.getBoolean("showTable"))
        assertTrue(args.getBoolean("expandTables"))
    }

    @Test
    fun newsCategoryLinkOpensTheCategory() {
        open("news/categories/5?category-name=Top")
        assertEquals("news/categories/{categoryId}?name={name}", route)
        assertEquals("5", args.getString("categoryId"))
        assertEquals("Top", args.getString("name"))
    }

    @Test
    fun yesterdayOpensTheDayBeforeToday() {
        open("today/yesterday")
        assertEquals("today/{day}?live={live}", route)
        assertEquals(0, args.getInt("day"))
    }

    @Test
    fun settingsSubScreenIsOpened() {
        open("settings/ui-mode")
        assertEquals("settings/darkMode", route)
    }

    @Test
    fun premiumAndSupportLinksCarryTheirParameters() {
        open("premium?trigger=banner")
        assertEquals("premium/fenteno?trigger={trigger}", route)
        assertEquals("banner", args.getString("trigger"))
        open("support?email=a%40b.example&text=hi")
        assertEquals("settings/support?email={email}&text={text}", route)
        assertEquals("hi", args.getString("text"))
    }

    @Test
    fun aForeignLinkOpensOutsideAndStaysPut() {
        nav.navigateToDeeplink(Uri.parse("https://other.example/news"))
        assertEquals("home", route)
        assertEquals("https://other.example/news", shadowOf(app).nextStartedActivity.dataString)
    }
}
