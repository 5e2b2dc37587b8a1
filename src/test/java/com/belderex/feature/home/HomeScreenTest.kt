@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.feature.home

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.belderex.CyreZaActivity
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.scrollTo
import com.belderex.testsupport.tap
import com.belderex.testsupport.waitFor
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs 7, 8 and 10: the home date pager as the app opens it, served by the backend replacement
 * (yesterday FC Nordhafen - SV Waldau, today and tomorrow Union Seestadt).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp") // a phone's screen rather than Robolectric's default 320x470dp
class HomeScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = TestBackend.start()
    }

    @Test
    fun job7_yesterdaysPageShowsItsMatches() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Yesterday")
            compose.waitFor(hasText("Yesterday") and isSelected())
            compose.tap(hasText("5. Spieltag")) // the day's Erste Liga card opens on a tap
            compose.scrollTo("FC Nordhafen")
            compose.waitFor("SV Waldau")
        }
    }

    @Test
    fun job8_theRefreshButtonFetchesTheDayAgain() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.scrollTo("Union Seestadt")
            TestBackend.edit { it.replace("\"Union Seestadt\"", "\"Union Seestadt 1905\"") }
            try {
                compose.tap(hasContentDescription("Refresh"))
                compose.scrollTo("Union Seestadt 1905")
            } finally {
                TestBackend.edit { it.replace("\"Union Seestadt 1905\"", "\"Union Seestadt\"") }
            }
        }
    }

    @Test
    fun job10_tomorrowsTabShowsTomorrowsMatches() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Tomorrow")
            compose.waitFor(hasText("Tomorrow") and isSelected())
            compose.scrollTo("Union Seestadt")
        }
    }
}
