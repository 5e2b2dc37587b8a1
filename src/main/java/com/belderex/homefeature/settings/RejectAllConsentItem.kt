/*
 * Renders a debug row whose tap launches a coroutine on the supplied scope. That coroutine rejects
 * all consent through the view model's consent manager and then asks the manager to show its
 * screen if needed.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RejectAllConsentItem(
    private val scope: CoroutineScope,
    private val model: DebugSettingsViewModel
) {
    @Composable
    fun LazyItemScope.renderRejectAllConsentItem() {
        SettingsListItem(
            title = "Reject All Consent",
            icon = R.drawable.ic_consent_action,
            onClick = { launchRejectAllConsent(scope, model, it)}
        )
    }

    private fun launchRejectAllConsent(
        scope: CoroutineScope,
        model: DebugSettingsViewModel,
        checked: Boolean
    ) {
        // Both calls run in order inside one coroutine, so the screen check starts only after the
        // rejection call returns, while the click handler itself returns at once.
        scope.launch {
            model.sourcePointConsentManager.rejectAllConsent()
            model.sourcePointConsentManager.showConsentScreenIfNeeded()
        }
    }
}
