@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.homefeature.settings

import android.Manifest
import android.app.Application
import android.content.Context
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import com.belderex.homefeature.settings.support.SupportDialogViewModel
import java.net.URL
import java.util.Locale
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belderex.CyreZaActivity
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.remoteConfig
import com.belderex.testsupport.startedActivities
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeUp
import androidx.appcompat.app.AppCompatDelegate
import android.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.unit.dp
import com.belderex.CyreZaActivityViewModel
import com.belderex.core.models.Theme
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Settings tab, its dark mode screen, and the team notification
 * settings (push group "Erste Liga" from the backend replacement, its teams); then support,
 * privacy and legal, categories, sounds, mute, the premium gate of team
 * theme and ad settings, the debug menu with its environment profiles, a league's
 * team notifications from the Leagues tab and the info rows that open other apps.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = TestBackend.start()
    }

    private val context: Context get() = ApplicationProvider.getApplicationContext()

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
            // From the top: rows that came late (the debug menu's profiles) stand above the rows passed before.
            runCatching { lists[i].performScrollToIndex(0) }
            compose.waitForIdle()
            if (shown(text, substring)) return true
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

    /** Paid, as the debug menu's force-premium switch stores it, in the theme settings once the team themes are there. */
    private fun openTeamThemesAsAPaidUser(then: (ActivityScenario<CyreZaActivity>) -> Unit) {
        context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE).edit().putBoolean("force_premium_key", true).commit()
        openSettings {
            tap("Text G1")
            // The themes (the app's, then the teams of a push group) stand one under the other, each a full-width square
            // in the screen's list: the second one is the first team. The app's theme stands alone until the teams arrive.
            eventually("the team themes") { !shown("Text G1") && themesShown() > 1 }
            then(it)
        }
    }

    private fun prefsValues(key: String) = listOf(
        PreferenceManager.getDefaultSharedPreferences(context),
        context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE),
    ).flatMap { prefs -> prefs.all.filterKeys { it.contains(key) }.values }

    @Test
    fun settingsTabShowsItsRows() = openSettings {
        waitFor("Dark mode")
        waitFor("Legal notice")
        waitFor("Privacy policy")
    }

    @Test
    fun choosingDarkStoresTheNightMode() = openSettings {
        tap("Dark mode")
        tap("Text b2")
        val stored = listOf(
            PreferenceManager.getDefaultSharedPreferences(context),
            context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE),
        ).map { it.getInt("PREF_ITEM_DARK_MODE", -100) }
        assertTrue(stored.toString(), AppCompatDelegate.MODE_NIGHT_YES in stored)
    }

    @Test
    fun teamsOpenThePushGroupAndItsTeams() = openSettings {
        tap("Text x1")
        tap("Erste Liga")
        waitFor("SV Waldau")
    }

    @Test
    fun supportMessageReachesTheBackend() = openSettings {
        tap("Support")
        waitFor("Support email hint")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("fan@example.org")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Das Tor fehlt im Ticker")
        compose.onNodeWithContentDescription("send").performClick()
        eventually("the support message at the backend") {
            URL(TestBackend.baseUrl() + "/v6/apps/ta/users/support").readText().contains("Das Tor fehlt im Ticker")
        }
    }

    @Test
    fun anInvalidEmailCannotBeSent() = openSettings { scenario ->
        scenario.onActivity { activity ->
            val model = ViewModelProvider(activity)[SupportDialogViewModel::class.java]
            model.setEmail("kein-email")
            model.setMessage("Hallo")
            assertFalse(model.canSubmit.value == true)
        }
    }

    @Test
    fun privacyPolicyAndLegalNoticeOpen() = openSettings { scenario ->
        tap("Privacy policy")
        waitFor("Privacy policy header")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        tap("Legal notice")
        waitFor("Text E1")
    }

    @Test
    fun soundPickerShowsTheBundledSounds() = openSettings {
        tap("Text N1")
        waitFor("Default sounds header")
    }

    @Test
    fun aChosenSoundModeIsMarkedAndSentOnLeaving() {
        // The sound options can be chosen while notifications are allowed.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openSettings { scenario ->
            tap("Text N1")
            tap("Sound option legacy title")
            waitFor("Legacy sound label") // the legacy picker row of mode 2
            tap("Sound option device title")
            eventually("the device option marked") {
                compose.onAllNodes(hasText("Sound option device title") and isOn()).fetchSemanticsNodes().isNotEmpty()
            }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            eventually("the muted sound at the backend") {
                URL(TestBackend.baseUrl() + "/v6/apps/ta/users/settings").readText().filterNot { it.isWhitespace() }.contains("\"sound\":\"mute\"")
            }
        }
    }

    @Test
    fun aLegacySoundTappedAndSavedStaysChosen() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openSettings {
            tap("Text N1")
            tap("Sound option legacy title")
            tap("Legacy sound label")
            tap("Text T1") // the second sound, sound_2
            tap("Sound settings save")
            assertEquals(listOf("sound_2"), prefsValues("PREF_ITEM_SELECTED_SOUND_FILE"))
        }
    }

    @Test
    fun mutingForThreeHoursStoresTheExpiry() {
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
    fun anUnpaidUserGetsThePaywallNotAdOrThemeSettings() = openSettings { scenario ->
        tap("Text F1")
        assertTrue(compose.onAllNodes(hasText("Text J0")).fetchSemanticsNodes().isEmpty())
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        tap("Text G1")
        assertTrue(compose.onAllNodes(hasText("Text J0")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    @Config(qualifiers = "w411dp-h914dp")
    fun aPaidUserPicksATeamAndTheAppTakesItsColours() {
        openTeamThemesAsAPaidUser { scenario ->
            compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { click(Offset(centerX, 8.dp.toPx() + width * 1.5f)) }
            var theme: Theme? = null
            eventually("a team theme applied") {
                scenario.onActivity { theme = ViewModelProvider(it)[CyreZaActivityViewModel::class.java].themeFlow.value }
                (theme?.teamId ?: -1) != -1
            }
            val teams = JSONObject(TestBackend.data.readText()).getJSONArray("teams")
            val team = (0 until teams.length()).map { teams.getJSONObject(it) }.single { it.getInt("id") == theme!!.teamId }
            assertEquals(Color.parseColor(team.getString("primary_color")), theme!!.primaryColor)
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h914dp")
    fun aPaidUsersColourPickedOnTheWheelIsKeptOnOk() {
        openTeamThemesAsAPaidUser { scenario ->
            compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { click(Offset(centerX, 8.dp.toPx() + width * 1.5f)) }
            eventually("a team theme stored") { prefsValues("theme_team_id").any { it != -1 } }
            val teamColour = prefsValues("theme_primary_color").single()
            // The colour buttons stand in the list's last item, below the themes.
            compose.onAllNodes(hasScrollAction()).onFirst().performScrollToIndex(4)
            tap("Background color")
            waitFor("Pick a background colour")
            // The dialog's content scrolls; the wheel (220dp) stands 25dp below its top: a tap right of the wheel's centre.
            compose.onAllNodes(hasScrollAction()).onLast().performTouchInput { click(Offset(centerX + 80.dp.toPx(), 135.dp.toPx())) }
            tap("OK")
            var theme: Theme? = null
            scenario.onActivity { theme = ViewModelProvider(it)[CyreZaActivityViewModel::class.java].themeFlow.value }
            assertEquals(listOf(theme!!.primaryColor), prefsValues("theme_primary_color"))
            assertNotEquals(teamColour, theme!!.primaryColor)
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h914dp")
    fun aPaidUserTappingTheShowTeamMatchesLabelFlipsIt() {
        openTeamThemesAsAPaidUser {
            compose.onAllNodes(hasScrollAction()).onFirst().performScrollToIndex(4)
            tap("Show team matches")
            eventually("the setting flipped") { prefsValues("theme_show_team") == listOf(true) }
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h914dp")
    fun aPaidUserWhoseCountryHasNoPushGroupIsStillOfferedTeams() {
        context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE).edit().putBoolean("force_premium_key", true).commit()
        // The backend data's push groups are Germany's and the US's.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.FRANCE)
        try {
            openSettings {
                tap("Text G1")
                eventually("the team themes") { !shown("Text G1") && themesShown() > 1 }
            }
        } finally {
            Locale.setDefault(locale)
        }
    }

    // The theme squares in the theme screen's list, each with its icon.
    private fun themesShown() = compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().firstOrNull()?.children
        ?.count { it.config.getOrNull(SemanticsProperties.Role) == Role.Image } ?: 0

    @Test
    fun tenTapsOpenTheDebugMenuWithTheBackendProfiles() = openSettings {
        waitFor("Settings app name")
        repeat(10) { compose.onAllNodes(hasText("Settings app name")).onFirst().performClick() }
        waitFor("Debug Settings")
        waitFor("name=local", substring = true)
    }

    @Test
    @Config(qualifiers = "w411dp-h914dp") // the association groups sit below Robolectric's default 470dp
    fun aLeagueSwipeOpensItsTeamNotificationsAndAChangeReachesTheBackend() {
        val prefs = context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        // Team rows can be switched while notifications are allowed.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // No favourites yet, so "Erste Liga" stands in its association group, whose left swipe opens the notifications.
        prefs.edit().putString("PREF_ITEM_FAVORITE_COMPETITIONS", "").commit()
        ActivityScenario.launch(CyreZaActivity::class.java).use { scenario ->
            tap("Leagues")
            waitFor("Erste Liga")
            // SwipeContainer swaps in its swipeable form once the list has been scrolled.
            compose.onNode(hasScrollToNodeAction()).performTouchInput { swipeUp() }
            compose.waitForIdle()
            compose.onAllNodes(hasText("Erste Liga")).onFirst()
                .performTouchInput { swipeLeft(startX = right - 10f, endX = left + 10f, durationMillis = 1_000) }
            val before = prefsValues("PREF_ITEM_ACTIVE_TEAMS_1").map { it.toString() }
            tap("SV Waldau")
            eventually("the team's bit stored") { prefsValues("PREF_ITEM_ACTIVE_TEAMS_1").map { it.toString() } != before }
            val after = prefsValues("PREF_ITEM_ACTIVE_TEAMS_1").map { it.toString() }.first { it !in before }
            // Leaving the modal sends the changed team bits.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            val bits = after.map { it.digitToInt() }.joinToString(",", "\"1\":[", "]")
            eventually("team bits $bits at the backend") {
                URL(TestBackend.baseUrl() + "/v6/apps/ta/users/settings").readText().filterNot { it.isWhitespace() }.contains(bits)
            }
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h914dp")
    fun allTeamsOnInALeaguesNotificationsAlsoSetsTeamsBeyondTheDefaultBits() {
        val prefs = context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        prefs.edit().putString("PREF_ITEM_FAVORITE_COMPETITIONS", "").commit()
        // The push group's default bits cover its first two teams; the league's six teams have the bits 0 to 5.
        TestBackend.edit { it.replace("\"push_bits\": \"110101\"", "\"push_bits\": \"11\"") }
        try {
            ActivityScenario.launch(CyreZaActivity::class.java).use {
                tap("Leagues")
                waitFor("Erste Liga")
                compose.onNode(hasScrollToNodeAction()).performTouchInput { swipeUp() }
                compose.waitForIdle()
                compose.onAllNodes(hasText("Erste Liga")).onFirst()
                    .performTouchInput { swipeLeft(startX = right - 10f, endX = left + 10f, durationMillis = 1_000) }
                waitFor("SV Waldau")
                tap("Text q") // the all-teams row
                eventually("every team's bit stored") { prefsValues("PREF_ITEM_ACTIVE_TEAMS_1") == listOf("111111") }
            }
        } finally {
            TestBackend.edit { it.replace("\"push_bits\": \"11\"", "\"push_bits\": \"110101\"") }
        }
    }

    @Test
    fun faqRatingWhatsAppAndLanguageOpenTheirPages() {
        compose.remoteConfig("faq_url" to "https://faq.example/app", "social_whats_app_url" to "https://wa.example/channel")
        openSettings {
            startedActivities(context)
            tap("FAQ")
            tap("Rate the app")
            tap("WhatsApp")
            tap("Language")
            // Newest first.
            val started = startedActivities(context).reversed()
            assertEquals(
                listOf("https://faq.example/app", "market://details?id=${context.packageName}", "https://wa.example/channel", "package:${context.packageName}"),
                started.map { it.dataString },
            )
            assertEquals("com.whatsapp", started[2].`package`)
            assertEquals("android.settings.APP_LOCALE_SETTINGS", started[3].action)
        }
    }

    @Test
    fun categoriesComeFromTheBackend() = openSettings {
        tap("Text J1")
        waitFor("Halbzeit")
        waitFor("Top-News")
    }
}
