/*
 * Launches CyreZaActivity under Robolectric against the test backend and drives its Compose shell
 * through the test-support helpers. The backend is started in the @Before method, before each
 * test. Every test waits for the "Settings" label before acting, so no assertion runs until
 * start-up has put the tab bar on screen.
 */
@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.tap
import com.belderex.testsupport.waitFor
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The launcher starts through the real CyreZaApplication and its Hilt component,
 * shows the shell with its bottom tabs once start-up is done, and switches tabs on a tap.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * An empty rule sets no content of its own. It attaches to whatever Compose hierarchy the
     * activity launched through ActivityScenario shows, which is why each test launches the
     * activity first.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun pointTheAppAtTheBackend() {
        // Runs before each test, so every launched activity finds the backend replacement already
        // up.
        TestBackend.start()
    }

    @Test
    fun launcherShowsTheShellWithItsBottomTabs() {
        // use closes the scenario at the end of the block, so the activity is torn down even when
        // an assertion fails.
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.waitFor("Settings")
            compose.onNodeWithTag("app_scaffold").assertExists()
            compose.onNodeWithText("Leagues").assertExists()
            compose.onNodeWithText("Settings").assertExists()
        }
    }

    @Test
    fun eachTabCanBeOpened() {
        ActivityScenario.launch(CyreZaActivity::class.java).use { scenario ->
            compose.waitFor("Settings")
            // After each tab tap the test only checks that the activity is still running, so a
            // click that crashed or finished the activity fails the check.
            for (tab in listOf("Leagues", "Settings")) {
                compose.onNodeWithText(tab).performClick()
                compose.waitForIdle()
                scenario.onActivity { activity: CyreZaActivity -> check(!activity.isFinishing) }
            }
        }
    }

    @Test
    fun backOnTheHomeTabLeavesTheApp() {
        ActivityScenario.launch(CyreZaActivity::class.java).use { scenario ->
            compose.waitFor("Settings")
            // Back is sent through the activity's dispatcher on the main thread, as a system back
            // press would be. On the start tab nothing takes it, so the activity must finish.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForIdle()
            scenario.onActivity { activity: CyreZaActivity -> check(activity.isFinishing) }
        }
    }

    @Test
    fun theHomeTabShowsItsTitleAndLeadsHome() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.waitFor("Settings")
            // The test leaves the start tab first, so the tap on "Home" has to navigate back, and
            // "Today" appearing shows that return.
            compose.onNodeWithText("Leagues").performClick()
            compose.tap("Home")
            compose.waitFor("Today")
        }
    }
}
