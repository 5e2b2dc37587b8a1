/*
 * Turns navigation events from the activity view model's UI manager into NavHostController calls.
 * Each emitted pair carries an event object and an optional screen name. The name is stored as the
 * analytics origin; the event is then matched by type and routed to a feature navigation helper,
 * the player-profile use case, a URL opener, or a raw route string. Most destinations receive the
 * stack depth captured from composition. After a non-null event is handled, the collector emits
 * null back to the UI manager.
 */
package com.belderex.nav

import android.content.Context
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import com.belderex.CyreZaActivityViewModel
import com.belderex.competitionfeature.ui.navigation.navigateToCompetition
import com.belderex.core.navigation.navigateClearingStack
import com.belderex.core.navigation.openUrl
import com.cyreza.core.universallist.ui.model.OpenCompetition
import com.cyreza.core.universallist.ui.model.OpenCupFinalScreen
import com.cyreza.core.universallist.ui.model.OpenCupGroupScreen
import com.cyreza.core.universallist.ui.model.OpenLeaguesScreen
import com.cyreza.core.universallist.ui.model.OpenLink
import com.cyreza.core.universallist.ui.model.OpenMatchDetails
import com.cyreza.core.universallist.ui.model.OpenNewsArticle
import com.cyreza.core.universallist.ui.model.OpenNewsCategory
import com.cyreza.core.universallist.ui.model.OpenNotificationCategories
import com.belderex.core.universalist.OpenPlayerProfile
import com.cyreza.core.universallist.ui.model.OpenRoundsPicker
import com.belderex.core.universalist.OpenTeamSeasonalScreen
import com.belderex.matchdetails.ui.navigation.navigateToMatchDetails
import com.belderex.navigation.ScreenRoutes
import com.belderex.newsfeature.ui.navigation.navigateToNewsCategory
import com.belderex.newsfeature.ui.navigation.navigateToNewsScreen
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * All values are fixed at construction, so dark mode and stack depth do not follow later changes
 * while this instance is collecting.
 */
internal class NavEventCollector(
    private val navController: NavHostController,
    private val viewModel: CyreZaActivityViewModel,
    private val navigationStackDepth: Int,
    private val darkThemeActive: Boolean,
    private val context: Context,
    private val scope: CoroutineScope,
) : FlowCollector<Pair<Any?, String?>> {

    override suspend fun emit(value: Pair<Any?, String?>) {
        handleNavEvent(value)
    }

    private suspend fun handleNavEvent(event: Pair<Any?, String?>) {
        val (navEvent, screenName) = event
        // The origin is updated even when the event is null, so a screen name on its own changes
        // analytics without navigating.
        screenName?.let { viewModel.analytics.previousOrigin = it }
        // This early return also skips the reset at the end of the method.
        if (navEvent == null) return
        // Event types not listed here fall through without navigating but still reach the reset
        // below.
        when (navEvent) {
            is OpenCompetition -> navController.navigateToCompetition(
                context = context,
                remoteConfigService = viewModel.remoteConfigService,
                competitionNavModel = navEvent.navModel,
            )

            is OpenMatchDetails -> navController.navigateToMatchDetails(
                matchDetailsNavModel = navEvent.navModel,
                maxStackLimit = navigationStackDepth,
            )

            is OpenNewsArticle -> navController.navigateToNewsScreen(
                newsNavModel = navEvent.navModel,
                maxStackLimit = navigationStackDepth,
            )

            is OpenNewsCategory -> navController.navigateToNewsCategory(
                categoryId = navEvent.id,
                categoryName = navEvent.title,
                maxStackLimit = navigationStackDepth,
            )

            is OpenLeaguesScreen -> {
                // popUpTo the start destination with inclusive empties the back stack including
                // Home. restoreState then brings back any state saved for leagues. Because
                // launchSingleTop is false, a new entry is pushed even when leagues is already on
                // top.
                navController.navigateClearingStack("leagues", navigationStackDepth) {
                    popUpTo(navController.graph.findStartDestination().route!!) {
                        inclusive = true
                    }
                    restoreState = true
                    launchSingleTop = false
                }
            }

            is OpenCupFinalScreen -> {
                navController.navigateClearingStack(
                    ScreenRoutes.cupFinalRoute(
                        initialRound = navEvent.roundOrder,
                        initialRoundText = navEvent.roundName,
                    ),
                    navigationStackDepth,
                )
            }

            is OpenCupGroupScreen -> {
                navController.navigateClearingStack(
                    ScreenRoutes.cupGroupRoute(
                        title = navEvent.title,
                        group = navEvent.group,
                    ),
                    navigationStackDepth,
                )
            }

            is OpenRoundsPicker -> {
                // Emitting this again while rounds is on top reuses that entry instead of stacking
                // a second picker.
                navController.navigate("rounds") {
                    launchSingleTop = true
                }
            }

            is OpenNotificationCategories -> {
                navController.navigate("settings/notificationCategories")
            }

            is OpenPlayerProfile -> {
                // The profile opens through the use case rather than navController. isDarkMode is
                // the value captured when this collector was built.
                viewModel.openPlayerProfileUseCase.openPlayerProfile(
                    playerId = navEvent.playerId,
                    providerPlayerId = navEvent.providerPlayerId,
                    screen = navEvent.screenName,
                    isDarkMode = darkThemeActive,
                    context = context,
                )
            }

            is OpenTeamSeasonalScreen -> {
                navController.navigateClearingStack(
                    ScreenRoutes.seasonRoute(
                        teamName = navEvent.teamName,
                        teamGuid = navEvent.teamGuid,
                    ),
                    navigationStackDepth,
                )
            }

            is OpenLink -> navController.openUrl(url = navEvent.url)

            is String -> {
                // Only this branch guards against failures. A throw from popBackStack or
                // navigateClearingStack, such as a route missing from the graph, is recorded in
                // Crashlytics instead of ending the collection.
                runCatching {
                    // The literal pop_back_stack is a command, not a route. Any other string is
                    // navigated to as a route, including the host's choose_favorite_team sheet.
                    if (navEvent == "pop_back_stack") {
                        navController.popBackStack()
                    } else {
                        navController.navigateClearingStack(navEvent, navigationStackDepth) {
                            launchSingleTop = true
                        }
                    }
                }.onFailure { throwable ->
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            }
        }
        // This runs after every non-null event, whether matched or not, but only when the branch
        // above returned without throwing.
        viewModel.uiManager.navigate(null)
    }

}
