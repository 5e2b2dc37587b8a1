@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.homefeature.leagues

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.belderex.CyreZaActivity
import com.belderex.feature.home.HomeBackend
import com.belderex.feature.home.tap
import com.belderex.feature.home.waitFor
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 16 and 17: the Leagues tab lists the top leagues and the other leagues by association
 * (Deutschland, International), from the config the backend replacement serves, and its star
 * marks a competition as favourite.
 */
@RunWith(RobolectricTestRunner::class)
class LeaguesScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeBackend.start()
    }

    @Test
    fun job16_leaguesTabListsTheAssociationsAndTheirLeagues() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Leagues")
            compose.waitFor("Other leagues")
            compose.waitFor("Deutschland")
            compose.waitFor("International")
        }
    }

    @Test
    fun job17_theStarAddsACompetitionToTheFavourites() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Leagues")
            compose.tap(hasContentDescription("favorite"))
            compose.waitFor(hasText("added to favourites", substring = true))
        }
    }
}
