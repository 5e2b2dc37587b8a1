@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.ui.main

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.glance.GlanceId
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.GlanceStateDefinition
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.belderex.CyreZaApplication
import com.belderex.testsupport.TestBackend
import com.belderex.testsupport.remoteConfig
import com.belderex.testsupport.startedActivities
import com.belderex.testsupport.tap
import com.belderex.ui.actioncallbacks.OpenNewsConfigCallback
import com.belderex.ui.actioncallbacks.RefreshActionCallback
import com.belderex.ui.actioncallbacks.widgetIdKey
import com.belderex.ui.composables.getAppLocale
import com.belderex.ui.model.WidgetMatchInfo
import com.belderex.ui.model.WidgetNewsInfo
import com.belderex.ui.statedefinition.MatchInfoStateDefinition
import com.belderex.ui.statedefinition.NewsInfoStateDefinition
import com.belderex.widget.ui.R
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBroadcastPendingResult
import org.robolectric.shadows.ShadowLooper

/**
 * The widget receivers get the broadcasts a
 * launcher sends when a widget is placed or removed, the news widget's configuration screen opens as
 * the launcher and the widget open it, the widget callbacks run as Glance runs a tapped action, and
 * the workers run in WorkManager with the application's HiltWorkerFactory, against the backend
 * replacement. What the widgets show is read from their stored Glance state.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetReceiversTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = TestBackend.start()

        /** Match 5035 (cup, group 1) runs for half an hour: FC Nordhafen 0:1 SV Waldau. */
        const val LIVE_MATCH = "2_5035"
    }

    private val app = ApplicationProvider.getApplicationContext<CyreZaApplication>()
    private val prefs get() = app.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
    private val newsKey get() = "widget_news_ids_" + app.getAppLocale().language

    @Before
    fun setUp() {
        app.useTestWorkManager()
        // The match widgets share one state store for the whole process: each test starts from its first state.
        runBlocking {
            MatchInfoStateDefinition.getDataStore(app, "").updateData { MatchInfoStateDefinition.MatchInfoSerializer.defaultValue }
        }
        // So does Glance's list of the app's widget receivers: each test starts without it, so Glance reads the installed
        // widget providers again, as after an install (a receiver is listed by its first update broadcast otherwise).
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        runBlocking { GlanceAppWidgetManager(app).clearDataStore() }
    }

    /** The widgets' Glance sessions run as work too: they end with the test. */
    @After
    fun tearDown() {
        WorkManager.getInstance(app).cancelAllWork()
    }

    private fun states(uniqueName: String) =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueName).get().map { it.state }

    private fun broadcast(receiver: Class<out BroadcastReceiver>, action: String, vararg ids: Int) = app.widgetBroadcast(receiver, action, *ids)

    private fun place(receiver: Class<out GlanceAppWidgetReceiver>, id: Int) = app.placeWidget(receiver, id)

    /** A tapped action's callback, run off the main thread as Glance runs it (the main looper keeps turning). */
    private fun runAction(callback: suspend () -> Unit) {
        val run = CoroutineScope(Dispatchers.Default).async { callback() }
        waitUntil { run.isCompleted }
        runBlocking { run.await() }
    }

    private fun <T> stateOf(definition: GlanceStateDefinition<T>, id: GlanceId): T =
        runBlocking { getAppWidgetState(app, definition, id) }

    private fun matchesShown(id: GlanceId) =
        (stateOf(MatchInfoStateDefinition, id) as? WidgetMatchInfo.Available)?.matches.orEmpty()

    private fun newsShown(id: GlanceId) =
        (stateOf(NewsInfoStateDefinition, id) as? WidgetNewsInfo.Available)?.news.orEmpty()

    @Test
    fun placingTheMatchWidgetShowsTheLiveScoreOfItsMatch() {
        prefs.edit().putString("widget_matches_ids", LIVE_MATCH).commit()

        val widget = place(MatchWidgetReceiver::class.java, 11)

        waitUntil { matchesShown(widget).isNotEmpty() }
        val match = matchesShown(widget).single()
        assertEquals("FC Nordhafen" to "SV Waldau", match.homeTeamName to match.awayTeamName)
        assertEquals(0 to 1, match.homeTeamGoals to match.awayTeamGoals)
        assertTrue(match.isRunning)
        // The worker queued its next run, and the update broadcast the delayed one.
        waitUntil { states("MatchWidgetWorker").contains(WorkInfo.State.ENQUEUED) }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states("DelayedMatchWidgetWorker"))
    }

    @Test
    fun refreshingTheMatchWidgetFetchesTheScoreAgain() {
        prefs.edit().putString("widget_matches_ids", LIVE_MATCH).commit()
        // A widget already on the home screen gets its update broadcast (no enable: it is not the first one).
        val widget = app.placeWidget(MatchWidgetReceiver::class.java, 12, first = false)
        val goal = "\"referee\": \"Finn Otto\", \"starts_in_minutes\": -30, \"events\": ["
        TestBackend.edit { it.replace(goal, "$goal{\"minute\": 10, \"type\": \"goal\", \"side\": 1, \"player_id\": 10109}, ") }
        try {
            runAction { RefreshActionCallback().onAction(app, widget, actionParametersOf()) }

            waitUntil { matchesShown(widget).singleOrNull()?.homeTeamGoals == 1 }
            assertFalse(stateOf(MatchInfoStateDefinition, widget).refreshState.isRefreshing)
        } finally {
            TestBackend.edit { it.replace("{\"minute\": 10, \"type\": \"goal\", \"side\": 1, \"player_id\": 10109}, ", "") }
        }
    }

    @Test
    fun removingTheMatchWidgetClearsItsMatchesAndStopsItsWork() {
        prefs.edit().putString("widget_matches_ids", LIVE_MATCH).commit()
        val widget = place(MatchWidgetReceiver::class.java, 13)
        waitUntil { stateOf(MatchInfoStateDefinition, widget) is WidgetMatchInfo.Available }
        // The worker's run is over once it has queued its next one (a later queue would outlive the removal).
        waitUntil { states("MatchWidgetWorker").contains(WorkInfo.State.ENQUEUED) }

        broadcast(MatchWidgetReceiver::class.java, AppWidgetManager.ACTION_APPWIDGET_DELETED, 13)
        broadcast(MatchWidgetReceiver::class.java, AppWidgetManager.ACTION_APPWIDGET_DISABLED)

        waitUntil { !prefs.contains("widget_matches_ids") }
        assertTrue(states("MatchWidgetWorker").all { it == WorkInfo.State.CANCELLED })
        assertEquals(listOf(WorkInfo.State.CANCELLED), states("DelayedMatchWidgetWorker"))
    }

    @Test
    fun removingTheNewsWidgetForgetsItsCategoryAndStopsItsWork() {
        place(NewsWidgetReceiver::class.java, 24)
        prefs.edit().putString(newsKey, "2_24,3_99").commit()

        broadcast(NewsWidgetReceiver::class.java, AppWidgetManager.ACTION_APPWIDGET_DELETED, 24)
        broadcast(NewsWidgetReceiver::class.java, AppWidgetManager.ACTION_APPWIDGET_DISABLED)

        waitUntil { prefs.getString(newsKey, null) == "3_99" }
        assertEquals(listOf(WorkInfo.State.CANCELLED), states("DelayedNewsWidgetWorker"))
    }

    @Test
    fun removingTheNewsWidgetReportsTheCategoryItShowed() {
        // The event reaches the backend through the debug menu's remote analytics debugger.
        compose.remoteConfig("debug_analytics_url" to TestBackend.baseUrl() + "/analytics-debugger")
        prefs.edit().putBoolean("DEBUG_KEY_REMOTE_ANALYTICS_DEBUG", true).putString(newsKey, "2_26").commit()
        place(NewsWidgetReceiver::class.java, 26)

        broadcast(NewsWidgetReceiver::class.java, AppWidgetManager.ACTION_APPWIDGET_DELETED, 26)

        val removed = { JSONObject(URL(TestBackend.baseUrl() + "/v6/apps/ta/users/posts").readText()).getJSONArray("data")
            .let { posts -> (0 until posts.length()).map { posts.getJSONObject(it) } }
            .filter { it.optString("path") == "/analytics-debugger" }.map { JSONObject(it.getString("body")) }
            .firstOrNull { it.optString("event_type") == "news_widget_removed" } }
        waitUntil { removed() != null }
        assertEquals("2", removed()!!.optString("ad_reference"))
    }

    @Test
    fun placingTheNewsWidgetAsksForItsCategoryAndShowsItsNews() {
        val widget = place(NewsWidgetReceiver::class.java, 21)
        val configure = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setComponent(ComponentName(app, NewsWidgetConfigurationActivity::class.java))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 21)

        ActivityScenario.launchActivityForResult<NewsWidgetConfigurationActivity>(configure).use { scenario ->
            compose.tap("Erste Liga")
            compose.tap(app.getString(R.string.save_widget_button))
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            assertEquals(21, scenario.result.resultData.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        }

        waitUntil { newsShown(widget).any { it.title == "Seestadt vor dem Derby" } }
    }

    @Test
    fun theNewsWidgetReopensItsConfigurationForAnotherCategory() {
        val widget = place(NewsWidgetReceiver::class.java, 22)
        prefs.edit().putString(newsKey, "2_22").commit()
        startedActivities(app)

        runAction { OpenNewsConfigCallback().onAction(app, widget, actionParametersOf(widgetIdKey to 22)) }

        val configure = startedActivities(app).single()
        assertEquals(NewsWidgetConfigurationActivity::class.java.name, configure.component?.className)
        ActivityScenario.launch<NewsWidgetConfigurationActivity>(configure).use {
            compose.tap("Europa Pokal")
            compose.tap(app.getString(R.string.save_widget_button))
        }
        waitUntil { newsShown(widget).isNotEmpty() && newsShown(widget).all { it.categoryId == "3" } }
    }
}

/**
 * Polls [condition] while the main looper turns (the widgets' work runs off the main thread). The looper's clock moves
 * on with the time waited, as on a device: a Glance session spaces its frames with delays on the main thread.
 */
internal fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        Thread.sleep(50)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }
}

/**
 * A broadcast of the launcher's app-widget host, delivered as the system does to a new instance of
 * that one receiver (Robolectric's sendBroadcast would also hand an explicit APPWIDGET_UPDATE to the
 * other widget receiver, whose filter matches too).
 */
internal fun Context.widgetBroadcast(receiver: Class<out BroadcastReceiver>, action: String, vararg ids: Int) {
    val intent = Intent(action).setComponent(ComponentName(this, receiver))
    if (ids.isNotEmpty()) {
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids[0])
    }
    val instance = receiver.getDeclaredConstructor().newInstance()
    val pendingResult = ShadowBroadcastPendingResult::class.java
        .getDeclaredMethod("create", Int::class.java, String::class.java, Bundle::class.java, Boolean::class.java)
        .apply { isAccessible = true }
        .invoke(null, 0, null, null, false)
    BroadcastReceiver::class.java.getMethod("setPendingResult", BroadcastReceiver.PendingResult::class.java)
        .invoke(instance, pendingResult)
    instance.onReceive(this, intent)
    ShadowLooper.idleMainLooper()
}

/** The launcher binds a new widget to its provider, then sends the first enable and update. */
internal fun Context.placeWidget(receiver: Class<out GlanceAppWidgetReceiver>, id: Int, first: Boolean = true): GlanceId {
    val widgets = shadowOf(AppWidgetManager.getInstance(this))
    val provider = ComponentName(this, receiver)
    widgets.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
    widgets.bindAppWidgetId(id, provider)
    if (first) widgetBroadcast(receiver, AppWidgetManager.ACTION_APPWIDGET_ENABLED)
    widgetBroadcast(receiver, AppWidgetManager.ACTION_APPWIDGET_UPDATE, id)
    return GlanceAppWidgetManager(this).getGlanceIdBy(id)
}

/** WorkManager as the app configures it (its HiltWorkerFactory), running due work at once. */
internal fun CyreZaApplication.useTestWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(
    this,
    Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(workerFactory).build(),
)
