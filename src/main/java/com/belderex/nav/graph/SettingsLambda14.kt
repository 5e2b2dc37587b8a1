/*
 * Composes DebugNotificationHistory for an animated navigation destination. It takes no route
 * arguments and makes no use of the animation scope.
 */
package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belderex.notifications.history.DebugNotificationHistory

object SettingsLambda14{
    @Composable operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        DebugNotificationHistory()
    }
}
