/*
 * Wraps sendTokenToSupport on the view model in a suspend invoke, so callers must run it from a
 * coroutine.
 */
package com.belderex.homefeature.settings

import com.belderex.homefeature.viewmodels.DebugSettingsViewModel

internal class SendTokenToSupportAction(
    private val model: DebugSettingsViewModel,
) {
    suspend fun invoke() {
        model.sendTokenToSupport()
    }
}
