@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.onboarding

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.goOnline
import com.belderex.testsupport.remoteConfig
import com.belderex.testsupport.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * On a first run with an onboarding URL in Remote Config, the shell shows the web
 * onboarding over itself; the page's CLOSE message through the "Android" bridge closes it. A later
 * start shows none.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var prefs: android.content.SharedPreferences

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = TestBackend.start()
    }

    @Before
    fun onlineWithAnOnboardingUrl() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        prefs = context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        goOnline(context)
        // The onboarding URL comes from Remote Config: keep the app's defaults and add it.
        compose.remoteConfig("onboarding_url_forced" to TestBackend.baseUrl() + "/onboarding?app=1")
    }

    private fun onboardingWebView(root: View): WebView? = when {
        root is WebView && shadowOf(root).getJavascriptInterface("Android") != null -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { onboardingWebView(root.getChildAt(it)) }
        else -> null
    }

    @Test
    fun onboardingShowsOnceAndClosesOnThePagesCloseMessage() {
        // What the start-up sets on a quick first start.
        prefs.edit().putBoolean("SHOULD_SHOW_ONBOARDING", true).commit()
        ActivityScenario.launch(CyreZaActivity::class.java).use { scenario ->
            var webView: WebView? = null
            compose.waitUntil(20_000) {
                scenario.onActivity { activity: CyreZaActivity -> webView = onboardingWebView(activity.window.decorView) }
                webView != null
            }
            assertTrue(shadowOf(webView).lastLoadedUrl.startsWith(TestBackend.baseUrl() + "/onboarding"))
            assertFalse(prefs.getBoolean("SHOULD_SHOW_ONBOARDING", true))

            val bridge = shadowOf(webView).getJavascriptInterface("Android") as OnboardingWebViewInterface
            bridge.onReceiveData(
                """{"action":"CLOSE","bounceEvent":{"onboardingId":"o1","bounceScreenName":"last",""" +
                    """"totalPages":3,"totalPagesCompleted":3}}"""
            )
            compose.waitUntil(10_000) {
                var open = true
                scenario.onActivity { activity: CyreZaActivity -> open = onboardingWebView(activity.window.decorView) != null }
                !open
            }
            compose.onNodeWithText("Settings").assertExists()
        }
    }

    @Test
    fun aLaterStartShowsNoOnboarding() {
        // What a first start leaves behind: the start is done and the onboarding was shown.
        prefs.edit().putBoolean("PREF_FIRST_START", false).putBoolean("SHOULD_SHOW_ONBOARDING", false).commit()
        ActivityScenario.launch(CyreZaActivity::class.java).use { scenario ->
            compose.waitFor("FC Nordhafen") // the shell is up with today's matches
            scenario.onActivity { activity: CyreZaActivity -> assertNull(onboardingWebView(activity.window.decorView)) }
        }
    }
}
