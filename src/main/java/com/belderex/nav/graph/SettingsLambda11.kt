/*
 * Composes CompetitionNotificationsModal inside a column-scoped modal destination and passes it
 * the id route argument. Both a null arguments bundle and a missing id key give 0.
 */
package com.belderex.nav.graph

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.homefeature.leagues.CompetitionNotificationsModal

object SettingsLambda11{
    @Composable operator fun invoke(modal: ColumnScope, entry: NavBackStackEntry) {
        CompetitionNotificationsModal(
            competitionId = entry.arguments?.getInt("id") ?: 0
        )
    }
}
