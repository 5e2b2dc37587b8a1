/*
 * Renders CupFinalMatchesScreen from the initialRound and initialRoundText arguments together with
 * a Hilt-provided CompetitionScreenViewModel.
 */
package com.belderex.nav.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.belderex.competitionfeature.view_models.CompetitionScreenViewModel
import com.belderex.homefeature.cup.CupFinalMatchesScreen

internal object ComposableSingletonsCupOnlyKt2 {
  @Composable
  @JvmStatic
  fun invoke(
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry,
  ) {
    // hiltViewModel resolves the view model from the current ViewModelStoreOwner, so
    // recompositions under the same owner get the same instance.
    val competitionScreenViewModel: CompetitionScreenViewModel = hiltViewModel()
    // A missing key yields 0 from getInt; -1 is used only when arguments is null.
    val initialRound: Int = it.arguments?.getInt("initialRound") ?: -1
    val initialRoundText: String = it.arguments?.getString("initialRoundText") ?: ""
    CupFinalMatchesScreen(initialRound, initialRoundText, competitionScreenViewModel)
  }
}
