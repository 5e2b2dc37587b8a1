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
import com.belderex.testsupport.tapTab
import com.belderex.testsupport.waitFor
import com.belderex.testsupport.waitOnLivePage
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A team tapped in a competition's table opens that team's season page, which lists its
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

    @Test
    fun tableRowOpensTheTeamsSeason() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.tap("Leagues")
            compose.tap("Erste Liga")
            // A team of the table is playing, so its header pulses for as long as it is shown
            // (LiveTableIndicator) and Compose never gets idle: from here the clock is turned by hand.
            compose.tapTab(context.getString(R.string.competition_tab_tables), livePage = true)
            compose.waitOnLivePage(context.getString(R.string.L2))
            compose.onAllNodes(hasText("FC Nordhafen")).onFirst().performClick()
            compose.waitOnLivePage("Europa Pokal")
        }
    }
}
