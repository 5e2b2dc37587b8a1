/*
 * Shows a modal panel with rounded top corners that hosts a two-screen flow for choosing a
 * favourite team. UI state comes from the view model and is passed to both screens, and user
 * intents go back to model::onIntent. The view model drives navigation: each ChooseTeamNavGraph it
 * emits on sharedEvents becomes a navigate call, and failures are reported to Crashlytics. When
 * the screen stops, the model's back handling runs and the soft keyboard is hidden. A small
 * rounded bar is drawn over the top edge of the content.
 */
package com.cyreza.choosefavoriteteam.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyreza.choosefavoriteteam.ui.model.ChooseTeamNavGraph
import com.cyreza.choosefavoriteteam.ui.model.ExploreSeasonalViewPage
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ChooseFavoriteTeamModal(
    model: ChooseFavoriteTeamViewModel = hiltViewModel()
) {
    // Destinations read state.value, so they recompose whenever the UI state changes. Collection
    // pauses while the lifecycle is below STARTED.
    val state = model.uiState.collectAsStateWithLifecycle()
    // The controller is remembered, so its back stack survives recomposition but belongs only to
    // this modal.
    val navController = rememberNavController()
    val keyboardController = LocalSoftwareKeyboardController.current

    // Back presses are consumed without action, so back cannot dismiss the modal
    BackHandler {
    }

    // ON_STOP fires when the screen leaves view, for example when the app goes to the background.
    // keyboardController can be null, hence the safe call.
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        model.onBackPressed()

        keyboardController?.hide()
    }
    // Keying on Unit starts collection once and keeps it running while the modal is composed.
    // collectLatest cancels handling of an earlier event if a newer one arrives.
    LaunchedEffect(Unit) {
        model.sharedEvents.collectLatest { navGraph ->
            kotlin.runCatching {
                // navigate throws for a route the NavHost does not register, and runCatching turns
                // that into a logged error instead of a crash.
                navController.navigate(navGraph.route)
            }.onFailure {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }
    Box(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(CyreZaTheme.colors.surface)
            .safeDrawingPadding()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both transitions are None, so screens switch without animation.
            NavHost(
                navController = navController,
                startDestination = ChooseTeamNavGraph.ChooseFavoriteTeam.route,
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None },
                builder = {
                    composable(route = ChooseTeamNavGraph.ChooseFavoriteTeam.route) {
                        ChooseFavoriteTeamPage(
                            uiState = state.value,
                            onIntent = model::onIntent
                        )
                    }
                    composable(route = ChooseTeamNavGraph.ExploreSeasonalView.route) {
                        // If no team has been chosen yet, this destination shows nothing.
                        state.value.chosenTeam?.let {
                            ExploreSeasonalViewPage(
                                team = it,
                                onExploreSeasonalViewClicked = model::onIntent
                            )
                        }
                    }
                }
            )
            // Reserves space equal to the navigation bar height below the flow.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(insets = WindowInsets.navigationBars))
        }
        // This box is declared after the Column, so it is drawn on top of the content, and its
        // height is capped at 36dp.
        Box(
            Modifier
                .fillMaxWidth()
                .heightIn(max = 36.dp)
        ) {
            // The bar is 38 by 4dp, centred horizontally and 8dp below the top.
            Box(
                Modifier
                    .padding(top = 8.dp)
                    .clip(CircleShape)
                    .size(width = 38.dp, height = 4.dp)
                    .background(CyreZaTheme.colors.textSecondary)
                    .align(Alignment.TopCenter)
            )
        }
    }
}
