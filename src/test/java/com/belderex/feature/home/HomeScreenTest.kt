@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.feature.home

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.belderex.CyreZaActivity
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 7, 8 and 10: the home date pager as the app opens it, served by the backend replacement
 * (yesterday FC Nordhafen - SV Waldau, today and tomorrow Union Seestadt).
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = HomeBackend.start()
    }

    @Test
    fun job7_yesterdaysPageShowsItsMatches() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Yesterday")
            compose.waitFor(hasText("Yesterday") and isSelected())
            compose.waitFor("FC Nordhafen")
            compose.waitFor("SV Waldau")
        }
    }

    @Test
    fun job8_theRefreshButtonFetchesTheDayAgain() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.waitFor("Union Seestadt")
            HomeBackend.edit { it.replace("\"Union Seestadt\"", "\"Union Seestadt 1905\"") }
            try {
                compose.tap(hasContentDescription("Refresh"))
                compose.waitFor("Union Seestadt 1905")
            } finally {
                HomeBackend.edit { it.replace("\"Union Seestadt 1905\"", "\"Union Seestadt\"") }
            }
        }
    }

    @Test
    fun job10_tomorrowsTabShowsTomorrowsMatches() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Tomorrow")
            compose.waitFor(hasText("Tomorrow") and isSelected())
            compose.waitFor("Union Seestadt")
        }
    }
}
