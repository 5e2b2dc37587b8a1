package com.belderex.feature.home

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.backendstub.BackendServer
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 7 and 10: the home date pager as the app opens it, served by the backend replacement
 * (yesterday FC Nordhafen - SV Waldau, tomorrow Union Seestadt - FC Nordhafen).
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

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

    private fun tap(text: String) {
        waitFor(text)
        compose.onAllNodes(hasText(text)).onFirst().performClick()
        compose.waitForIdle()
    }

    @Test
    fun job7_yesterdaysPageShowsItsMatches() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            tap("Yesterday")
            waitFor("FC Nordhafen")
            waitFor("SV Waldau")
        }
    }

    @Test
    fun job10_tomorrowsTabShowsTomorrowsMatches() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            tap("Tomorrow")
            waitFor("Union Seestadt")
        }
    }
}
