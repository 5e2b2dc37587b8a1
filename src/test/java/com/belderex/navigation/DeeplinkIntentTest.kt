@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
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
 * Jobs 111-116 from their start: a link intent given to CyreZaActivity, as the system hands it
 * over, lands on its screen (here the dark-mode settings screen of the settings link family).
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkIntentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = TestBackend.start()
    }

    @Test
    fun aSettingsLinkOpensItsScreen() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/settings/ui-mode"))
            .setClass(ApplicationProvider.getApplicationContext<Context>(), CyreZaActivity::class.java)
        ActivityScenario.launch<CyreZaActivity>(intent).use {
            compose.waitFor("Text b2")
        }
    }
}
