@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.cyreza.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import androidx.preference.PreferenceManager
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.debugmenu.InterstitialAdDebugButtonActivity
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.goOnline
import com.belderex.testsupport.remoteConfig
import com.belderex.testsupport.scrollTo
import com.belderex.testsupport.tap
import com.belderex.testsupport.waitFor
import com.belderex.testsupport.waitShowing
import com.google.gson.JsonParser
import com.melsalix.adIntegration.AdFormats.MelsalixBannerAd
import com.taltator.addapptr.AATKit
import java.util.TimeZone
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the launcher: the consent layer is asked at start (the Sourcepoint
 * stand-in's accept/reject view), its answer turns ads on, and the ad placements then load through
 * the app's provider chains (the debug menu's fake ads deliver the visible placeholders).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class AdsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val prefs get() = app.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)

    @Before
    fun consentLayerOnAndTheBackend() {
        TestBackend.start()
        // The consent layer is switched on in Remote Config, as the app ships it.
        compose.remoteConfig("show_cmp_popup" to "true")
    }

    @After
    fun remoteConfigAsShipped() = compose.remoteConfig("show_cmp_popup" to "false", "days_wo_ads_banner" to "0", "days_wo_ads_fullscreen" to "0")

    private fun View.find(match: (View) -> Boolean): View? = when {
        match(this) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(match) }
        else -> null
    }

    private fun ActivityScenario<CyreZaActivity>.view(match: (View) -> Boolean): View? {
        var found: View? = null
        onActivity { found = it.window.decorView.find(match) }
        return found
    }

    private fun ActivityScenario<CyreZaActivity>.adsAllowed(): Boolean {
        var allowed = false
        onActivity { allowed = it.getAdsStateUseCase.currentAdsState().areAdsAllowed }
        return allowed
    }

    /** Waits for the consent layer and answers it with "Accept all". */
    private fun ActivityScenario<CyreZaActivity>.acceptConsent() {
        val isAccept = { v: View -> v is Button && v.text == "Accept all" }
        compose.waitUntil(20_000) { view(isAccept) != null }
        onActivity { it.window.decorView.find(isAccept)!!.performClick() }
        compose.waitUntil(10_000) { adsAllowed() }
    }

    private fun launch(block: (ActivityScenario<CyreZaActivity>) -> Unit) =
        ActivityScenario.launch(CyreZaActivity::class.java).use(block)

    @Test
    fun consentIsAskedAtStartAndTheAnswerApplied() = launch { scenario ->
        assertTrue(!scenario.adsAllowed())
        scenario.acceptConsent()
        assertEquals("granted", prefs.getString("last_known_consent_status", ""))
        compose.waitUntil(5_000) { scenario.view { it is Button && it.text == "Accept all" } == null }
    }

    @Test
    fun acceptedConsentStartsTheAdSdkWithTheApp() {
        // The SDK stand-in keeps its state in statics across tests: start from "not started".
        AATKit::class.java.getDeclaredField("application").apply { isAccessible = true }.set(null, null)
        launch { scenario ->
            scenario.acceptConsent()
            compose.waitUntil(10_000) { AATKit.getAdController()?.application === app }
        }
    }

    @Test
    fun bottomBannerShowsTheAd() {
        prefs.edit().putBoolean("DEBUG_KEY_FAKE_ADS", true).commit()
        launch { scenario ->
            scenario.acceptConsent()
            compose.waitUntil(20_000) { scenario.view { it is TextView && it.text.startsWith("TEST AD ") && it.isShown } != null }
        }
    }

    @Test
    fun aBannerThatNeverLoadedIsDestroyedQuietly() {
        Robolectric.buildActivity(Activity::class.java).setup().use { MelsalixBannerAd(it.get()).destroy() }
    }

    @Test
    fun interstitialOnResumeOpensItsDebugScreen() {
        prefs.edit().putBoolean("DEBUG_KEY_FAKE_ADS", true).putBoolean("DEBUG_KEY_SHOW_AD_INFO", true).commit()
        launch { scenario ->
            scenario.acceptConsent()
            // Back from the background: the "timer" interstitial covers the screen.
            scenario.moveToState(Lifecycle.State.CREATED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            compose.waitUntil(20_000) { scenario.view { it is TextView && it.text == "TEST AD" } != null }
            // Its debug info opens in the interstitial debug screen.
            val debugScreen = InterstitialAdDebugButtonActivity::class.java.name
            compose.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity()?.component?.className == debugScreen }
            val intent = shadowOf(app).nextStartedActivity
            assertTrue(intent.getStringExtra("INTENT_KEY_FORMATTED_DATA").orEmpty().isNotBlank())
            ActivityScenario.launch<InterstitialAdDebugButtonActivity>(intent).use { debug ->
                debug.onActivity { assertTrue(InterstitialAdDebugButtonActivity.getInstance() === it) }
            }
        }
    }

    @Test
    fun aMatchRowOfTheHomeListCarriesItsContentAd() {
        withContentAdOnMatch(5019) {
            launch { scenario ->
                compose.tap("Tomorrow")
                compose.waitFor(hasText("Tomorrow") and isSelected())
                compose.tap("7. Spieltag") // the day's Erste Liga card opens on a tap
                compose.scrollTo("FC Nordhafen") // Union Seestadt - FC Nordhafen
                val adShown = { scenario.view { it is TextView && it.text.startsWith("TEST AD ") && it.isShown } != null }
                compose.waitShowing(adShown)
            }
        }
    }

    @Test
    fun aCardsMatchRowKeepsItsContentAdWhenTheListIsMappedAgain() {
        withContentAdOnMatch(5017) {
            launch { scenario ->
                compose.tap(hasContentDescription("Expand Less")) // today's section opens its cards
                compose.scrollTo("SV Waldau") // the running Union Seestadt - SV Waldau
                val shownAd = { scenario.view { it is TextView && it.text.startsWith("TEST AD ") && it.isShown } }
                compose.waitShowing { shownAd() != null }
                val ad = shownAd()
                // The live toggle maps the day again; the running match keeps the ad it has.
                compose.tap(hasContentDescription("Live"))
                compose.waitShowing { compose.onAllNodes(hasText("Borussia Ostbrück")).fetchSemanticsNodes().isEmpty() }
                compose.waitShowing { shownAd() != null }
                assertTrue(shownAd() === ad)
            }
        }
    }

    /** Runs [block] with an in-match content ad on match [matchId] of the test backend, and consent given. */
    private fun withContentAdOnMatch(matchId: Int, block: () -> Unit) {
        // Only content ads: banners and interstitials wait their days (Remote Config).
        compose.remoteConfig("days_wo_ads_banner" to "100", "days_wo_ads_fullscreen" to "100")
        prefs.edit().putBoolean("DEBUG_KEY_FAKE_ADS", true).commit()
        val shipped = TestBackend.data.readText()
        TestBackend.edit { json ->
            val root = JsonParser.parseString(json).asJsonObject
            val match = root.getAsJsonArray("matches").map { it.asJsonObject }.first { it.get("id").asInt == matchId }
            match.add("content_ad", JsonParser.parseString(
                """{"id":9001,"key":"in_match","type":"banner","width":320,"height":53,""" +
                    """"ad_integrations":[{"id":1,"type":"aatkit_banner","placement_ids":{"android":"content"}}]}"""
            ))
            root.toString()
        }
        // Consent was given in an earlier session (kept where the consent library keeps it).
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sp.gdpr.consentedAll", true).commit()
        try {
            block()
        } finally {
            TestBackend.edit { shipped }
        }
    }

    @Test
    fun homeShowsTheGlobalBookingsHeroBanner() {
        goOnline(app)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sp.gdpr.consentedAll", true).commit()
        launch { scenario ->
            // The home's booking in stubs/backend-data.json: its hero banner's own script, its screen placeholder filled in.
            val heroShown = {
                scenario.view { it is WebView && it.isShown && shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("FC Nordhafen Dauerkarte home") == true } != null
            }
            compose.waitShowing(heroShown)
        }
    }

    @Test
    fun aBookingBegunThisHourShowsOnADeviceBehindUtc() {
        // The booking's from and to are UTC times ("...Z"); a device five hours behind UTC shows it from its start.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"))
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()))
        TestBackend.edit { it.replace("\"starts_hours_ago\": 24", "\"starts_hours_ago\": 0") }
        try {
            goOnline(app)
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sp.gdpr.consentedAll", true).commit()
            launch { scenario ->
                compose.waitShowing {
                    scenario.view { it is WebView && it.isShown && shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("FC Nordhafen Dauerkarte home") == true } != null
                }
            }
        } finally {
            TestBackend.edit { it.replace("\"starts_hours_ago\": 0", "\"starts_hours_ago\": 24") }
            TimeZone.setDefault(zone)
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone))
        }
    }

    @Test
    fun adSettingsSwitchTurnsOddsOn() {
        prefs.edit().putBoolean("force_premium_key", true).commit() // a paying user: only test code sets this
        launch {
            compose.tap("Settings")
            compose.tap("Text F1")
            compose.waitFor("Text J0")
            compose.tap("Text J0")
            compose.waitUntil(5_000) { prefs.getBoolean("odds_visible", false) }
        }
    }
}
