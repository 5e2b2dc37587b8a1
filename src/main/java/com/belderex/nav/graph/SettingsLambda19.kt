/*
 * Composes NotificationSoundsScreen for an animated destination and passes it nothing. Neither the
 * scope nor the back-stack entry arguments are read.
 */
package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.homefeature.settings.NotificationSoundsScreen

object SettingsLambda19{
    @Composable operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        NotificationSoundsScreen()
    }
}
