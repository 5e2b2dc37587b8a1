/*
 * Renders a team-picking screen as a stateless view of ChooseFavoriteTeamUiState and reports every
 * user action upward as a ChooseFavoriteTeamIntent through onIntent. A Box layers the reset and
 * cancel text buttons over a Column that holds a title, a search bar, the team carousel and a
 * continue button. The search text comes in from uiState, and each edit goes back out as an
 * intent. The page keeps only two pieces of local state: the list scroll position it shares with
 * the carousel, and a flag for the continue button that follows the search bar's focus.
 */
package com.cyreza.choosefavoriteteam.ui

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect

import com.belderex.ui.basics.LargeButton
import com.cyreza.choosefavoriteteam.ui.components.ChooseFavoriteTeamCarousel
import com.cyreza.choosefavoriteteam.ui.model.ChooseFavoriteTeamIntent
import com.cyreza.choosefavoriteteam.ui.model.ChooseFavoriteTeamUiState
import com.cyreza.core.ui.components.CustomSearchBar
import com.cyreza.core.ui.components.button.CustomTextButton
import com.cyreza.core.ui.components.divider.CustomDivider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.feature.choosefavoriteteam.R

@Composable
fun ChooseFavoriteTeamPage(
    modifier: Modifier = Modifier,
    uiState: ChooseFavoriteTeamUiState,
    onIntent: (ChooseFavoriteTeamIntent) -> Unit = {},
) {
    // The list state is created here and passed to the carousel, so this page can reset the
    // carousel's scroll when the query changes.
    val listState = rememberLazyListState()

    // Sends the resume intent each time the lifecycle reaches resumed, including a return from the
    // background. The pause block is empty, so nothing is undone on pause or dispose.
    LifecycleResumeEffect(Unit) {
        onIntent(ChooseFavoriteTeamIntent.OnResumeChooseFavoriteTeamPage)
        onPauseOrDispose {
        }
    }
    // Restarts whenever the query string changes. A non-blank query scrolls back to the first item
    // so the top results are visible. Clearing the query to blank leaves the scroll position where
    // it was.
    LaunchedEffect(uiState.searchQuery) {
        if (uiState.searchQuery.isNotBlank()) {
            listState.animateScrollToItem(0)
        }
    }
    // Starts true and is kept across recompositions, but it is not part of uiState.
    var showContinueButton by remember { mutableStateOf(true) }

    Box(modifier = Modifier) {
        // The reset option appears only after a team has been chosen.
        if (uiState.chosenTeam != null) {
            CustomTextButton(
                text = stringResource(R.string.f),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(top = 8.dp),
                onClick = { onIntent(ChooseFavoriteTeamIntent.OnResetClicked) },
            )
        }
        CustomTextButton(
            text = stringResource(R.string.g),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 8.dp),
            onClick = { onIntent(ChooseFavoriteTeamIntent.OnCancelClicked) },
        )

        // The 52dp top padding keeps the column below the two text buttons, because the Box draws
        // its children on top of each other.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(top = 52.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.a),
                modifier = Modifier
                    .fillMaxWidth(.7f)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = CyreZaTheme.colors.onSurface,
                style = CyreZaTheme.typography.bodyLarge,
            )

            // Gaining focus sets showContinueButton to false and losing focus sets it back to
            // true, which hides the continue button while the user types.
            CustomSearchBar(
                modifier = Modifier.padding(bottom = 8.dp),
                searchText = uiState.searchQuery,
                onValueChange = { onIntent(ChooseFavoriteTeamIntent.OnSearchQueryChanged(it)) },
                onFocusChange = {
                    showContinueButton = !it
                },
            )

            CustomDivider()

            // The carousel gets onIntent directly, so its selection intents go straight to the
            // caller.
            ChooseFavoriteTeamCarousel(
                teams = uiState.teams,
                listState = listState,
                isLoading = uiState.isLoading,
                onIntent = onIntent,
            )

            CustomDivider()

            // Visible when the search bar is unfocused, or on any API level of 27 or below. For
            // example, on SDK 26 with a focused search bar the condition is still true.
            AnimatedVisibility(
                showContinueButton || Build.VERSION.SDK_INT <= 27,
                enter = fadeIn(
                    animationSpec = tween(
                        durationMillis = 100,
                        delayMillis = 0,
                        easing = FastOutSlowInEasing,
                    ),
                ),
                exit = fadeOut(
                    animationSpec = tween(
                        durationMillis = 100,
                        delayMillis = 0,
                        easing = FastOutSlowInEasing,
                    ),
                ),
            ) {
                // Stays disabled until uiState.isTeamSelected is true.
                LargeButton(
                    title = stringResource(R.string.h),
                    paddingValues = PaddingValues(16.dp),
                    enabled = uiState.isTeamSelected,
                    onClick = { onIntent(ChooseFavoriteTeamIntent.OnContinueClicked) },
                )
            }
        }
    }
}
