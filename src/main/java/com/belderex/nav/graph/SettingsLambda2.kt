/*
 * Composes ThemeSettingsScreen for an animated navigation destination. It forwards no route
 * arguments and does not touch the animated content scope.
 */
package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.homefeature.settings.ThemeSettingsScreen

object SettingsLambda2{
    @Composable operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ThemeSettingsScreen()
    }
}
