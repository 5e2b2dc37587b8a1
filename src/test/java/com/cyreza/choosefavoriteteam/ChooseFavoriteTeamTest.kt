@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.cyreza.choosefavoriteteam

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.tap
import com.belderex.testsupport.waitFor
import com.cyreza.favoriteteam.pointAppAt
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On a later start without a favourite team the chooser opens by itself; a team picked
 * there and confirmed is stored as the favourite, and the season offer follows, also when a
 * push group of the team is one the app's stored config doesn't list yet.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseFavoriteTeamTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        pointAppAt(context) { it.putBoolean("PREF_FIRST_START", false) }
    }


    @Test
    fun chosenTeamIsStoredAsFavourite() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("SV Waldau")
            compose.tap("Text h")
            compose.waitFor("Show season")
        }
        val stored = listOf(
            PreferenceManager.getDefaultSharedPreferences(context),
            context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE),
        ).mapNotNull { it.getString("PREFS_KEY_FAV_TEAM_UUID", null) }.firstOrNull { it.isNotEmpty() }
        assertEquals("team-0102-uuid", stored)
    }

    @Test
    fun chooserLeavesItsSpinnerWhenTheTeamsFailToLoad() {
        // A data server that answers every path with 404, as when the teams can't be had.
        System.setProperty("backend.url", TestBackend.baseUrl() + "/missing")
        try {
            ActivityScenario.launch(CyreZaActivity::class.java).use {
                compose.waitFor("Text j") // the chooser's no-teams message
            }
        } finally {
            TestBackend.start()
        }
    }

    @Test
    fun chooserOpensAgainOnceItsIntervalHasPassed() {
        // Shown once, 50 days ago; the shipped interval is six weeks.
        pointAppAt(context) {
            it.putLong("favorite_team_last_shown_date", System.currentTimeMillis() / 1000 - 50 * 86400L)
            it.putInt("favorite_team_times_shown", 1)
        }
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.waitFor("SV Waldau")
        }
    }

    @Test
    fun aTeamInAPushGroupTheStoredConfigLacksIsStillChosen() {
        // Shown yesterday, so the chooser waits until Settings opens it.
        pointAppAt(context) {
            it.putLong("favorite_team_last_shown_date", System.currentTimeMillis() / 1000 - 86400L)
            it.putInt("favorite_team_times_shown", 1)
        }
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Settings")
            compose.waitFor("Text L")
            // Once the app has its config, the backend numbers the first league's push group anew.
            var original = ""
            TestBackend.edit { text ->
                original = text
                val root = JsonParser.parseString(text).asJsonObject
                root.getAsJsonArray("pushgroups")[0].asJsonObject.addProperty("id", 3)
                root.toString()
            }
            try {
                compose.tap("Text L") // the team row, with no team chosen
                compose.tap("SV Waldau")
                compose.tap("Text h")
                compose.waitFor("Show season")
            } finally {
                TestBackend.edit { original }
            }
        }
    }
}
