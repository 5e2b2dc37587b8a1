/*
 * Registers the match detail screen and a pin-to-widget confirmation modal in the navigation
 * graph. The match route carries the match and competition id as required path segments, plus four
 * boolean query flags that default to false.
 */
package com.belderex.nav.graph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.belderex.core.navigation.customComposable
import com.belderex.ui.navigation.modal

@Suppress("ktlint:standard:max-line-length")
fun NavGraphBuilder.addMatchDestinations() {
    // Each name must match a placeholder in the route string below; the two path arguments have no
    // default, so every navigation must supply them.
    val matchArguments = listOf(
        navArgument("initialMatch") { this.type = MatchParcelable.navType() },
        navArgument("competitionId") { this.type = NavType.IntType },
        navArgument("showTicker") {
            // With this default, a route such as match/{m}/12?showLineup=true opens with
            // showTicker false and showLineup true.
            this.type = NavType.BoolType
            this.defaultValue = false
        },
        navArgument("showLineup") {
            this.type = NavType.BoolType
            this.defaultValue = false
        },
        navArgument("showTable") {
            this.type = NavType.BoolType
            this.defaultValue = false
        },
        navArgument("showStats") {
            this.type = NavType.BoolType
            this.defaultValue = false
        },
    )
    customComposable(
        "match/{initialMatch}/{competitionId}?showTicker={showTicker}&showLineup={showLineup}&showTable={showTable}&showStats={showStats}",
        arguments = matchArguments,
        content = ComposableSingletonsMatchKt.`lambda-1`,
    )
    // The modal route has no placeholders and takes no arguments.
    modal(
        "confirm_pin_to_widget",
        content = ComposableSingletonsMatchKt.`lambda-2`,
    )
}
