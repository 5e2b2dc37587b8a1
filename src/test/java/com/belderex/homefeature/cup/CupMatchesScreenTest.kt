@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.homefeature.cup

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.waitFor
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 26: a cup notification (group destination CUP_MATCHES) opens the cup's all-matches list,
 * served for the cup competition (Europa Pokal) by the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class CupMatchesScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = TestBackend.start()
    }

    @Test
    fun job26_aCupNotificationOpensAllCupMatches() {
        val intent = Intent(ApplicationProvider.getApplicationContext<Context>(), CyreZaActivity::class.java)
            .putExtra("notification_data", """{"id":"cup","notificationsGroupDestination":"CUP_MATCHES"}""")
        ActivityScenario.launch<CyreZaActivity>(intent).use {
            compose.waitFor("All matches")
            compose.waitFor("Olympique Rivemont")
        }
    }
}
