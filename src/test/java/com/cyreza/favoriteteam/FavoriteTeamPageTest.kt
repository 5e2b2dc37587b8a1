@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.cyreza.favoriteteam

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.testsupport.tap
import com.belderex.testsupport.waitFor
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The favourite team's page (opened without a team, so it falls back to the favourite)
 * lists that team's matches from the backend's teams/{id}/matches.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteTeamPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        pointAppAt(context) { it.putBoolean("PREF_FIRST_START", false) }
    }


    @Test
    fun seasonOfferOpensTheFavouriteTeamsMatches() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Borussia Ostbrück")
            compose.tap("Text h")
            compose.tap("Show season")
            // The page lists the favourite's matches by competition, the cup among them.
            compose.waitFor("Europa Pokal")
            compose.waitFor("Borussia Ostbrück")
        }
    }
}
