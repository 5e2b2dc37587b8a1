/*
 * Exercises background parts of the app inside the real CyreZaApplication under Robolectric, with
 * the backend replacement started before each test. Workers are built with
 * TestListenableWorkerBuilder and the application's own workerFactory, so they get the
 * dependencies the app injects. Repositories and the remote service come from the Hilt entry
 * point. Asynchronous results are awaited with the local waitUntil, which polls a condition while
 * turning the main looper so that work posted to the main thread can finish. Other tests capture
 * OkHttp's java.util.logging output, run view fades by idling the main looper, and deliver a
 * broadcast both through Robolectric's receiver lookup and by a direct call.
 */
package com.belderex.core

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.belderex.CyreZaApplication
import com.belderex.core.broadcast_receiver.ExternalDeviceIdReceiver
import com.belderex.core.models.coredata.Endpoint
import com.belderex.core.models.coredata.EnvironmentProfile
import com.belderex.core.repositories.ConfigWorker
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.ImageCacheUseCase
import com.belderex.core.util.ui.fadeIn
import com.belderex.core.util.ui.fadeOut
import com.belderex.core.workers.UserSettingsWorker
import com.belderex.testsupport.TestBackend
import com.google.gson.JsonObject
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import java.net.URL
import java.time.Duration
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The two workers as WorkManager builds them (the application's
 * HiltWorkerFactory), the team-icon sync of the start-up and the device-id receiver as the system
 * delivers its broadcast, all against the backend replacement; also what the clients write to the
 * log and a view's fade back in.
 */
@RunWith(RobolectricTestRunner::class)
class CoreBackgroundTest {

    private lateinit var app: CyreZaApplication

    @Before
    fun pointTheAppAtTheBackend() {
        TestBackend.start()
        app = ApplicationProvider.getApplicationContext()
    }

    /**
     * Gives the tests the repositories and the remote service that the application's Hilt
     * component holds.
     */
    private fun entryPoint() =
        EntryPointAccessors.fromApplication(app, EnvironmentProfilesRepository.EnvironmentEntryPoint::class.java)

    /**
     * Polls [condition] every 50 ms and idles the main looper between checks so that posted work
     * runs. It fails with an IllegalStateException once timeoutMillis has passed. With the default
     * of 15_000 ms that is at most about 300 rounds, fewer when the looper's work takes time.
     */
    private fun waitUntil(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            // The deadline is checked before each sleep, so a condition that never holds fails
            // after the timeout instead of blocking forever.
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Test
    fun configWorkerRefreshesTheConfigFromTheBackend() {
        val configRepository = entryPoint().configRepository()
        val worker = TestListenableWorkerBuilder.from(app, ConfigWorker::class.java)
            .setWorkerFactory(app.workerFactory)
            .build()

        // doWork is called directly on the test thread. The repository state is still awaited
        // afterwards because it is written after the worker returns.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        // The fetched data is shown first, then cached and its time set.
        waitUntil { !configRepository.coreDataState.value?.competitions.isNullOrEmpty() && configRepository.lastUpdateFlow.value.millis > 0 }
    }

    @Test
    fun configWorkerAsksForARetryWhenTheFetchFails() = runBlocking {
        val worker = TestListenableWorkerBuilder.from(app, ConfigWorker::class.java)
            .setWorkerFactory(app.workerFactory)
            .build()
        // A profile whose data server answers every path with 404.
        val missing = EnvironmentProfile(1, "missing", "test", "", "", listOf(Endpoint(1, 1, "DATA", TestBackend.baseUrl() + "/missing")))

        var result: ListenableWorker.Result? = null
        // switchToProfile runs the block while the missing profile is in force, so the worker's
        // fetch goes to the 404 path. The result is captured inside the block and checked after it
        // returns.
        entryPoint().cyreZaRemoteService().switchToProfile(missing) { result = worker.doWork() }

        // A failed fetch is reported as retry, not failure, so WorkManager would schedule the work
        // again.
        assertEquals(ListenableWorker.Result.retry(), result)
    }

    @Test
    fun userSettingsWorkerPostsTheSettingsToTheBackend() {
        val worker = TestListenableWorkerBuilder.from(app, UserSettingsWorker::class.java)
            .setWorkerFactory(app.workerFactory)
            .build()

        // The sync runs off the main thread; the main looper keeps turning while it is awaited.
        val future = worker.startWork()
        // Allows 30 seconds, twice the default, since this worker sends its data to the backend.
        waitUntil(timeoutMillis = 30_000) { future.isDone }
        val result = future.get()

        assertEquals(ListenableWorker.Result.success(), result)
        // Reads the settings back from the same path the worker is expected to have posted to, and
        // checks that a known key is in them.
        val stored = URL(TestBackend.baseUrl() + "/v6/apps/ta/users/settings").readText()
        assertTrue(stored, stored.contains("background_refresh"))
    }

    @Test
    fun teamIconSyncAsksTheBackendAndRemembersTheSyncTime() {
        val prefs = app.getSharedPreferences("icon_sync_test", Context.MODE_PRIVATE)
        // The use case is built by hand with the client getApi2(2) returns and a preferences file
        // of the test's own, so the stored sync time can be read back in isolation.
        val useCase = ImageCacheUseCase(entryPoint().cyreZaRemoteService().getApi2(2), prefs)

        // The use case hands its answer to the main thread; here that is the calling thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val cache = try {
            // blockingGet waits on the test thread for the result. The reset in finally restores
            // the scheduler handler even if the fetch throws, so later tests get the default main
            // scheduler.
            useCase.fetchIcons(0L).blockingGet()
        } finally {
            RxAndroidPlugins.reset()
        }
        useCase.saveLastIconSync(1234L)

        assertNotNull(cache.teamsId)
        // The default of -1 tells a missing key apart from a stored value.
        assertEquals(1234L, prefs.getLong("lastIconSync", -1))
    }

    @Test
    fun aReleaseBuildWritesNoRequestsToTheLog() {
        val logged = mutableListOf<String>()
        // Collects the message of every log record. The list is locked in publish because records
        // may arrive on a thread other than the test's.
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { synchronized(logged) { logged += record.message } }
            override fun flush() = Unit
            override fun close() = Unit
        }
        // A handler on the logger named after OkHttpClient receives the records OkHttp writes
        // through java.util.logging.
        val okHttpLog = Logger.getLogger(OkHttpClient::class.java.name)
        okHttpLog.addHandler(handler)
        try {
            val body = JsonObject().apply { addProperty("token", "token-of-the-test") }
            runBlocking { entryPoint().cyreZaRemoteService().getApi2(1).syncSettings("test", body) }
        } finally {
            // Removed in finally, so the handler does not outlive the test even when the call
            // throws.
            okHttpLog.removeHandler(handler)
        }

        // The list's text is used as the failure message, so a failing run shows what was logged.
        assertTrue(logged.toString(), logged.none { "token-of-the-test" in it })
    }

    @Test
    fun aViewFadedOutFadesInAgain() {
        val view = View(app)
        view.fadeOut(10)
        // Idling the main looper for a second runs the 10 ms fade to its end before visibility is
        // checked.
        shadowOf(app.mainLooper).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, view.visibility)

        view.fadeIn(10)
        shadowOf(app.mainLooper).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun externalDeviceIdBroadcastReachesTheReceiver() {
        val intent = Intent("cyreza.shared.externaldeviceid")
            .setPackage(app.packageName)
            .putExtra("current_entry", """{"externalDeviceId":"ID_test","timeStamp":1}""")

        // Asks Robolectric which receivers would get this intent, which shows that
        // ExternalDeviceIdReceiver is registered for the action.
        val receivers = shadowOf(app).getReceiversForIntent(intent)
        assertTrue(receivers.any { it is ExternalDeviceIdReceiver })

        // The receiver is then called directly, and the main looper is idled so its posted work
        // runs. The test only checks that the manager field has been set.
        val receiver = ExternalDeviceIdReceiver()
        receiver.onReceive(app, intent)
        ShadowLooper.idleMainLooper()
        assertNotNull(receiver.externalDeviceIdManager)
    }
}
