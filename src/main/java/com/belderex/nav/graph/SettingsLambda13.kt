/*
 * Composes MuteNotifications as column-scoped modal content. It reads neither the scope nor the
 * entry, so no route arguments reach it.
 */
package com.belderex.nav.graph

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.homefeature.settings.MuteNotifications

object SettingsLambda13{
    @Composable operator fun invoke(modal: ColumnScope, entry: NavBackStackEntry) {
        MuteNotifications()
    }
}
