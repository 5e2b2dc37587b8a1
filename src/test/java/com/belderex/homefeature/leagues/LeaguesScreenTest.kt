@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.homefeature.leagues

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.nextStarted
import com.belderex.testsupport.remoteConfig
import com.belderex.testsupport.tap
import com.belderex.testsupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * The Leagues tab lists the top leagues and the other leagues by association
 * (Deutschland, International), from the config the backend replacement serves, and a swipe to
 * the right on a league marks it as favourite. A sister app's cup from Remote Config
 * (home_deeplink_configs, negative competition id) is listed and opens the app's store page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp") // a phone's height: the association groups sit below Robolectric's default 470dp
class LeaguesScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = TestBackend.start()
    }

    @Test
    fun leaguesTabListsTheAssociationsAndTheirLeagues() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Leagues")
            compose.waitFor("Other leagues")
            compose.waitFor("Deutschland")
            compose.waitFor("International")
        }
    }

    @Test
    fun aSwipeAddsACompetitionToTheFavourites() {
        // A user who has chosen no favourites yet (else the config's defaults are favourites and the swipe removes one).
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
            .edit().putString("PREF_ITEM_FAVORITE_COMPETITIONS", "").commit()
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Leagues")
            // The row's star only shows the state; a swipe to the right past half the row toggles it.
            compose.waitFor("Erste Liga")
            // A swipe after a scroll, once the list has come to rest again (LocalSwipeEnabled).
            compose.onNode(hasScrollToNodeAction()).performTouchInput { swipeUp() }
            compose.waitForIdle()
            compose.onAllNodes(hasText("Erste Liga")).onFirst()
                .performTouchInput { swipeRight(startX = left + 10f, endX = right - 10f, durationMillis = 1_000) }
            compose.waitFor(hasText("added to favourites", substring = true))
        }
    }

    @Test
    fun yesToNotificationsForANewFavouriteAlsoSetsTeamsBeyondTheDefaultBits() {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        prefs.edit().putString("PREF_ITEM_FAVORITE_COMPETITIONS", "").commit()
        // The push group's default bits cover its first two teams; the league's six teams have the bits 0 to 5.
        TestBackend.edit { it.replace("\"push_bits\": \"110101\"", "\"push_bits\": \"11\"") }
        try {
            ActivityScenario.launch(CyreZaActivity::class.java).use {
                compose.tap("Leagues")
                compose.waitFor("Erste Liga")
                compose.onNode(hasScrollToNodeAction()).performTouchInput { swipeUp() }
                compose.waitForIdle()
                compose.onAllNodes(hasText("Erste Liga")).onFirst()
                    .performTouchInput { swipeRight(startX = left + 10f, endX = right - 10f, durationMillis = 1_000) }
                compose.waitFor(hasText("added to favourites", substring = true))
                compose.tap("Yes")
                // Polled with pauses: the settings come once the config has been loaded again.
                val end = System.currentTimeMillis() + 20_000
                while (prefs.getString("PREF_ITEM_ACTIVE_TEAMS_1", null) != "111111" && System.currentTimeMillis() < end) {
                    compose.waitForIdle()
                    Thread.sleep(100)
                }
                assertEquals("111111", prefs.getString("PREF_ITEM_ACTIVE_TEAMS_1", null))
            }
        } finally {
            TestBackend.edit { it.replace("\"push_bits\": \"11\"", "\"push_bits\": \"110101\"") }
        }
    }

    @Test
    fun aSwipeRightAfterOpeningTheTabAddsAFavourite() {
        // No scroll first: the rows are swipeable as soon as the list rests.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
            .edit().putString("PREF_ITEM_FAVORITE_COMPETITIONS", "").commit()
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Leagues")
            compose.waitFor("Erste Liga")
            compose.onAllNodes(hasText("Erste Liga")).onFirst()
                .performTouchInput { swipeRight(startX = left + 10f, endX = right - 10f, durationMillis = 1_000) }
            compose.waitFor(hasText("added to favourites", substring = true))
        }
    }

    @Test
    fun removingTheOnlyDefaultFavouriteLeavesNoFavourites() {
        // A user in Germany who has chosen no favourites yet: the config's one German default (Erste Liga) is the favourite.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        prefs.edit().remove("PREF_ITEM_FAVORITE_COMPETITIONS").commit()
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            ActivityScenario.launch(CyreZaActivity::class.java).use {
                compose.tap("Leagues")
                compose.waitFor("Erste Liga")
                compose.onNode(hasScrollToNodeAction()).performTouchInput { swipeUp() }
                compose.waitForIdle()
                // The league's row in its association group (the first one is the favourites section's).
                compose.onAllNodes(hasText("Erste Liga"))[1]
                    .performTouchInput { swipeRight(startX = left + 10f, endX = right - 10f, durationMillis = 1_000) }
                compose.waitFor(hasText("removed from favourites", substring = true))
                // Stored as an empty list, so the default does not come back.
                assertEquals("", prefs.getString("PREF_ITEM_FAVORITE_COMPETITIONS", null))
            }
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aSmallDragOfAFavouriteKeepsItsPlace() {
        // Two favourites; a long press on the first and a drag of a few pixels stays within its slot.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        prefs.edit().putString("PREF_ITEM_FAVORITE_COMPETITIONS", "1,2").commit()
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Leagues")
            compose.waitFor("Europa Pokal")
            compose.onAllNodes(hasText("Erste Liga")).onFirst().performTouchInput {
                down(center)
                advanceEventTime(viewConfiguration.longPressTimeoutMillis + 100)
                moveBy(Offset(0f, 5f))
                up()
            }
            compose.waitForIdle()
            assertEquals("1,2", prefs.getString("PREF_ITEM_FAVORITE_COMPETITIONS", null))
        }
    }

    @Test
    fun aSisterAppsCupOpensItsStorePage() {
        val cup = """{"visible":true,"title":"Pokal-App","subtitle":"Jetzt laden","competition_id":-1,""" +
            """"package_name_to_promote":"com.example.pokal","pushgroup_name":"Pokal","icon":"eu","image_url":"","cta_text":"Laden"}"""
        compose.remoteConfig("home_deeplink_configs" to cup)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A user who has chosen favourites (none yet): the config adds the promoted cup to them.
        app.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE).edit().putString("PREF_ITEM_FAVORITE_COMPETITIONS", "").commit()
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Leagues")
            compose.tap("Pokal-App")
            val store = compose.nextStarted(app) { it.action == Intent.ACTION_VIEW }
            assertEquals("market://details?id=com.example.pokal", store.dataString)
        }
    }
}
