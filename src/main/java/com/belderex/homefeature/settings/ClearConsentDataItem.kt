/*
 * Renders a debug settings row whose tap clears stored consent data and then asks the view model's
 * consent manager to show its screen if needed.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel
import com.belderex.ui.basics.SettingsListItem

internal class ClearConsentDataItem(
    private val model: DebugSettingsViewModel
) {
    @Composable
    fun LazyItemScope.renderClearConsentItem() {
        SettingsListItem(
            title = "Clear Consent Data",
            icon = R.drawable.ic_consent_action,
            onClick = { clearConsentData(model, it) }
        )
    }
    /**
     * The order matters: clearing first means the screen check that follows runs against the
     * cleared state.
     */
    private fun clearConsentData(model: DebugSettingsViewModel, checked: Boolean) {
        model.sourcePointConsentManager.clearConsentData()
        model.sourcePointConsentManager.showConsentScreenIfNeeded()
    }
}
