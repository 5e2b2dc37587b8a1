/*
 * Adds the cup-mode destinations to a navigation graph. Each addCustomComposable call registers
 * one route with its typed arguments and their defaults; the matches, tables and today entries
 * reuse BottomNavTab routes, while the group and knock-out pages use query routes whose content
 * lambdas are held in ComposableSingletonsCupOnlyKt.
 */
package com.belderex.nav.graph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.belderex.core.navigation.addCustomComposable
import com.belderex.feature.home.ui.HomeScreen
import com.belderex.homefeature.cup.CupMatchesScreen
import com.belderex.homefeature.cup.CupTablesScreen
import com.belderex.nav.BottomNavTab

/**
 * Registers the cup screens (all matches, tables, one group, knock-out rounds) and the day route
 * that ScreenRoutes.todayRoute builds; the day route shows the home date pager on its day (0
 * yesterday, 1 today, 2 tomorrow), with live on when asked.
 */
fun NavGraphBuilder.addCupOnlyScreens() {
    addCustomComposable(BottomNavTab.Matches.route) { CupMatchesScreen() }
    // All three flags default to false, but only showScorers reaches CupTablesScreen; a missing or
    // false value puts the tables first.
    addCustomComposable(
        route = BottomNavTab.Tables.route,
        arguments = listOf(
            navArgument("showGroups") { type = NavType.BoolType; defaultValue = false },
            navArgument("showScorers") { type = NavType.BoolType; defaultValue = false },
            navArgument("expandTables") { type = NavType.BoolType; defaultValue = false },
        )
    ) { entry ->
        CupTablesScreen(isScorersFirst = entry.arguments?.getBoolean("showScorers") == true)
    }
    // Every query argument is optional and falls back to its default, for example a route without
    // group gives -1.
    addCustomComposable(
        route = "cup/group?title={title}&group={group}&showTable={showTable}",
        arguments = listOf(
            navArgument("title") { type = NavType.StringType; defaultValue = "" },
            navArgument("group") { type = NavType.IntType; defaultValue = -1 },
            navArgument("showTable") { type = NavType.BoolType; defaultValue = false },
        ),
        content = ComposableSingletonsCupOnlyKt.`lambda-1`
    )
    // initialRound falls back to -1 and initialRoundText to its default when the route leaves them
    // out.
    addCustomComposable(
        route = "cupFinal?initialRound={initialRound}&initialRoundText={initialRoundText}",
        arguments = listOf(
            navArgument("initialRound") { type = NavType.IntType; defaultValue = -1 },
            navArgument("initialRoundText") { type = NavType.StringType; defaultValue = "" },
        ),
        content = ComposableSingletonsCupOnlyKt.`lambda-2`
    )
    // day and live default to 1 and false, and the ?: fallbacks repeat those values for a null
    // arguments bundle; a route carrying day 2 and live true opens tomorrow with live on.
    addCustomComposable(
        route = BottomNavTab.Today.route,
        arguments = listOf(
            navArgument("day") { type = NavType.IntType; defaultValue = 1 },
            navArgument("live") { type = NavType.BoolType; defaultValue = false },
        )
    ) { entry ->
        HomeScreen(day = entry.arguments?.getInt("day") ?: 1, live = entry.arguments?.getBoolean("live") ?: false)
    }
}
