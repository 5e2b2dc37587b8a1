@file:OptIn(androidx.compose.ui.graphics.ExperimentalGraphicsApi::class)

package com.belderex.start

import android.content.Context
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
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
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

    private fun texts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[$it]" }
        node.children.forEach { texts(it, out) }
    }

    private fun show(step: String) {
        compose.waitForIdle()
        val out = mutableListOf<String>()
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { texts(it, out) }
        println("=== after: $step")
        println(out.filter { it.isNotBlank() }.joinToString(" | "))
    }

    @Test
    fun run() {
        val server = BackendServer(Integer.getInteger("backend.port", 0)).start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The debug environment profile the app already reads points it at the backend replacement.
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
        println("backend replacement at ${server.baseUrl()}")
        try {
            ActivityScenario.launch(CyreZaActivity::class.java).use { scenario ->
                compose.waitUntil(20_000) { compose.onAllNodes(hasText("Settings")).fetchSemanticsNodes().isNotEmpty() }
                show("start")
                val steps = System.getProperty("steps", "tap:Leagues,tap:News,tap:Settings,back").split(',').map { it.trim() }
                for (step in steps.filter { it.isNotEmpty() }) {
                    when {
                        step.startsWith("tap:") -> compose.onAllNodes(hasText(step.removePrefix("tap:"))).onFirst().performClick()
                        step.startsWith("type:") -> compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(step.removePrefix("type:"))
                        step == "back" -> scenario.onActivity { activity: CyreZaActivity -> activity.onBackPressedDispatcher.onBackPressed() }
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
