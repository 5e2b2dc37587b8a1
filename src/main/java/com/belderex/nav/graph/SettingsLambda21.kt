/*
 * Composes AdSettingsScreen for an animated destination without any parameters. It reads neither
 * the scope nor the back-stack entry or its arguments.
 */
package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.homefeature.settings.AdSettingsScreen

object SettingsLambda21{
    @Composable operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AdSettingsScreen()
    }
}
