/*
 * Shows one competition as a row that expands downward when `visible` turns true and shrinks
 * upward when it turns false, using the shared spring spec. The row sits inside a swipe container:
 * swiping from the start opens the competition's notification route, and swiping from the end
 * calls the view model's changeFavorite with the item. Tapping the row sets the analytics origin
 * and then navigates to the competition screen. A divider is drawn under each row except the one
 * whose index equals lastIndex.
 */
package com.belderex.homefeature.leagues.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.belderex.core.models.coredata.Competition
import com.belderex.homefeature.R
import com.belderex.homefeature.viewmodels.LeaguesViewModel
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.basics.SwipeContainer
import com.belderex.ui.composition_locals.getLocalNavigationController
import com.belderex.ui.springSpec
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.components.WithinBounds
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * The navigation controller comes from a composition local and the view model from Hilt by
 * default, so callers only supply position, item and visibility.
 */
@Composable
fun TopLeagueItem(
    index: Int,
    item: Competition,
    visible: Boolean,
    lastIndex:Int,
    controller: NavController = getLocalNavigationController().current.navController,
    model : LeaguesViewModel = hiltViewModel()
) {
    AnimatedVisibility(
        visible,
        enter = expandVertically(springSpec(), Alignment.Top),
        exit = shrinkVertically(springSpec(), Alignment.Top)
    ) {
        // The height is capped at 64 dp, which matches the card height set below.
        WithinBounds(maxHeight = 64.dp) {
            val colors = CyreZaTheme.colors
            // Competitions without team settings pass -1 in place of the settings icon. The start
            // colour is one of two fixed greys, chosen by whether the theme is light.
            SwipeContainer(
                startAction = {
                    controller.navigate(
                        ScreenRoutes.competitionNotificationsRoute(item.id)
                    )
                },
                endAction = {model
                    .changeFavorite(item)},
                startIcon = if(item.hasTeamSettings) R.drawable.ic_settings else -1,
                endIcon = R.drawable.ic_swipe_left,
                startColor = Color(if (!colors.isLight) 0xFF9E9E9E else 0xFF737475),
                endColor = colors.errorColor,
                endOverlayColor = colors.onPrimary,
            ) {
                SquareCard(Modifier
                    .fillMaxWidth()
                    .height(64.dp)) {
                    LeagueCompetition(
                        competition = item,
                        isFavoriteHidden = false,
                        isFavorite = false,
                        onClick = { competitionId, competitionName ->
                             model.analytics.previousOrigin = "all_competitions"
                             with(ScreenRoutes) {
                               // The `with` block brings ScreenRoutes into scope so its
                               // navigateToCompetition can be called on the controller.
                               controller
                            .navigateToCompetition(
                                controller.context,
                                model.remoteConfigService,
                                competitionId, competitionName
                            )
                             }
                        }
                    )
                 // With three rows, lastIndex is 2, so rows 0 and 1 get a divider and row 2 does
                 // not.
                 if(index!==lastIndex){
                     Divider(Modifier.align(Alignment.BottomCenter))}
                }

            }
        }
    }
}
