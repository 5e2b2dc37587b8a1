/*
 * Holds the composable content for several navigation destinations, each a lambda that takes the
 * back stack entry and builds its screen. Destinations with arguments read them from the entry's
 * argument bundle and fall back to defaults. They then either hand the values to Hilt-provided
 * view models or pass them straight into the screen. The competition destination also exposes its
 * id to descendants through a composition local.
 */
package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.belderex.competitionfeature.compose.CompetitionScreen
import com.belderex.competitionfeature.view_models.CompetitionScreenViewModel
import com.belderex.competitionfeature.view_models.RoundsViewModel
import com.belderex.homefeature.cup.CupMatchesScreen
import com.belderex.homefeature.cup.CupTablesScreen
import com.belderex.homefeature.leagues.AllLeaguesScreen
import com.belderex.homefeature.settings.SettingsScreen
import com.belderex.newsfeature.ui.NewsScreen
import com.cyreza.core.ui.compositionlocals.competitionIdLocal
import com.cyreza.favoriteteam.ui.TeamScreen
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * Each property is created once with the object, so the same lambda instance is reused wherever
 * the destination is registered.
 */
internal object ComposableSingletons {
    /**
     * The competition destination's -1 and false fallbacks apply only when the entry has no
     * argument bundle at all, since Bundle.getInt and getBoolean return 0 and false for a missing
     * key.
     */
    val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
                val competitionViewModel = hiltViewModel<CompetitionScreenViewModel>()
                val roundsViewModel = hiltViewModel<RoundsViewModel>()
                val competitionState by competitionViewModel.screenStateFlow.collectAsStateWithLifecycle()
                // Hands the navigation arguments to the view models once
                LaunchedEffect(Unit) {
                    // Keyed on Unit, this effect runs when the destination first enters
                    // composition and is not restarted by recomposition, for example when
                    // competitionState emits a new value.
                    competitionViewModel.selectCompetition(
                        backStackEntry.arguments?.getInt("id") ?: -1,
                        backStackEntry.arguments?.getBoolean("showTable") ?: false,
                        backStackEntry.arguments?.getBoolean("showScorer") ?: false,
                        backStackEntry.arguments?.getBoolean("showNews") ?: false,
                        backStackEntry.arguments?.getBoolean("showHighlights") ?: false,
                    )
                    // The rounds view model receives the same id as the competition view model, so
                    // both work on one competition.
                    roundsViewModel.setCompetitionId(backStackEntry.arguments?.getInt("id") ?: -1)
                    competitionViewModel.setTableExpanded(backStackEntry.arguments?.getBoolean("expandTables") ?: false)
                }
                CompositionLocalProvider(competitionIdLocal provides (backStackEntry.arguments?.getInt("id") ?: -1)) {
                    // The screen reads state collected with collectAsStateWithLifecycle, so
                    // collection pauses while the entry's lifecycle is below STARTED.
                    CompetitionScreen(
                        competitionState = competitionState,
                        competitionName = backStackEntry.arguments?.getString("competitionName") ?: "",
                        competitionId = backStackEntry.arguments?.getInt("id") ?: -1,
                        initialRound = backStackEntry.arguments?.getInt("initialRound") ?: -1,
                        initialRoundText = backStackEntry.arguments?.getString("initialRoundText") ?: "",
                        competitionViewModel = competitionViewModel,
                    )
                }
            }

    /**
     * In the team destination only the team name is URL-decoded as UTF-8, so a name passed as
     * "A%20B" arrives as "A B", while the guid is used as stored.
     */
    val lambda2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
                TeamScreen(
                    teamName = URLDecoder.decode(
                        backStackEntry.arguments?.getString("teamName") ?: "",
                        StandardCharsets.UTF_8.toString(),
                    ),
                    gUid = backStackEntry.arguments?.getString("teamGuid") ?: "",
                )
            }

    /**
     * The destinations from here through lambda6 take no arguments and ignore the entry.
     */
    val lambda3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
                AllLeaguesScreen()
            }

    val lambda4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
                SettingsScreen()
            }

    val lambda5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
                NewsScreen()
            }

    val lambda6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
                CupMatchesScreen()
            }

    /**
     * Comparing with true turns a missing bundle into false, and only showScorers reaches the
     * screen, where it decides whether scorers are shown first.
     */
    val lambda7: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
                val showInitialGroups = backStackEntry.arguments?.getBoolean("showGroups") == true
                val showInitialScorers = backStackEntry.arguments?.getBoolean("showScorers") == true
                val expandTables = backStackEntry.arguments?.getBoolean("expandTables") == true
                CupTablesScreen(
                    isScorersFirst = showInitialScorers,
                )
            }
}
