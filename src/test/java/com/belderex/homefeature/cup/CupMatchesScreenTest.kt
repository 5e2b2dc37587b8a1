@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.homefeature.cup

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.nav.BottomNavTab
import com.belderex.navigation.ScreenRoutes
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.navigateInApp
import com.belderex.testsupport.waitFor
import com.belderex.testsupport.waitOnLivePage
import com.cyreza.core.universallist.ui.model.OpenCupFinalScreen
import com.cyreza.core.universallist.ui.model.OpenCupGroupScreen
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The cup screens (cup competition Europa Pokal of the backend replacement): all matches, opened by a cup
 * notification (group destination CUP_MATCHES); tables/scorers, one group, knockout rounds, opened by
 * the nav events and routes the app sends through its UI manager.
 */
@RunWith(RobolectricTestRunner::class)
class CupMatchesScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = TestBackend.start()
    }

    private fun launchCupApp(): ActivityScenario<CyreZaActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext<Context>(), CyreZaActivity::class.java)
            .putExtra("notification_data", """{"id":"cup","notificationsGroupDestination":"CUP_MATCHES"}""")
        return ActivityScenario.launch<CyreZaActivity>(intent).also { compose.waitFor("All matches") }
    }

    /** Sends [event] (a nav event or a route) the way the app's screens do, and waits until the matches list left. */
    private fun ActivityScenario<CyreZaActivity>.navigate(event: Any) {
        navigateInApp(event)
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("All matches")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aCupNotificationOpensAllCupMatches() = launchCupApp().use {
        compose.waitFor("Olympique Rivemont")
    }

    @Test
    fun theCupTablesOpenAtTheScorers() = launchCupApp().use {
        it.navigate(BottomNavTab.Tables.route.replace("{showGroups}", "false")
            .replace("{showScorers}", "true").replace("{expandTables}", "false"))
        compose.waitFor("Elias Roth") // top scorer, served after the page's refresh timer
    }

    @Test
    fun theCupTablesOpenAtEveryGroupsTable() = launchCupApp().use {
        // A running group match keeps the tables' live ring pulsing: the clock goes on by hand.
        compose.mainClock.autoAdvance = false
        it.navigateInApp(BottomNavTab.Tables.route.replace("{showGroups}", "true")
            .replace("{showScorers}", "false").replace("{expandTables}", "false"))
        compose.waitOnLivePage("Gruppe A")
        compose.waitOnLivePage("Sporting Lagos Norte")
    }

    @Test
    fun aCupGroupsTableTabShowsItsTable() = launchCupApp().use {
        compose.mainClock.autoAdvance = false
        it.navigateInApp(ScreenRoutes.cupGroupRoute("Gruppe B", 2, showTable = true))
        compose.waitOnLivePage("Real Costa Azul")
    }

    @Test
    fun oneCupGroupShowsItsMatches() = launchCupApp().use {
        it.navigate(OpenCupGroupScreen(title = "Gruppe B", group = 2, origin = "cup_matches"))
        compose.waitFor("Gruppe B")
        compose.waitFor("Real Costa Azul")
    }

    @Test
    fun theKnockoutRoundsOpenAtTheFinal() = launchCupApp().use {
        it.navigate(OpenCupFinalScreen(roundOrder = 5, roundName = "Finale", screenName = "cup_matches"))
        compose.waitFor("Knockout stage")
        compose.waitFor("Finale")
        compose.waitFor("Borussia Ostbrück")
    }
}
