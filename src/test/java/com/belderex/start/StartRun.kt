/*
 * Starts the backend replacement and launches CyreZaActivity. It then replays the steps from the
 * "steps" system property, printing every text on screen after the start and after each step. The
 * server's URL is published through the "backend.url" property before the launch. The server is
 * stopped in a finally block, so a failing step still frees it.
 */
@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.start

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ActivityScenario
import com.belderex.CyreZaActivity
import com.belderex.backendstub.BackendServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start (README): the backend replacement on this machine, then CyreZaActivity through the real
 * CyreZaApplication under Robolectric, then the steps of -Dsteps (comma-separated: `tap:<text>`, `type:<text>`,
 * `back`, `wait:<seconds>`), printing the text the screen shows after each step. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartRun {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Walks the semantics tree depth-first and collects text in tree order. For each node it adds
     * its Text entries, then its editable text, then content descriptions wrapped in brackets so
     * they stand apart from visible text.
     */
    private fun texts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[$it]" }
        node.children.forEach { texts(it, out) }
    }

    /**
     * Waits for idle first, so the dump shows the settled screen; blank strings are dropped before
     * joining with " | ".
     */
    private fun show(step: String) {
        compose.waitForIdle()
        val out = mutableListOf<String>()
        // Every window has its own root, so matching all roots also captures dialogs and popups.
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { texts(it, out) }
        println("=== after: $step")
        println(out.filter { it.isNotBlank() }.joinToString(" | "))
    }

    @Test
    fun run() {
        // Integer.getInteger returns 0 when "backend.port" is unset or not a number.
        val server = BackendServer(Integer.getInteger("backend.port", 0)).start()
        System.setProperty("backend.url", server.baseUrl())
        println("backend replacement at ${server.baseUrl()}")
        try {
            ActivityScenario.launch(CyreZaActivity::class.java).use { scenario ->
                compose.waitUntil(20_000) { compose.onAllNodes(hasText("Settings")).fetchSemanticsNodes().isNotEmpty() }
                show("start")
                // Steps are split on commas and trimmed, so a text containing a comma cannot be
                // tapped or typed.
                val steps = System.getProperty("steps", "tap:Leagues,tap:News,tap:Settings,back").split(',').map { it.trim() }
                // Empty entries, such as one after a trailing comma, are skipped. A step of any
                // other form matches no branch but still prints a dump.
                for (step in steps.filter { it.isNotEmpty() }) {
                    when {
                        // Clicks the first node in tree order whose text matches the part after
                        // "tap:".
                        step.startsWith("tap:") -> compose.onAllNodes(hasText(step.removePrefix("tap:"))).onFirst().performClick()
                        // Types into the first node that accepts text input.
                        step.startsWith("type:") -> compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(step.removePrefix("type:"))
                        step == "back" -> scenario.onActivity { activity: CyreZaActivity -> activity.onBackPressedDispatcher.onBackPressed() }
                        // "wait:3" advances the Compose clock by 3000 ms rather than wall time. A
                        // non-numeric value throws NumberFormatException.
                        step.startsWith("wait:") -> compose.mainClock.advanceTimeBy(step.removePrefix("wait:").toLong() * 1000)
                    }
                    show(step)
                }
            }
        } finally {
            server.stop()
        }
    }
}
