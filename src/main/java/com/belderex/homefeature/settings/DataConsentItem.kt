/*
 * Renders a plain row with no toggle that opens the debug data-consent screen through the
 * navigation controller when it is clicked.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.belderex.homefeature.R
import com.belderex.ui.basics.SettingsListItem

internal class DataConsentItem(
    private val controller: NavController,
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        SettingsListItem(
            title = "View current data consent",
            icon = R.drawable.ic_data_consent,
            onClick = ::openDataConsentSettings,
        )
    }

    /**
     * The Boolean parameter matches the click callback's type but is never read. Each click
     * navigates to the same fixed route.
     */
    private fun openDataConsentSettings(checked: Boolean) {
        controller.navigate("debugDataConsentSettings")
    }
}
