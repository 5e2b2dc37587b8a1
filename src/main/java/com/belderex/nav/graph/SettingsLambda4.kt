package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fentalix.inapppurchase.ui.ManageFenteno

object SettingsLambda4{
    /**
     * Animated destination; ManageFenteno is composed without reading any route arguments.
     */
    @Composable operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ManageFenteno()
    }
}
