package com.belderex.feature.home

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.belderex.backendstub.BackendServer
import java.io.File

/**
 * The backend replacement for the home part's tests, serving a copy of stubs/backend-data.json
 * (a test may change the copy: the server reloads a file whose time has changed).
 */
object HomeBackend {
    val data: File by lazy {
        File.createTempFile("home-backend", ".json").also { BackendServer.defaultDataFile().copyTo(it, overwrite = true) }
    }
    private val server by lazy { BackendServer(0, data).start() }

    /** Call from @BeforeClass, before the app and its singletons are made. */
    fun start() {
        System.setProperty("backend.url", server.baseUrl())
    }

    fun edit(change: (String) -> String) {
        data.writeText(change(data.readText()))
        data.setLastModified(System.currentTimeMillis() + 2_000)
    }
}

fun ComposeTestRule.waitFor(matcher: SemanticsMatcher) =
    waitUntil(timeoutMillis = 20_000) { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.waitFor(text: String) = waitFor(hasText(text))

fun ComposeTestRule.tap(matcher: SemanticsMatcher) {
    waitFor(matcher)
    onAllNodes(matcher).onFirst().performClick()
    waitForIdle()
}

fun ComposeTestRule.tap(text: String) = tap(hasText(text))
