/*
 * Navigation entry that renders the home screen and ignores both the animation scope and the back
 * stack entry it receives.
 */
package com.belderex.feature.home.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object HomeScreenNavGraphLambda {
    @Composable
    fun renderContent(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        HomeScreen()
    }
}
