/*
 * Composes NotificationCategoriesScreen for an animated navigation destination. The back-stack
 * entry and its arguments are not consulted, and the scope is not used either.
 */
package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.homefeature.settings.NotificationCategoriesScreen

object SettingsLambda18{
    @Composable operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        NotificationCategoriesScreen()
    }
}
