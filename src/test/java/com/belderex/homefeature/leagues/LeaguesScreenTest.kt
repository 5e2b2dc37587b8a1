package com.belderex.homefeature.leagues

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
 * Job 16: the Leagues tab lists the top leagues and the other leagues by association, from the
 * config the backend replacement serves (associations Deutschland and International).
 */
@RunWith(RobolectricTestRunner::class)
class LeaguesScreenTest {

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
    fun job16_leaguesTabListsTheAssociationsAndTheirLeagues() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            tap("Leagues")
            waitFor("Other leagues")
            waitFor("Deutschland")
            waitFor("International")
        }
    }
}
