/*
 * Registers the competition destinations on a NavGraphBuilder: a competition route with one
 * required id and eight optional query arguments, a rounds destination, and a season route taking
 * a team name and guid. Rounds is shown as a tooltip on tablets and as a modal otherwise. Both
 * forms look up the competition back-stack entry through the passed NavHostController and hand it
 * to RoundsScreen, so rounds render only while a competition destination is on the back stack. The
 * private NavArgumentBuilder extensions set each argument's NavType and default value.
 */
package com.belderex.nav.graph

import androidx.compose.runtime.remember
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.belderex.competitionfeature.rounds.ui.RoundsScreen
import com.belderex.core.navigation.addCustomComposable
import com.belderex.ui.navigation.modal
import com.belderex.ui.navigation.tooltip
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal fun NavGraphBuilder.addCompetitionScreens(navController: NavHostController, isTablet: Boolean) {
    // Only id is a path placeholder, and the rest are query parameters with defaults, so they may
    // be omitted: 'competition/5' resolves with showTable=false, initialRound=-1 and an empty
    // competitionName.
    addCustomComposable(
        route = "competition/{id}?competitionName={competitionName}&showTable={showTable}&showScorer={showScorer}&showNews={showNews}&showHighlights={showHighlights}&initialRound={initialRound}&initialRoundText={initialRoundText}&expandTables={expandTables}",
        arguments = listOf(
            navArgument("id") { idArgument() },
            navArgument("competitionName") { competitionNameArgument() },
            navArgument("showTable") { showTableArgument() },
            navArgument("showScorer") { showScorerArgument() },
            navArgument("showNews") { showNewsArgument() },
            navArgument("showHighlights") { showHighlightsArgument() },
            navArgument("initialRound") { initialRoundArgument() },
            navArgument("initialRoundText") { initialRoundTextArgument() },
            navArgument("expandTables") { expandTablesArgument() },
        ),
        content = ComposableSingletons.lambda1,
    )
    // Both branches register the same "rounds" route, and isTablet chooses which one is added.
    if (isTablet) {
        tooltip("rounds") { backStackEntry ->
            // Rounds reuse the competition entry; a missing entry is reported and nothing is shown
            val competitionEntry = remember(backStackEntry) {
                // getBackStackEntry throws IllegalArgumentException when no entry with this route
                // is on the back stack, and the catch turns that into null.
                try {
                    // The lookup is by route pattern, so this string must match the competition
                    // registration above exactly.
                    navController.getBackStackEntry("competition/{id}?competitionName={competitionName}&showTable={showTable}&showScorer={showScorer}&showNews={showNews}&showHighlights={showHighlights}&initialRound={initialRound}&initialRoundText={initialRoundText}&expandTables={expandTables}")
                } catch (exception: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    null
                }
            }
            if (competitionEntry != null) {
                RoundsScreen(entry = competitionEntry)
            }
        }
    } else {
        modal("rounds") { backStackEntry ->
            // Rounds reuse the competition entry; a missing entry is reported and nothing is shown
            val competitionEntry = remember(backStackEntry) {
                try {
                    // Same pattern as the tablet branch, and it must stay in step with the
                    // competition route.
                    navController.getBackStackEntry("competition/{id}?competitionName={competitionName}&showTable={showTable}&showScorer={showScorer}&showNews={showNews}&showHighlights={showHighlights}&initialRound={initialRound}&initialRoundText={initialRoundText}&expandTables={expandTables}")
                } catch (exception: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    null
                }
            }
            if (competitionEntry != null) {
                RoundsScreen(entry = competitionEntry)
            }
        }
    }
    // Both arguments sit inside the single segment after season/ and default to empty strings.
    addCustomComposable(
        route = "season/teamName={teamName}&teamGuid={teamGuid}",
        arguments = listOf(
            navArgument("teamName") { teamNameArgument() },
            navArgument("teamGuid") { teamGuidArgument() },
        ),
        content = ComposableSingletons.lambda2,
    )
}

/**
 * With no default value, id is required and must parse as an Int.
 */
private fun NavArgumentBuilder.idArgument() {
    type = NavType.IntType
}

private fun NavArgumentBuilder.competitionNameArgument() {
    type = NavType.StringType
    this.defaultValue = ""
}

private fun NavArgumentBuilder.teamGuidArgument() {
    type = NavType.StringType
    this.defaultValue = ""
}

private fun NavArgumentBuilder.showTableArgument() {
    // Each boolean flag defaults to false, so a flag is on only when the route passes true.
    type = NavType.BoolType
    this.defaultValue = false
}

private fun NavArgumentBuilder.showScorerArgument() {
    type = NavType.BoolType
    this.defaultValue = false
}

private fun NavArgumentBuilder.showNewsArgument() {
    type = NavType.BoolType
    this.defaultValue = false
}

private fun NavArgumentBuilder.showHighlightsArgument() {
    type = NavType.BoolType
    this.defaultValue = false
}

private fun NavArgumentBuilder.initialRoundArgument() {
    type = NavType.IntType
    // -1 is the value seen when the route omits initialRound.
    this.defaultValue = -1
}

private fun NavArgumentBuilder.initialRoundTextArgument() {
    type = NavType.StringType
    this.defaultValue = ""
}

private fun NavArgumentBuilder.expandTablesArgument() {
    type = NavType.BoolType
    this.defaultValue = false
}

private fun NavArgumentBuilder.teamNameArgument() {
    type = NavType.StringType
    this.defaultValue = ""
}
