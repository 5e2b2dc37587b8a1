/*
 * Composes ChooseTeamThemeScreen for an animated destination with the pushGroupId route argument,
 * which is -1 only when the entry has no arguments bundle, since getInt returns 0 for a missing
 * key.
 */
package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.homefeature.settings.ChooseTeamThemeScreen

object SettingsLambda10{
    @Composable operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ChooseTeamThemeScreen(
            entry.arguments?.getInt("pushGroupId") ?: -1
        )
    }
}
