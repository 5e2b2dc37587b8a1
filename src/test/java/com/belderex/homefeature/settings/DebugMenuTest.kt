/*
 * Drives the app's debug screens and switches under Robolectric against the local test backend,
 * and checks each effect in the stored preferences, in what the backend serves back, or on screen.
 * Every test runs its body through launched, which opens the activity, waits for the "Settings"
 * text and closes the scenario when the body returns. Switches are flipped on the activity-scoped
 * DebugSettingsViewModel from debugSettings. The mute test instead takes the view model of the
 * "debugSettings" back-stack entry. The backend is started once for the class, before any test.
 */
@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.homefeature.settings

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.notifications.FireBaseInstanceIDService
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.navigateInApp
import com.belderex.testsupport.remoteConfig
import com.belderex.testsupport.tap
import com.belderex.testsupport.waitFor
import com.belderex.ui.composition_locals.LocalNavController
import com.google.firebase.messaging.RemoteMessage
import java.net.URL
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The debug menu's own screens and overlays. The debug menu that is built
 * (DebugSettingsScreen) shows no rows leading to them (those rows sit in DebugSettingsScreenContent,
 * which stays out of the build, and MuteItem is shown by no built screen), so a screen is opened by
 * its route through the app's navigation channel (UIManager.navigate), and a debug switch is set
 * through DebugSettingsViewModel as its row would set it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class DebugMenuTest {

    /**
     * The rule launches nothing itself; each test's ActivityScenario supplies the activity whose
     * composition the rule then finds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = TestBackend.start()
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Each call is a fresh GET, so tests can poll it until a marker string shows up.
     */
    private fun posts() = URL(TestBackend.baseUrl() + "/v6/apps/ta/users/posts").readText()

    /**
     * A key may be stored in either file, so both are read: the result is empty if neither holds
     * it, has one value if one does and two if both do.
     */
    private fun prefsValue(key: String) = listOf(
        PreferenceManager.getDefaultSharedPreferences(app),
        app.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE),
    ).mapNotNull { it.all[key] }

    /**
     * use closes the scenario after the body, even when the body throws.
     */
    private fun launched(then: (ActivityScenario<CyreZaActivity>) -> Unit) =
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.waitFor("Settings")
            then(it)
        }

    private fun ActivityScenario<CyreZaActivity>.debugSettings(): DebugSettingsViewModel {
        var model: DebugSettingsViewModel? = null
        // onActivity runs the block on the main thread and returns only after it has run, so model
        // is set by the next line.
        onActivity { model = ViewModelProvider(it)[DebugSettingsViewModel::class.java] }
        return model!!
    }

    @Test
    fun rejectAllOnTheConsentDebugScreenReachesTheConsentServer() = launched { scenario ->
        scenario.navigateInApp("debugDataConsentSettings")
        compose.waitFor("Data Consent")
        compose.tap("Reject All Consent")
        // waitUntil polls up to 20 seconds and fails the test if "reject-all" never appears.
        compose.waitUntil(20_000) { posts().contains("reject-all") }
    }

    @Test
    fun aChosenMatchGroupingIsStoredWhereTheNotificationsReadIt() = launched { scenario ->
        scenario.navigateInApp("debugSettings/notificationGrouping")
        compose.waitFor("Debug Notification groupings")
        compose.tap("overwrite-single-match")
        // in checks whether either store holds exactly this string.
        compose.waitUntil(10_000) { "overwrite-single-match" in prefsValue("PREF_ITEM_DEBUG_MATCH_NOTIFICATION_GROUPING") }
    }

    @Test
    fun aReceivedPushIsListedInTheDebugHistory() {
        // The history is kept on internal devices.
        app.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE).edit().putBoolean("isTADevice", true).commit()
        // The permission is granted before the message is handed over, so the notification can be
        // posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The service is created, then receives the message directly; no messaging connection is
        // involved.
        Robolectric.buildService(FireBaseInstanceIDService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setData(
                mapOf(
                    "type" to "12", "push_id" to "12", "competition_id" to "1", "competition" to "Erste Liga",
                    "match_id" to "5016", "name_team1" to "VfB Talwiesen", "name_team2" to "FC Nordhafen",
                    "id_team1" to "106", "id_team2" to "101", "status" to "1",
                    "pushgroup_id" to "1", "pushbits_teams" to "[0]", "push_type_bit" to "1",
                )
            ).build()
        )
        // The app is launched only after the push, so the history already holds it when the screen
        // opens.
        launched { scenario ->
            scenario.navigateInApp("debugNotificationHistory")
            compose.waitFor("Notification History")
            compose.waitFor(app.getString(com.belderex.R.string.core_notif_kickoff))
        }
    }

    @Test
    fun mutingAProfileStoresItsMuteTimeAndSyncsItForThatProfile() = launched { scenario ->
        scenario.navigateInApp("debugSettings")
        compose.waitFor("Debug Settings")
        // As MuteItem does: the NavController the app hands its composables (LocalNavController), the view model of
        // the "debugSettings" entry that the "debugMute" modal reads, and one of the profiles it loaded.
        val layout = compose.onNodeWithTag("app_scaffold").fetchSemanticsNode().layoutInfo
        // getCompositionLocalMap is called by name through reflection; the LocalNavController
        // value found there gives the app's NavController.
        val nav = (layout.javaClass.getMethod("getCompositionLocalMap").invoke(layout) as CompositionLocalMap)[LocalNavController].navController
        // Scoping the provider to the "debugSettings" back-stack entry gives the same view model
        // instance that entry's screens get.
        val model = ViewModelProvider(nav.getBackStackEntry("debugSettings"))[DebugSettingsViewModel::class.java]
        // environmentProfiles may still be null before loading, so orEmpty keeps the check false
        // until a profile with id 0 or more arrives.
        compose.waitUntil(20_000) { model.environmentProfiles.value.orEmpty().any { it.id >= 0 } }
        val profile = model.environmentProfiles.value!!.first { it.id >= 0 }
        model.setSelectedProfile(profile)
        nav.navigate("debugMute")
        compose.tap(app.getString(com.belderex.core.R.string.r0)) // one week
        // single() fails if the key sits in both stores or in neither.
        val until = prefsValue(profile.keyPrefix + "PREF_ITEM_NOTIFICATION_MUTE_DURATION").single() as Long
        // Epoch seconds: with now at 1_000_000, the stored time must exceed 1_000_000 + 518_400 =
        // 1_518_400.
        check(until > System.currentTimeMillis() / 1000 + Duration.ofDays(6).seconds) { "stored mute time $until" }
        compose.waitUntil(20_000) {
            // The exact stored number must appear in the settings the backend holds, which ties
            // the sync to this profile's mute.
            URL(TestBackend.baseUrl() + "/v6/apps/ta/users/settings").readText().contains("\"pause_notifications_until\":$until")
        }
    }

    @Test
    fun withTheRemoteDebuggerOnAnEventReachesTheDebuggerUrl() = launched { scenario ->
        // The debugger's address comes from Remote Config, read when an event is sent.
        compose.remoteConfig("debug_analytics_url" to TestBackend.baseUrl() + "/analytics-debugger")
        // Tapping Settings after the switch gives the app an event to send, and the test polls the
        // backend for the debugger path.
        scenario.debugSettings().setRemoteAnalyticsDebug(true)
        compose.tap("Settings")
        compose.waitUntil(20_000) { posts().contains("/analytics-debugger") }
    }

    @Test
    fun theAdsDebugOverlayShowsOnceSwitchedOn() = launched { scenario ->
        scenario.debugSettings().toggleShowAdsDebugMenu()
        compose.waitFor("Active Ad Providers:")
    }

    @Test
    fun theFrameRateCounterCountsFramesOnceSwitchedOn() = launched { scenario ->
        // The counter waits on every display frame without end, so the Compose rule never idles: frames come as the
        // test moves the clocks on, and the screen's text is read without the rule's idle waits.
        ShadowChoreographer.setPaused(true)
        compose.mainClock.autoAdvance = false
        scenario.debugSettings().setShowFrameRate(true)
        var screen: View? = null
        scenario.onActivity { screen = it.window.decorView }
        val end = System.currentTimeMillis() + 20_000
        // The pattern needs a count of 1 or more: "60 FPS" matches, "0 FPS" does not.
        while (screen!!.texts().none { Regex("[1-9][0-9]* FPS").matches(it) }) {
            check(System.currentTimeMillis() < end) { "no frame count showed" }
            // Each pass moves the main looper and the Compose clock on by 100 ms together.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.mainClock.advanceTimeBy(100)
        }
    }

    /**
     * Only Compose roots yield text: view groups are searched recursively, and any other view
     * gives nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is ViewRootForTest -> semanticsOwner.unmergedRootSemanticsNode.texts()
        is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }

    /**
     * The node's own texts come first, then its children's, depth first, in the unmerged tree.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
}
