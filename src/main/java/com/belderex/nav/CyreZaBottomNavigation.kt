/*
 * Builds the bottom navigation bar with a banner ad that sits above or below the tabs, depending
 * on a visibility flag collected from the view model. The tab to highlight comes from the visible
 * back stack entries, or from the nearest tab route deeper in the back stack. Tapping another tab
 * navigates to it and pops up to the graph's start destination. Tapping the highlighted tab pops
 * back to that tab's own entry, and scrolls to top only when nothing was popped. The bar is padded
 * at the bottom by the larger of the platform navigation bar dimension and the system inset.
 */
package com.belderex.nav

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

import com.belderex.CyreZaActivityViewModel
import com.belderex.nav.bottombannerad.NewBottomBannerAd
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.LocalScrollToTopHandler
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

import kotlinx.coroutines.launch

@Composable
fun CyreZaBottomNavigation(
    navController: NavController,
    model: CyreZaActivityViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val scrollToTopHandler = LocalScrollToTopHandler.current
    val coroutineScope = rememberCoroutineScope()
    val systemBottomInsets = WindowInsets.navigationBars.asPaddingValues()
    // Remembered without keys, so the lambda keeps the context, density and insets captured in the
    // first composition.
    val navigationBarHeightDp = remember {
        derivedStateOf { navigationBarHeightDp(context, density, systemBottomInsets) }
    }
    // The flow is remembered so recompositions keep collecting the same flow. True places the ad
    // inside the tab box below the tabs; false places it above the shadowed box.
    val showBannerBelowNavigation = remember { model.showBannerBelowNavigationUseCase.getBannerVisibility() }.collectAsStateWithLifecycle()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (!showBannerBelowNavigation.value) {
            NewBottomBannerAd()
        }

        // Its children are drawn in order and aligned to the bottom, so the divider overlays the
        // bottom edge of the tab column inside the padded area.
        Box(
            modifier = Modifier
                .shadow(8.dp)
                .background(CyreZaTheme.colors.tabBackground)
                .padding(bottom = navigationBarHeightDp.value),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val bottomNavRoutes = remember {
                    model.navigationItems.map { it.bottomNavTab.route }
                }
                val visibleEntries = navController.visibleEntries.collectAsStateWithLifecycle()
                // Keyed on the visible entries, so a new derived state is built whenever that list
                // changes. Example: visible top is a details screen that is not a tab, and the
                // back stack is [start, home, search, details] with search a tab, so search is
                // highlighted. If no entry is a tab, the result is an empty string.
                val bottomNavCurrentRoute = remember(bottomNavRoutes, visibleEntries.value) {
                    derivedStateOf {
                        if (visibleEntries.value.isEmpty() ||
                            visibleEntries.value.last().destination.route !in bottomNavRoutes
                        ) {
                            navController.currentBackStack.value.lastOrNull { it.destination.route in bottomNavRoutes }?.destination?.route.orEmpty()
                        } else {
                            visibleEntries.value.last().destination.route.orEmpty()
                        }
                    }
                }

                // Every tap is logged, including taps on the already selected tab.
                BottomBarTabs(
                    navigationItems = model.navigationItems,
                    bottomBarCurrentRoute = bottomNavCurrentRoute.value,
                    onBottomNavItemClick = { bottomNavObject ->
                        model.analytics.logEvent("bottom_navigation")

                        if (bottomNavCurrentRoute.value != bottomNavObject.bottomNavTab.route) {
                            navController.navigate(
                                route = if (bottomNavObject.bottomNavTab == BottomNavTab.Today) {
                                    ScreenRoutes.todayRoute()
                                } else {
                                    bottomNavObject.bottomNavTab.route
                                }
                            ) {
                                navigateToStartDestination(navController)
                            }
                        } else {
                            // Pops to the tab's own entry and keeps it. Example: [home, home
                            // details] pops the details entry and returns true. It returns false
                            // when nothing was popped, for instance when home is already on top.
                            val hasPopBack = navController
                                .popBackStack(bottomNavObject.bottomNavTab.route, inclusive = false, saveState = false)

                            if (!hasPopBack) {
                                // Runs in the composition's scope, so it is cancelled when this
                                // composable leaves composition.
                                coroutineScope.launch {
                                    scrollToTopHandler.scrollToTop()
                                }
                            }
                        }
                    }
                )

                if (showBannerBelowNavigation.value) {
                    NewBottomBannerAd()
                }
            }

            Divider(
                color = CyreZaTheme.colors.onBackground.copy(alpha = 0.08f)
            )
        }
    }
}

/**
 * Pop up to the start destination of the graph to
 * avoid building up a large stack of destinations
 * on the back stack as users select items
 */
private fun NavOptionsBuilder.navigateToStartDestination(navController: NavController) {
    // The non-null assertion throws if the start destination has no route. Popped entries get
    // their state saved, but restoreState = false means it is not restored on the next navigation.
    popUpTo(
        navController.graph.findStartDestination().route!!
    ) {
        saveState = true
    }
    // Avoid multiple copies of the same destination when
    // reselecting the same item
    launchSingleTop = true
    // Do not restore the state of a previously selected item
    restoreState = false
}

private fun navigationBarHeightDp(
    context: Context,
    density: Density,
    systemBottomInsets: PaddingValues
): Dp {
    // If the dimension is not found, the identifier is 0, and getDimensionPixelSize then throws
    // Resources.NotFoundException.
    val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    val heightInPx = context.resources.getDimensionPixelSize(resourceId)
    return with(density) {
        // Example: 96 px at density 2 is 48 dp. With a 0 dp inset the result is 48 dp, and with a
        // 56 dp inset it is 56 dp.
        max(heightInPx.toDp(), systemBottomInsets.calculateBottomPadding())
    }
}
