/*
 * Composes ChooseLeagueScreen for an animated destination with no parameters. Neither the
 * animation scope nor the entry's arguments feed into the screen.
 */
package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.homefeature.settings.ChooseLeagueScreen

object SettingsLambda17{
    @Composable operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ChooseLeagueScreen()
    }
}
