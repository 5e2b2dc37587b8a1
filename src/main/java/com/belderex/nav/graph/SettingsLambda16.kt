/*
 * Composes DebugNotificationGrouping as column-scoped modal content for a destination. It reads no
 * route arguments from the entry and ignores the modal scope.
 */
package com.belderex.nav.graph

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.homefeature.settings.DebugNotificationGrouping

object SettingsLambda16{
    @Composable operator fun invoke(modal: ColumnScope, entry: NavBackStackEntry) {
        DebugNotificationGrouping()
    }
}
