@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.homefeature.settings

import android.Manifest
import android.app.Application
import android.content.Context
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import com.belderex.homefeature.settings.support.SupportDialogViewModel
import java.net.URL
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.backendstub.BackendServer
import androidx.appcompat.app.AppCompatDelegate
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 75, 73, 53 and 54: the Settings tab, its dark mode screen, and the team notification
 * settings (push group "Erste Liga" from the backend replacement, its teams); then support (76),
 * privacy and legal (79, 80), categories (55), sounds (56), mute (57), the premium gate of team
 * theme and ad settings (72, 81) and the debug menu with its environment profiles (97, 98).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: BackendServer
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun pointTheAppAtTheBackend() {
        server = BackendServer(0).start()
        System.setProperty("backend.url", server.baseUrl())
        for (prefs in listOf(
            PreferenceManager.getDefaultSharedPreferences(context),
            context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE),
        )) {
            prefs.edit()
                .putInt("PREFS_ITEM_DEBUG_ENV_PROFILE_ID", 0)
                .putString("PREFS_ITEM_DEBUG_ENV_PROFILE_DATA_URL", server.baseUrl())
                .putString("PREFS_ITEM_DEBUG_ENV_PROFILE_USER_URL", server.baseUrl())
                .putString("PREFS_ITEM_DEBUG_ENV_PROFILE_IMAGE_URL", server.baseUrl())
                .commit()
        }
    }

    @After
    fun stopBackend() {
        server.stop()
        System.clearProperty("backend.url")
    }

    private fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String, substring: Boolean = false) =
        eventually("'$text' shown") { shown(text, substring) || scrolledTo(text, substring) }

    // Polls with the main looper drained between checks, so backend answers reach the screen.
    private fun eventually(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            compose.waitForIdle()
            if (check()) return
            if (System.currentTimeMillis() > end) {
                throw AssertionError("$what not seen:\n" + compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE))
            }
            Thread.sleep(100)
        }
    }

    // Rows further down a lazy list are composed only once scrolled into view; the lists are moved
    // in bounded steps (performScrollToNode never ends on an endless list).
    private fun scrolledTo(text: String, substring: Boolean): Boolean {
        val lists = compose.onAllNodes(hasScrollToNodeAction())
        for (i in lists.fetchSemanticsNodes().indices) {
            for (step in 1..12) {
                if (runCatching { lists[i].performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 200f) } }.isFailure) break
                compose.waitForIdle()
                if (shown(text, substring)) return true
            }
        }
        return false
    }

    private fun tap(text: String) {
        waitFor(text)
        // A row's title can also be a section header's; the clickable node is the row.
        val rows = compose.onAllNodes(hasText(text) and hasClickAction())
        val node = if (rows.fetchSemanticsNodes().isNotEmpty()) rows.onFirst() else compose.onAllNodes(hasText(text)).onFirst()
        runCatching { node.performScrollTo() }
        node.performClick()
        compose.waitForIdle()
    }

    private fun openSettings(then: (ActivityScenario<CyreZaActivity>) -> Unit) {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            tap("Settings")
            then(it)
        }
    }

    private fun prefsValues(key: String) = listOf(
        PreferenceManager.getDefaultSharedPreferences(context),
        context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE),
    ).flatMap { prefs -> prefs.all.filterKeys { it.contains(key) }.values }

    @Test
    fun job75_settingsTabShowsItsRows() = openSettings {
        waitFor("Dark mode")
        waitFor("Legal notice")
        waitFor("Privacy policy")
    }

    @Test
    fun job73_choosingDarkStoresTheNightMode() = openSettings {
        tap("Dark mode")
        tap("Text b2")
        val stored = listOf(
            PreferenceManager.getDefaultSharedPreferences(context),
            context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE),
        ).map { it.getInt("PREF_ITEM_DARK_MODE", -100) }
        assertTrue(stored.toString(), AppCompatDelegate.MODE_NIGHT_YES in stored)
    }

    @Test
    fun job53_54_teamsOpenThePushGroupAndItsTeams() = openSettings {
        tap("Text x1")
        tap("Erste Liga")
        waitFor("SV Waldau")
    }

    @Test
    fun job76_supportMessageReachesTheBackend() = openSettings {
        tap("Support")
        waitFor("Support email hint")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("fan@example.org")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Das Tor fehlt im Ticker")
        compose.onNodeWithContentDescription("send").performClick()
        eventually("the support message at the backend") {
            URL(server.baseUrl() + "/v6/apps/ta/users/support").readText().contains("Das Tor fehlt im Ticker")
        }
    }

    @Test
    fun job76_anInvalidEmailCannotBeSent() = openSettings { scenario ->
        scenario.onActivity { activity ->
            val model = ViewModelProvider(activity)[SupportDialogViewModel::class.java]
            model.setEmail("kein-email")
            model.setMessage("Hallo")
            assertFalse(model.canSubmit.value == true)
        }
    }

    @Test
    fun job79_80_privacyPolicyAndLegalNoticeOpen() = openSettings { scenario ->
        tap("Privacy policy")
        waitFor("Privacy policy header")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        tap("Legal notice")
        waitFor("Text E1")
    }

    @Test
    fun job56_soundPickerShowsTheBundledSounds() = openSettings {
        tap("Text N1")
        waitFor("Default sounds header")
    }

    @Test
    fun job57_mutingForThreeHoursStoresTheExpiry() {
        // Muting is offered while notifications are on, i.e. the notification permission is granted.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openSettings {
            tap("Notifications")
            tap("Text w0")
            waitFor("Mute success title")
            val now = System.currentTimeMillis() / 1000
            assertTrue(prefsValues("PREF_ITEM_NOTIFICATION_MUTE_DURATION").any { it is Long && it > now + 2 * 3600 })
        }
    }

    @Test
    fun job72_81_anUnpaidUserGetsThePaywallNotAdOrThemeSettings() = openSettings { scenario ->
        tap("Text F1")
        assertTrue(compose.onAllNodes(hasText("Text J0")).fetchSemanticsNodes().isEmpty())
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        tap("Text G1")
        assertTrue(compose.onAllNodes(hasText("Text J0")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun job97_98_tenTapsOpenTheDebugMenuWithTheBackendProfiles() = openSettings {
        waitFor("Settings app name")
        repeat(10) { compose.onAllNodes(hasText("Settings app name")).onFirst().performClick() }
        waitFor("Debug Settings")
        waitFor("name=local", substring = true)
    }
}
