/*
 * Composes DebugEnvironmentProfilePicker as column-scoped modal content. The route arguments on
 * the back-stack entry are never read or forwarded to it.
 */
package com.belderex.nav.graph

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.homefeature.settings.DebugEnvironmentProfilePicker

object SettingsLambda15{
    @Composable operator fun invoke(modal: ColumnScope, entry: NavBackStackEntry) {
        DebugEnvironmentProfilePicker()
    }
}
