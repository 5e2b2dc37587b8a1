/*
 * Builds the app's single navigation graph and connects two inputs to it: pending notification or
 * deeplink data from the activity view model, checked on every resume, and a stream of navigation
 * events from the view model's UI manager. The tablet flag, dark mode and stack depth are read
 * during composition. They are passed into the feature graph builders and the event collector. The
 * route table is assembled by feature extension functions called inside the NavHost builder, plus
 * one bottom sheet declared here.
 */
package com.belderex.nav

import android.content.Context
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.belderex.CyreZaActivityViewModel
import com.belderex.core.composition_locals.localNavigationStackDepth
import com.belderex.nav.graph.addBottomNavScreens
import com.belderex.nav.graph.addCompetitionScreens
import com.belderex.nav.graph.addCupOnlyScreens
import com.belderex.nav.graph.addMatchDestinations
import com.belderex.nav.graph.addNewsDestinations
import com.belderex.nav.graph.addPlayerScreens
import com.belderex.nav.graph.addSettingsScreens
import com.belderex.navigation.navigateToDeeplink
import com.belderex.notifications.NotificationNavigator
import com.belderex.ui.basics.ComposeLifecycle
import com.cyreza.choosefavoriteteam.ui.ChooseFavoriteTeamModal
import com.ironsource.sdk.mediation.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Top-Level NavHost.
 *
 * Verantwortlichkeiten:
 * - Tablet-Detection (`isTablet`)
 * - Dark/Light-Mode-Ableitung (für das Öffnen von Spielerprofilen)
 * - handleNavigationRequest (Notifications + Deeplinks) — läuft bei jedem onResume, also auch nach onNewIntent
 * - NavEvents aus `uiManager.navigation` verarbeiten — delegiert an [NavEventCollector]
 * - NavigationStackDepth aus dem CompositionLocal lesen
 * - Alle Feature-NavGraph-Extensions als `NavGraphBuilder`-Bausteine einbinden
 *
 * Die Start-Destination ist immer Home.
 */
@Composable
fun CyreZaNavHost(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    viewModel: CyreZaActivityViewModel = hiltViewModel(),
) {
    // These values are read here because the resume callback and the event collector run outside
    // composition and cannot read composition locals themselves.
    val context = LocalContext.current
    val isTablet = booleanResource(id = R.bool.isTablet)
    val cyreZaColors = CyreZaTheme.colors
    val darkThemeActive = cyreZaColors.isDarkMode
    // This depth becomes the maxStackLimit that NavEventCollector hands to most feature navigation
    // helpers.
    val navigationStackDepth = localNavigationStackDepth.current

    // Notifications + Deeplinks beim Start und nach jedem onNewIntent (dem stets ein onResume folgt) verarbeiten.
    ComposeLifecycle(
        onResume = {
            handleNavigationRequest(
                viewModel = viewModel,
                context = context,
                navController = navController,
            )
        }
    )

    // NavEvents aus dem UIManager verarbeiten.
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect launches only once. The collector therefore keeps the stack
        // depth and dark-mode value from that first launch, and `this` hands it the effect's
        // coroutine scope, which is cancelled when CyreZaNavHost leaves composition.
        viewModel.uiManager.navigation.collect(
            NavEventCollector(
                navController,
                viewModel,
                navigationStackDepth,
                darkThemeActive,
                context,
                this,
            )
        )
    }

    // Transitions are disabled in both directions, so route changes swap content instantly. Home
    // as start destination is what NavEventCollector's leagues case pops inclusively.
    NavHost(
        navController = navController,
        startDestination = BottomNavTab.Home.route,
        modifier = modifier,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        // ----- Bottom-Tab-Screens -----
        addBottomNavScreens()

        // ----- Settings -----
        addSettingsScreens(
            navController = navController,
            fullscreenDialogs = isTablet,
        )

        // ----- Competition -----
        addCompetitionScreens(
            navController = navController,
            isTablet = isTablet,
        )

        // ----- News -----
        addNewsDestinations()

        // ----- Match -----
        addMatchDestinations()

        // ----- Player -----
        addPlayerScreens(
            remoteConfigService = viewModel.remoteConfigService,
            environmentProfile = viewModel.environmentProfile,
        )

        // ----- Cup-Only -----
        addCupOnlyScreens()

        // ----- Andere Einstiegspunkte -----
        bottomSheet("choose_favorite_team") {
            // This sheet can be opened by emitting the plain string choose_favorite_team, which
            // NavEventCollector treats as a route.
            ChooseFavoriteTeamModal()
        }
    }
}

/**
 * A pending notification takes precedence over a deeplink. When both are set, only the
 * notification is opened on this resume, and the deeplink is left for a later pass.
 */
private fun handleNavigationRequest(
    viewModel: CyreZaActivityViewModel,
    context: Context,
    navController: NavHostController,
) {
    if (viewModel.notificationData.isNotBlank()) {
        viewModel.notificationNavigator.openNotification(
            context = context,
            navController = navController,
            dataJson = viewModel.notificationData,
        )
        // The state is cleared only after openNotification returns. The deeplink branch below
        // calls resetState instead.
        viewModel.clearState()
    } else {
        viewModel.deeplinkData?.let { deeplink ->
            navController.navigateToDeeplink(deeplink, analytics = viewModel.analytics)
            viewModel.resetState()
        }
    }
}
