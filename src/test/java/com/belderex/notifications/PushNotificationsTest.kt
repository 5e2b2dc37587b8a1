/*
 * Creates FireBaseInstanceIDService through Robolectric so Hilt injects it, then hands it messages
 * built like FCM data messages, and tokens, against TestBackend. The outcome is read from one of
 * several places: notifications on the shadow NotificationManager, a banner in the running app,
 * the service's notification history, its topic filter, the backend's stored settings, or
 * WorkManager. waitUntil polls those outcomes while idling the main looper, because the service
 * posts part of its work there. Preferences are written with commit(), so they are stored before
 * the service reads them.
 */
@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.notifications

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.belderex.CyreZaActivity
import com.belderex.core.models.notifications.NotificationData
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.handToRunningApp
import com.belderex.testsupport.nextStarted
import com.belderex.testsupport.scrollTo
import com.belderex.testsupport.waitFor
import com.belderex.ui.main.NewsWidgetReceiver
import com.google.firebase.messaging.RemoteMessage
import java.net.URL
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The messaging service, created by Robolectric so that
 * Hilt injects it, is handed a message or a token as FCM hands them over, against the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {

    /**
     * An empty rule for the tests that run the app alongside the service.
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
     * The preferences file the filter and the history flags are read from in these tests.
     */
    private val prefs get() = app.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
    /**
     * A getter, so each read sees every notification posted so far, group summaries included.
     */
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Runs before each test; one test withdraws the permission again to check the in-app path.
     */
    @Before
    fun allowNotifications() {
        // Posting notifications needs this permission on newer API levels, so it is granted up
        // front.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * create() runs onCreate, where injection happens; each call builds a new service instance.
     */
    private fun service() = Robolectric.buildService(FireBaseInstanceIDService::class.java).create().get()

    /**
     * Only the data map matters to the service; the builder needs a destination address.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build()

    /** FCM hands a message to the service on its own worker thread. */
    private fun FireBaseInstanceIDService.deliver(message: RemoteMessage) {
        // The worker thread's exception is kept here and thrown again on the test thread after
        // join, so a crash in onMessageReceived fails the test.
        var failure: Throwable? = null
        thread { runCatching { onMessageReceived(message) }.onFailure { failure = it } }.join()
        failure?.let { throw it }
    }

    /**
     * A fresh service per message, for tests that need no access to the service afterwards.
     */
    private fun receive(vararg data: Pair<String, String>) = service().deliver(message(*data))

    /**
     * Polls for up to 20 seconds, idling the main looper each round; check throws
     * IllegalStateException when time runs out.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    /** The tap of the posted push, not of its group summary (posted from the main thread, before or after it). */
    private fun tapOfThePush(): Intent {
        // Group summaries are skipped by their flag, so the intent read is the push's own.
        val push = { posted.firstOrNull { it.flags and Notification.FLAG_GROUP_SUMMARY == 0 } }
        waitUntil { push() != null }
        // The shadow keeps the intent the PendingIntent was built from.
        return shadowOf(push()!!.contentIntent).savedIntent
    }

    /**
     * A kickoff push of match 5016 in competition 1 for the team with bit 0. Tests add pairs after
     * it, and with mapOf the last value for a key wins.
     */
    private val kickOff = arrayOf(
        "type" to "12", "push_id" to "12", "competition_id" to "1", "competition" to "Erste Liga",
        "match_id" to "5016", "name_team1" to "VfB Talwiesen", "name_team2" to "FC Nordhafen",
        "id_team1" to "106", "id_team2" to "101", "status" to "1",
        "pushgroup_id" to "1", "pushbits_teams" to "[0]", "push_type_bit" to "1",
    )

    @Test
    fun aPushWithTheAppClosedIsPostedAsASystemNotification() {
        // Nothing is launched, so the app is closed when the push arrives.
        receive(*kickOff)

        waitUntil { posted.isNotEmpty() }
        // single() requires exactly one posted notification, with the kickoff title from the app's
        // resources.
        assertEquals(app.getString(com.belderex.R.string.core_notif_kickoff),
            posted.single().extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun aPushWhileTheAppIsOpenShowsTheInAppBanner() {
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            // Waiting for Leagues makes sure the app is in front before the push arrives.
            compose.waitFor("Leagues")
            receive("type" to "1", "push_id" to "1", "title" to "Seestadt verpflichtet Stürmer", "text" to "Der Wechsel ist perfekt.")
            compose.waitFor("Seestadt verpflichtet Stürmer")
            // An open app shows the push itself and posts no system notification.
            assertTrue(posted.isEmpty())
        }
    }

    @Test
    fun tappingTheNotificationOpensItsMatch() {
        receive(*kickOff)
        val tap = tapOfThePush()
        // The tap's intent starts the activity fresh, as a tap does when the app is closed.
        ActivityScenario.launch<CyreZaActivity>(tap).use {
            compose.waitFor(app.getString(com.belderex.R.string.details))
            compose.scrollTo("Talstadion")
        }
    }

    @Test
    fun twoPushesInQuickSuccessionEachOpenTheirOwnMatch() {
        // Both pushes go through one service instance, one right after the other.
        val service = service()
        service.deliver(message(*kickOff, "push_id" to "61", "match_event_id" to "61", "text" to "VfB Talwiesen - FC Nordhafen"))
        // The later pairs override push_id, match_event_id, match_id and text of kickOff, so the
        // second push belongs to match 5017.
        service.deliver(message(*kickOff, "push_id" to "62", "match_event_id" to "62", "match_id" to "5017", "text" to "SV Bergdorf - TSV Auental"))

        val pushes = { posted.filter { it.flags and Notification.FLAG_GROUP_SUMMARY == 0 } }
        waitUntil { pushes().size == 2 }
        pushes().forEach {
            // Each notification's tap carries the data of its own push: its text is found there,
            // so the second push did not overwrite the first one's intent.
            val tapped = shadowOf(it.contentIntent).savedIntent.getStringExtra("notification_data")!!
            assertTrue(tapped.contains(it.extras.getString(Notification.EXTRA_TEXT)!!))
        }
    }

    @Test
    fun aTapThatReachesTheRunningAppOpensItsMatch() {
        receive(*kickOff)
        // The tap is given to an activity that is already running, not used to start one.
        compose.handToRunningApp(tapOfThePush()) {
            compose.waitFor(app.getString(com.belderex.R.string.details))
            compose.scrollTo("Talstadion")
        }
    }

    @Test
    fun aNewsTapThatReachesTheRunningAppOpensItsArticle() {
        val article = TestBackend.baseUrl() + "/v6/apps/ta/news/7001/page"
        receive("type" to "1", "push_id" to "51", "news" to "1", "news_id" to "7001", "url" to article, "title" to "Trainer von Seestadt lobt die Moral")
        compose.handToRunningApp(tapOfThePush()) {
            // A news tap opens the article's URL as a view intent, not as a screen in the app.
            assertEquals(article, compose.nextStarted(app) { it.action == Intent.ACTION_VIEW }.dataString)
        }
    }

    @Test
    fun aNewTokenIsSentToTheBackend() {
        // Called directly on the service, as FCM does when the token changes.
        service().onNewToken("new-token")

        waitUntil {
            // readText does a blocking GET on the backend's stored settings; polling goes on until
            // the token shows up there.
            URL(TestBackend.baseUrl() + "/v6/apps/ta/users/settings").readText().contains("new-token")
        }
    }

    @Test
    fun theTopicFilterDropsAPushOfNoFollowedTeam() {
        // App-side filtering on (the debug switch the filter reads first); of push group 1 only
        // the team with bit 0 is followed. The history (kept on TA devices) records the decision.
        prefs.edit()
            .putBoolean("DEBUG_KEY_FORCE_TOPIC_FILTERING", true)
            .putString("PREF_ITEM_ACTIVE_TEAMS_1", "1000")
            .putBoolean("isTADevice", true)
            .commit()
        val service = service()
        // The same service's history, so the entries read are the ones this delivery records.
        val history = service.notificationHistoryRepository

        // Team bit 2 is not followed, so the push must be blocked and kept in the history as
        // blocked.
        service.deliver(message(*kickOff, "pushbits_teams" to "[2]", "push_id" to "58"))
        waitUntil { runBlocking { history.getEntries().first() }.any { it.data.pushId == 58 } }
        assertTrue(runBlocking { history.getEntries().first() }.single { it.data.pushId == 58 }.wasBlocked)

        // The unchanged kickOff push, with team bit 0, gets through.
        service.deliver(message(*kickOff))
        waitUntil { posted.isNotEmpty() }
        // Exactly one notification: the blocked push posted nothing.
        assertEquals(1, posted.size)
    }

    @Test
    fun theTopicFilterHonoursMutedCategoriesAndItsSwitch() {
        // Category bit 0 on, bit 1 muted; the followed team has bit 0.
        prefs.edit()
            .putBoolean("DEBUG_KEY_FORCE_TOPIC_FILTERING", true)
            .putString("PREF_ITEM_ACTIVE_TEAMS_1", "1000")
            .putString("PREF_ITEM_NOTIFICATION_SETTINGS", "10")
            .commit()
        // The filter is asked directly, without delivering a message.
        val filter = service().topicNotificationFilter
        fun dropped(vararg data: Pair<String, String>) =
            filter.shouldDismiss(NotificationData(mutableMapOf(*kickOff, *data), false, "rule"))

        assertFalse(dropped("push_type_bit" to "0"))
        assertTrue(dropped("push_type_bit" to "1"))
        // A push naming neither teams nor a category is never dropped.
        assertFalse(dropped("pushbits_teams" to "", "push_type_bit" to "-1"))
        // With app-side filtering switched off nothing is dropped.
        prefs.edit().putBoolean("DEBUG_KEY_FORCE_TOPIC_FILTERING", false).commit()
        // The team with bit 2 would be dropped with filtering on, as in the test above.
        assertFalse(dropped("pushbits_teams" to "[2]"))
    }

    @Test
    fun aPushIsKeptInTheLocalHistory() {
        // Turned on before the service is created.
        prefs.edit().putBoolean("isTADevice", true).commit()
        val service = service()
        val history = service.notificationHistoryRepository

        service.deliver(message(*kickOff, "push_id" to "59"))

        waitUntil { runBlocking { history.getEntries().first() }.any { it.data.pushId == 59 } }
        val entry = runBlocking { history.getEntries().first() }.single { it.data.pushId == 59 }
        // The match id from the message's string data is stored as a Long.
        assertEquals(5016L, entry.data.matchId)
        // An ordinary push is recorded as not blocked.
        assertFalse(entry.wasBlocked)
    }

    @Test
    fun aPushWithTheAppOpenAndNotificationsOffIsNotKeptAsShownInApp() {
        // Notifications are denied, so the push cannot be posted as a system notification.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ActivityScenario.launch(CyreZaActivity::class.java).use {
            compose.waitFor("Leagues")
            // The start's settings sync stores the backend's answer (no TA device) first.
            waitUntil { prefs.getLong("lastUserSync", 0) > 0 }
            // Set only after the start's sync, so the flag set here is not replaced by it.
            prefs.edit().putBoolean("isTADevice", true).commit()
            val service = service()
            val history = service.notificationHistoryRepository

            service.deliver(message("type" to "1", "push_id" to "53", "title" to "Seestadt verpflichtet Stürmer"))

            waitUntil { runBlocking { history.getEntries().first() }.any { it.data.pushId == 53 } }
            // With notifications off, the history does not mark the push as shown in the app.
            assertFalse(runBlocking { history.getEntries().first() }.single { it.data.pushId == 53 }.wasShownInApp)
            assertTrue(posted.isEmpty())
        }
    }

    @Test
    fun aNewsPushRefreshesAPlacedNewsWidget() {
        // Must run before anything asks for WorkManager; the synchronous executor runs enqueued
        // work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // Registers the news widget provider with the shadow AppWidgetManager and binds widget id
        // 7 to it, as if a widget had been placed.
        val provider = ComponentName(app, NewsWidgetReceiver::class.java)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        widgets.bindAppWidgetId(7, provider)
        // The launcher announces the placed widget; Glance then knows it.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        // Running the main looper delivers the update broadcast.
        ShadowLooper.idleMainLooper()
        // get() blocks until the list of the named unique work is ready.
        val refreshes = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("NewsWidgetWorker").get() }
        // No refresh is queued before the push, so a later entry can only come from the push.
        assertTrue(refreshes().isEmpty())

        receive("type" to "1", "push_id" to "2", "news" to "1", "news_id" to "7001", "title" to "Trainer von Seestadt lobt die Moral")

        // The news push is followed by an enqueued widget refresh.
        waitUntil { refreshes().isNotEmpty() }
    }
}
