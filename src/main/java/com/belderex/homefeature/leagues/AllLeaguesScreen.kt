/*
 * LeaguesScreen only forwards to AllLeaguesScreen with its default arguments. AllLeaguesScreen
 * reads its lists from LeaguesViewModel as lifecycle-aware state and reloads the config once when
 * it enters composition. It draws one LazyColumn row per LeagueListItem and picks the composable
 * by the item's type. Drags, expand toggles and favourite taps go back to the view model, and
 * navigation goes through the NavController. The favourites section is reordered in two steps:
 * moveFavorites runs while dragging and reorderFavorites runs when the drag ends.
 */
package com.belderex.homefeature.leagues

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.belderex.core.R
import com.belderex.core.intOrNegativeOne
import com.belderex.homefeature.leagues.ui.CompetitionToggleDialog
import com.belderex.homefeature.leagues.ui.components.FavoriteSection
import com.belderex.homefeature.leagues.ui.components.FavoritesHeader
import com.belderex.homefeature.leagues.ui.components.LeagueGroupItem
import com.belderex.homefeature.leagues.ui.components.LeaguesCompositionProvider
import com.belderex.homefeature.leagues.ui.components.OtherLeaguesHeader
import com.belderex.homefeature.leagues.ui.components.TopLeaguesSection
import com.belderex.homefeature.leagues.ui.model.LeagueListItem
import com.belderex.homefeature.viewmodels.LeaguesViewModel
import com.belderex.navigation.ScreenRoutes
import com.belderex.navigation.ScreenRoutes.Companion.navigateToCompetition
import com.belderex.ui.AnimatedItem
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.composition_locals.LocalNavigationController
import com.cyreza.core.ui.components.title.LargeTitle

/**
 * The Leagues tab: the bottom bar's "leagues" route shows the list of all leagues.
 */
@Composable
fun LeaguesScreen() {
    // With the defaults, the view model comes from Hilt and the NavController comes from
    // LocalNavigationController.
    AllLeaguesScreen()
}

/**
 * Favourites (reorderable), top leagues and the other leagues grouped by association, in the order
 * LeaguesViewModel.listItemsFlow gives.
 */
@Composable
fun AllLeaguesScreen(
    model: LeaguesViewModel = hiltViewModel(),
    controller: NavController = LocalNavigationController.current.navController,
) {
    // Each flow is collected only while the lifecycle is at least STARTED, and a new value
    // recomposes the screen.
    val listItems by model.listItemsFlow.collectAsStateWithLifecycle()
    val favorites by model.favoritesFlow.collectAsStateWithLifecycle()
    val topCompetitions by model.topCompetitionsFlow.collectAsStateWithLifecycle()
    val expandedAssociations by model.expandedAssociationsFlow.collectAsStateWithLifecycle()
    val leaguesState by model.leaguesState.collectAsStateWithLifecycle()
    // When leaguesState holds no data, the group rows get an empty favourites list instead of
    // null.
    val favoriteCompetitions = leaguesState.data ?: emptyList()
    val context = LocalContext.current
    // The same list state drives the LazyColumn and is handed to LeaguesCompositionProvider, and
    // it survives recomposition.
    val listState = rememberLazyListState()
    // Section heights are this row height times the item count; for example, 3 favourites give 192
    // dp.
    val rowHeight = 64.dp

    // Config may be stale when the tab opens; a reload feeds the lists above.
    LaunchedEffect(Unit) {
        // Using Unit as the key means the effect runs once each time the screen enters
        // composition, not on every recomposition.
        model.refreshConfig()
    }

    // Asks whether notifications should follow a competition that was just (un)favourited.
    CompetitionToggleDialog(model, controller)

    LeaguesCompositionProvider(screenName = "all_competitions", lazyListState = listState) {
        Scaffold(
            topBar = {
                CyreZaAppBar(
                    navController = controller,
                    title = stringResource(R.string.bottomMenuLeagues),
                )
            }
        ) { padding ->
            LazyColumn(state = listState, modifier = Modifier.padding(padding)) {
                // Keys give rows a stable identity when the list changes, and two items with the
                // same key would make LazyColumn throw.
                items(listItems, key = { it.key }) { item ->
                    when (item) {
                        LeagueListItem.FavoritesHeader -> FavoritesHeader(model)
                        // Each favourite starts with a visible transition state. onDrag receives
                        // the new index first, while moveFavorites takes the old index first.
                        LeagueListItem.FavoritesSection -> FavoriteSection(
                            list = favorites.map { AnimatedItem(MutableTransitionState(true), it) },
                            height = rowHeight * favorites.size,
                            onDrag = { newIndex, oldIndex ->
                                model.moveFavorites(oldIndex, newIndex)
                                true
                            },
                            onDragFinished = { model.reorderFavorites() },
                        )
                        LeagueListItem.TopLeaguesHeader -> LargeTitle(title = stringResource(R.string.top_leagues))
                        // Here the height is passed as a plain number, so 5 leagues give 320.
                        LeagueListItem.TopLeaguesSection -> TopLeaguesSection(
                            list = topCompetitions.map { AnimatedItem(MutableTransitionState(true), it) },
                            height = rowHeight.value * topCompetitions.size,
                        )
                        // allAssociationsExpanded() is an ordinary call, evaluated again each time
                        // this row composes.
                        LeagueListItem.OtherLeaguesHeader -> OtherLeaguesHeader(
                            isExpanded = model.allAssociationsExpanded(),
                            onClick = { model.toggleAllAssociations() },
                        )
                        is LeagueListItem.OtherLeaguesGroup -> {
                            val associationId = item.associationGroup.association.id.intOrNegativeOne()
                            // The stored choice wins over the default. With expandedAssociations
                            // {12=false}, association 12 stays collapsed even if initiallyExpanded
                            // is true, while an id with no entry falls back to initiallyExpanded.
                            LeagueGroupItem(
                                associationGroup = item.associationGroup,
                                initiallyExpanded = item.initiallyExpanded,
                                expanded = expandedAssociations[associationId] ?: item.initiallyExpanded,
                                onToggleExpanded = { model.toggleAssociationExpanded(it) },
                                onNavigateToNotifications = {
                                    controller.navigate(ScreenRoutes.competitionNotificationsRoute(it))
                                },
                                onNavigateToCompetition = { id, name ->
                                    // Negative ids promote the sister app instead.
                                    controller.navigateToCompetition(context, model.remoteConfigService, id, name)
                                },
                                onToggleFavorite = { model.changeFavorite(it) },
                                favoriteCompetitions = favoriteCompetitions,
                            )
                        }
                    }
                }
            }
        }
    }
}
