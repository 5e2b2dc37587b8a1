@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.testsupport

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import com.belderex.CyreZaActivity
import com.belderex.backendstub.BackendServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTimeZone
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The backend replacement for the tests, serving a copy of stubs/backend-data.json
 * (a test may change the copy: the server reloads a file whose time has changed).
 */
object TestBackend {
    val data: File by lazy {
        File.createTempFile("home-backend", ".json").also { BackendServer.defaultDataFile().copyTo(it, overwrite = true) }
    }
    private val server by lazy { BackendServer(0, data).start() }

    /** Points the app at the backend replacement; call before the app and its singletons are made. */
    fun start() {
        middayZone()
        System.setProperty("backend.url", server.baseUrl())
    }

    /**
     * The data's matches start minutes around the moment it is loaded, or on whole days: the tests run in a zone where
     * that moment is midday, so each match stays on its day (yesterday, today, tomorrow) at any hour of the run.
     */
    private fun middayZone() {
        val zone = System.getProperty("tests.zone")
            ?: "GMT%+d".format(12 - ZonedDateTime.now(ZoneOffset.UTC).hour).also { System.setProperty("tests.zone", it) }
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()))
    }

    fun baseUrl(): String = server.baseUrl()

    fun edit(change: (String) -> String) {
        data.writeText(change(data.readText()))
        data.setLastModified(System.currentTimeMillis() + 2_000)
    }
}

/** Waits up to 20 s for [condition]; on a timeout, shows what the screen held instead. */
fun ComposeTestRule.waitShowing(condition: () -> Boolean) = try {
    waitUntil(timeoutMillis = 20_000, condition = condition)
} catch (e: ComposeTimeoutException) {
    println(onAllNodes(isRoot()).printToString(maxDepth = Int.MAX_VALUE))
    throw e
}

fun ComposeTestRule.waitFor(matcher: SemanticsMatcher) = waitShowing { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.waitFor(text: String) = waitFor(hasText(text))

/** Scrolls the vertical list in view (a page's list sits at the left edge) until it shows [text], as a person would. */
fun ComposeTestRule.scrollTo(text: String) {
    val listInView = hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and
        SemanticsMatcher("at the left edge") { it.boundsInRoot.left == 0f }
    repeat(40) {
        if (runCatching { onAllNodes(listInView).onFirst().performScrollToNode(hasText(text)) }.isSuccess) return
        Thread.sleep(500) // the page's matches are still loading
        waitForIdle()
    }
    waitFor(text)
}

fun ComposeTestRule.tap(matcher: SemanticsMatcher) {
    waitFor(matcher)
    onAllNodes(matcher).onFirst().performClick()
    waitForIdle()
}

fun ComposeTestRule.tap(text: String) = tap(hasText(text))

/**
 * Taps a page's tab: the topmost node with [text] (the label may also stand in the bottom bar), scrolled into view
 * in its sideways tab row. A [livePage] (a running round's table, whose live ring pulses without end so Compose
 * never idles) is opened with the clock stopped: wait on it with [waitOnLivePage].
 */
fun ComposeTestRule.tapTab(text: String, livePage: Boolean = false) {
    waitFor(text)
    val nodes = onAllNodes(hasText(text)).fetchSemanticsNodes()
    val tab = onAllNodes(hasText(text))[nodes.indices.minBy { nodes[it].boundsInRoot.top }].performScrollTo()
    if (livePage) mainClock.autoAdvance = false
    tab.performClick()
    waitForIdle()
}

/** Waits for [text] on a live page (see [tapTab]), moving the stopped clock on by hand. */
fun ComposeTestRule.waitOnLivePage(text: String) {
    val end = System.currentTimeMillis() + 20_000
    while (onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty()) {
        check(System.currentTimeMillis() < end) { "$text never showed" }
        mainClock.advanceTimeBy(100)
        Thread.sleep(10)
    }
}

/** Online, as the app's connectivity check reads it (Robolectric's default network has no INTERNET). */
fun goOnline(context: Context) {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity).setNetworkCapabilities(
        connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
    )
}

/** The activities the app started since the last call, oldest first. */
fun startedActivities(context: Context): List<Intent> =
    generateSequence { shadowOf(context.applicationContext as Application).nextStartedActivity }.toList()

/**
 * The first activity the app starts that matches [match]. The main looper runs while it waits: the app starts
 * some of them from the main thread after background work, as on a device.
 */
fun ComposeTestRule.nextStarted(context: Context, timeoutMillis: Long = 20_000, match: (Intent) -> Boolean): Intent {
    var started: Intent? = null
    waitUntil(timeoutMillis) {
        shadowOf(Looper.getMainLooper()).idle()
        started = startedActivities(context).firstOrNull(match)
        started != null
    }
    return started!!
}

/**
 * Keeps the app's Remote Config defaults and sets [values] over them, as a fetch would bring them. The app writes its
 * defaults at each start on a background thread, and that write may land after this one: the values are written again
 * until they have held for half a second.
 */
fun ComposeTestRule.remoteConfig(vararg values: Pair<String, String>) {
    val config = FirebaseRemoteConfig.getInstance()
    waitUntil(10_000) { config.getString("app_domain_data").isNotEmpty() }
    var written = 0L
    var heldSince = 0L
    waitUntil(20_000) {
        val now = System.currentTimeMillis()
        if (values.all { (key, value) -> config.getString(key) == value }) {
            if (heldSince == 0L) heldSince = now
        } else {
            heldSince = 0L
            if (now - written > 200) {
                config.setDefaultsAsync(config.all.mapValues { it.value.asString() } + values)
                written = now
            }
        }
        heldSince != 0L && now - heldSince > 500
    }
}

/** Sends [event] (a route or a nav event) through the app's navigation channel, as its screens do. */
fun ActivityScenario<CyreZaActivity>.navigateInApp(event: Any) = onActivity { activity ->
    CoroutineScope(Dispatchers.Default).launch { activity.uiManager.navigate(event) }
}

/**
 * Hands [intent] (a link or a notification's tap) to the running CyreZaActivity as the system does with its singleTask
 * activity: paused, given the intent through onNewIntent, resumed. Then runs [then].
 */
fun ComposeTestRule.handToRunningApp(intent: Intent, then: () -> Unit) =
    ActivityScenario.launch(CyreZaActivity::class.java).use { running ->
        waitFor("Leagues")
        running.moveToState(Lifecycle.State.STARTED)
        running.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, intent) }
        running.moveToState(Lifecycle.State.RESUMED)
        then()
    }
