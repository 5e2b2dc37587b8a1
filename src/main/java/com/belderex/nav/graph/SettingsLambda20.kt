/*
 * Composes LegacySoundSettingsScreen as column-scoped modal content. The entry's route arguments
 * are never read, and the column scope goes unused.
 */
package com.belderex.nav.graph

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.homefeature.settings.LegacySoundSettingsScreen

object SettingsLambda20{
    @Composable operator fun invoke(modal: ColumnScope, entry: NavBackStackEntry) {
        LegacySoundSettingsScreen()
    }
}
