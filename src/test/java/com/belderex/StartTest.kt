@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.backendstub.BackendServer
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 1-2: the launcher starts through the real CyreZaApplication and its Hilt component,
 * shows the shell with its bottom tabs once start-up is done, and switches tabs on a tap.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: BackendServer

    @Before
    fun pointTheAppAtTheBackend() {
        server = BackendServer(0).start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The debug environment profile the app already reads (BACKEND.md section 2).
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

    private fun waitForShell() {
        compose.waitUntil(timeoutMillis = 20_000) {
            compose.onAllNodes(hasText("Settings")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun launcherShowsTheShellWithItsBottomTabs() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            waitForShell()
            compose.onNodeWithTag("app_scaffold").assertExists()
            compose.onNodeWithText("Leagues").assertExists()
            compose.onNodeWithText("Settings").assertExists()
        }
    }

    @Test
    fun eachTabCanBeOpened() {
        ActivityScenario.launch(CyreZaActivity::class.java).use { scenario ->
            waitForShell()
            for (tab in listOf("Leagues", "Settings")) {
                compose.onNodeWithText(tab).performClick()
                compose.waitForIdle()
                scenario.onActivity { activity: CyreZaActivity -> check(!activity.isFinishing) }
            }
        }
    }
}
