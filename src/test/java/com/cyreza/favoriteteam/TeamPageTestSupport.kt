package com.cyreza.favoriteteam

import android.content.Context
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.preference.PreferenceManager
import com.belderex.backendstub.BackendServer

/** The app's two preference files, pointed at the backend replacement (with [extra] settings). */
internal fun pointAppAt(server: BackendServer, context: Context, extra: (android.content.SharedPreferences.Editor) -> Unit = {}) {
    for (prefs in listOf(
        PreferenceManager.getDefaultSharedPreferences(context),
        context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE),
    )) {
        prefs.edit()
            .putInt("PREFS_ITEM_DEBUG_ENV_PROFILE_ID", 0)
            .putString("PREFS_ITEM_DEBUG_ENV_PROFILE_DATA_URL", server.baseUrl())
            .putString("PREFS_ITEM_DEBUG_ENV_PROFILE_USER_URL", server.baseUrl())
            .putString("PREFS_ITEM_DEBUG_ENV_PROFILE_IMAGE_URL", server.baseUrl())
            .also(extra)
            .commit()
    }
}

internal fun ComposeTestRule.waitFor(text: String) = try {
    waitUntil(timeoutMillis = 20_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
} catch (e: ComposeTimeoutException) {
    // What the screen showed instead, for the -output.txt report.
    println(onAllNodes(isRoot()).printToString(Int.MAX_VALUE))
    throw e
}

internal fun ComposeTestRule.tap(text: String) {
    waitFor(text)
    onAllNodes(hasText(text)).onFirst().performClick()
    waitForIdle()
}
