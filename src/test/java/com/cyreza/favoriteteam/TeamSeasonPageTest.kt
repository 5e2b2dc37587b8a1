@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.cyreza.favoriteteam

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.R
import com.belderex.testsupport.tap
import com.belderex.testsupport.waitFor
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 25: a team tapped in a competition's table opens that team's season page, which lists its
 * matches in every competition (FC Nordhafen also plays the cup).
 */
@RunWith(RobolectricTestRunner::class)
class TeamSeasonPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        pointAppAt(context)
    }

    private fun waitWithClockPaused(text: String) {
        val end = System.currentTimeMillis() + 20_000
        while (compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "\"$text\" not shown" }
            compose.mainClock.advanceTimeByFrame()
            Thread.sleep(20)
        }
    }

    @Test
    fun tableRowOpensTheTeamsSeason() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Leagues")
            compose.tap("Erste Liga")
            // The tab row is the topmost node with the tab's label
            val tab = context.getString(R.string.competition_tab_tables)
            compose.waitFor(tab)
            val tabs = compose.onAllNodes(hasText(tab)).fetchSemanticsNodes()
            // A team of the table is playing, so its header pulses for as long as it is shown
            // (LiveTableIndicator) and Compose never gets idle: from here the clock is turned by hand.
            compose.mainClock.autoAdvance = false
            compose.onAllNodes(hasText(tab))[tabs.indices.minBy { tabs[it].boundsInRoot.top }].performClick()
            waitWithClockPaused(context.getString(R.string.L2))
            compose.onAllNodes(hasText("FC Nordhafen")).onFirst().performClick()
            waitWithClockPaused("Europa Pokal")
        }
    }
}
