/*
 * Composes DebugConsentDataScreen for an animated destination. It reads neither the animation
 * scope nor the back-stack entry or its arguments.
 */
package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.homefeature.settings.DebugConsentDataScreen

object SettingsLambda12{
    @Composable operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        DebugConsentDataScreen()
    }
}
