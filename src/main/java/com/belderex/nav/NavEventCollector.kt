package com.belderex.nav

import android.content.Context
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import com.belderex.CyreZaActivityViewModel
import com.belderex.competitionfeature.ui.navigation.navigateToCompetition
import com.belderex.core.navigation.navigateWithStackLimit
import com.belderex.core.navigation.openUrl
import com.belderex.core.universalist.OpenCompetition
import com.belderex.core.universalist.OpenCupFinalScreen
import com.belderex.core.universalist.OpenCupGroupScreen
import com.belderex.core.universalist.OpenLeaguesScreen
import com.belderex.core.universalist.OpenLink
import com.belderex.core.universalist.OpenMatchDetails
import com.belderex.core.universalist.OpenNewsArticle
import com.belderex.core.universalist.OpenNewsCategory
import com.belderex.core.universalist.OpenNotificationCategories
import com.belderex.core.universalist.OpenPlayerProfile
import com.belderex.core.universalist.OpenRoundsPicker
import com.belderex.core.universalist.OpenTeamSeasonalScreen
import com.belderex.matchdetails.ui.navigation.navigateToMatchDetails
import com.belderex.navigation.ScreenRoutes
import com.belderex.newsfeature.ui.navigation.navigateToNewsCategory
import com.belderex.newsfeature.ui.navigation.navigateToNewsScreen
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles pairs of navigation event and screen name coming from the UI manager. Depth, theme flag
 * and context are fixed at construction and do not follow later changes.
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
        val (navEvent, router) = event
        // The screen name is tracked before, and independently of, the event. A pair with a null
        // event still records a screen view.
        router?.let(viewModel.analytics::trackScreen)
        // A null event returns here and skips the navigate(null) call at the end.
        if (navEvent == null) return
        // Event types not listed here fall through without navigating, but still reach
        // navigate(null).
        when (navEvent) {
            is OpenCompetition -> navigateToCompetition(
                navController = navController,
                application = viewModel.application,
                remoteConfigService = viewModel.remoteConfigService,
                competitionGuid = navEvent.competitionGuid,
            )

            is OpenMatchDetails -> navigateToMatchDetails(
                navController = navController,
                forMatchGuid = navEvent.matchGuid,
                navigationStackDepth = navigationStackDepth,
            )

            is OpenNewsArticle -> navigateToNewsScreen(
                navController = navController,
                contentEntityGuid = navEvent.contentEntityGuid,
                navigationStackDepth = navigationStackDepth,
            )

            is OpenNewsCategory -> navigateToNewsCategory(
                navController = navController,
                contentCategoryId = navEvent.contentCategoryId,
                contentCategory = navEvent.contentCategory,
                navigationStackDepth = navigationStackDepth,
            )

            is OpenLeaguesScreen -> {
                navController.navigateWithStackLimit("leagues", navigationStackDepth) {
                    // Pops everything up to and including the start destination. The `!!` throws
                    // if the start destination has no route, and nothing in this branch catches
                    // it.
                    popUpTo(navController.graph.findStartDestination().route!!) {
                        inclusive = true
                    }
                    restoreState = true
                    launchSingleTop = false
                }
            }

            is OpenCupFinalScreen -> {
                navController.navigateWithStackLimit(
                    ScreenRoutes.cupFinalRoute(
                        competitionId = navEvent.competitionId,
                        competitionName = navEvent.competitionName,
                    ),
                    navigationStackDepth,
                )
            }

            is OpenCupGroupScreen -> {
                navController.navigateWithStackLimit(
                    ScreenRoutes.cupGroupRoute(
                        competitionId = navEvent.competitionId,
                        groupName = navEvent.groupName,
                    ),
                    navigationStackDepth,
                )
            }

            is OpenRoundsPicker -> {
                // Rounds and notification categories use plain navigate, so they bypass the
                // stack-depth limit that the other routes apply.
                navController.navigate("rounds") {
                    launchSingleTop = true
                }
            }

            is OpenNotificationCategories -> {
                // Without launchSingleTop, repeated events push this screen again each time.
                navController.navigate("settings/notificationCategories")
            }

            is OpenPlayerProfile -> {
                // Opens the profile without going through the nav controller. The theme flag is
                // the one captured at construction.
                viewModel.openPlayerProfileUseCase.openPlayerProfile(
                    playerId = navEvent.playerId,
                    providerPlayerId = navEvent.providerPlayerId,
                    playerName = navEvent.playerName,
                    darkThemeActive = darkThemeActive,
                    context = context,
                )
            }

            is OpenTeamSeasonalScreen -> {
                navController.navigateWithStackLimit(
                    ScreenRoutes.seasonRoute(
                        teamName = navEvent.teamName,
                        teamGuid = navEvent.teamGuid,
                    ),
                    navigationStackDepth,
                )
            }

            is OpenLink -> navController.openUrl(url = navEvent.url)

            is String -> {
                // Only raw route strings are guarded. An invalid route is reported to Crashlytics
                // and collection continues, while an exception in any other branch propagates out
                // of emit.
                runCatching {
                    // This string is a command rather than a route.
                    if (navEvent == "pop_back_stack") {
                        navController.popBackStack()
                    } else {
                        navController.navigateWithStackLimit(navEvent, navigationStackDepth) {
                            launchSingleTop = true
                        }
                    }
                }.onFailure { throwable ->
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            }
        }
        // Runs after every non-null event, including a String route whose navigation failed.
        viewModel.uiManager.navigate(null)
    }

}
