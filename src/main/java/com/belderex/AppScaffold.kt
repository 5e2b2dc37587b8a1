/*
 * Builds the app's root Compose tree: it creates the navigation controller, registers the chrome
 * and bottom-sheet navigators on it, and creates one instance of each UI controller for as long as
 * the composable stays in composition. Those controllers, a density with rescaled font size, and
 * the computed horizontal padding are handed to all descendants through CompositionLocalProvider.
 * The content is layered in a Box: the sheet layout with the scaffold, nav host and onboarding
 * sits at the bottom, then overlays, debug views, the black scrim and dialogs. Effects link
 * view-model flows to navigation, snackbars and the premium result dialog, and a destination
 * listener clears the snackbar and animations on each navigation.
 */
@file:OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)

package com.belderex

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import com.belderex.core.composition_locals.localNavigationStackDepth
import com.belderex.core.models.PremiumResponse
import com.belderex.debugmenu.AdsDebugView
import com.belderex.homefeature.settings.support.showConfirmationDialog
import com.belderex.nav.CyreZaBottomNavigation
import com.belderex.nav.CyreZaNavHost
import com.belderex.nav.rememberChromeNavigator
import com.belderex.navigation.ScreenRoutes
import com.belderex.newsfeature.ui.video.NewsVideoController
import com.belderex.notifications.InAppNotification
import com.belderex.onboarding.OnboardingScaffold
import com.belderex.onboarding.OnboardingViewModel
import com.belderex.ui.AnalyticsDebugView
import com.belderex.ui.AnimationOverlay
import com.belderex.ui.AnimationOverlayController
import com.belderex.ui.FrameRateCounter
import com.belderex.ui.LoadingScreen
import com.belderex.ui.LocalOverlayController
import com.belderex.ui.LocalScrollToTopHandler
import com.belderex.ui.ScrollToTopHandler
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.basics.CyreZaSnackbar
import com.belderex.ui.composition_locals.BackgroundScrimController
import com.belderex.ui.composition_locals.LocalAppNavigationController
import com.belderex.ui.composition_locals.LocalBackgroundScrim
import com.belderex.ui.composition_locals.LocalDpFlow
import com.belderex.ui.composition_locals.LocalHorizontalPadding
import com.belderex.ui.composition_locals.NavigationController
import com.belderex.ui.composition_locals.LocalSnackbarController
import com.belderex.ui.composition_locals.LocalTooltipPosition
import com.belderex.ui.composition_locals.SnackbarController
import com.belderex.ui.composition_locals.TooltipPositions
import com.belderex.ui.navigation.CyreZaDialog
import com.belderex.ui.navigation.rememberBottomSheetNavigator
import com.belderex.ui.popup.UniversalPopupDialog
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

@Composable
fun AppScaffold(
    viewModel: CyreZaActivityViewModel
) {
    // The navigators below are remembered per composition, so the same instances are registered on
    // the same controller on every recomposition.
    val navController = rememberNavController()
    val sheetNavigator = rememberBottomSheetNavigator()
    val chromeNavigator = rememberChromeNavigator(navController)
    // Both navigators are registered on the provider before CyreZaNavHost builds its graph, so
    // destinations of those types can be resolved.
    navController.navigatorProvider.addNavigator(chromeNavigator)
    navController.navigatorProvider.addNavigator(sheetNavigator)
    val snackbarController = remember { SnackbarController() }
    val backgroundScrim = remember { BackgroundScrimController() }
    // The navigation controller is bound to navController once, so composables that read
    // LocalAppNavigationController drive this same back stack.
    val navigationController = remember { NavigationController().withNavController(navController) }
    val overlayController = remember { AnimationOverlayController() }
    val scrollToTopHandler = remember { ScrollToTopHandler() }
    val tooltipPositions = remember { TooltipPositions() }
    // Starts at 0.dp and is shared through LocalDpFlow; descendants that get the flow can update
    // the value all others read.
    val globalFooterAdHeight = remember { MutableStateFlow(0.dp) }

    // The constant key launches this effect once when AppScaffold enters composition, so the
    // listener is added once rather than on each recomposition.
    LaunchedEffect("init") {
        navController.addOnDestinationChangedListener { _, _, _ ->
            snackbarController.hide()
            overlayController.clearAnimations() // Clear animations on navigation
        }
    }

    LaunchedEffect(Unit) {
        // collectLatest drops a route still being handled when a newer one arrives; blank routes
        // are ignored, and launchSingleTop stops a route from stacking a second copy when it is
        // already on top.
        viewModel.consentManager.routeRequests.collectLatest { route ->
            if (route.isNotBlank()) {
                navController.navigate(ScreenRoutes.resolve(route)) {
                    launchSingleTop = true
                }
            }
        }
    }

    // SCREENSIZE ADJUST
    val density = LocalDensity.current
    val adjustmentThreshold = 1.35f                     // set it to density.fontScale to disable adj
    val densityBaseValue = 1.0f;    val fontScaleMultiplier = 0.3f
    // Above the threshold, only 30% of the font scale's excess over 1.0 is kept: a system
    // fontScale of 1.5 becomes (1.5 - 1.0) * 0.3 + 1.0 = 1.15. At or below 1.35 the scale passes
    // through unchanged.
    val fontScale = if (density.fontScale > adjustmentThreshold) {
        (density.fontScale - densityBaseValue) * fontScaleMultiplier + densityBaseValue
    } else { density.fontScale }
    // The kept font scale also multiplies the pixel density, so with density 2.75 and fontScale
    // 1.15 one dp becomes about 3.16 px, and layouts shrink in dp along with the text.
    val adjustedDensity = density.density * fontScale
    Timber.tag("DENSITY").d(" ${density.fontScale}" +
            "  || density: ${density.density} x $fontScale " +
            "=> $adjustedDensity")
    // Keyed on both values, so a new Density is created only when the adjusted numbers change and
    // not on every recomposition.
    val adjustedDensityObject = remember(adjustedDensity, fontScale) { Density(adjustedDensity, fontScale) }
    val context = LocalContext.current
    // Screen width in dp is measured with the adjusted density, so the padding below is based on
    // the same dp unit the content is laid out in.
    val screenWidth = with(adjustedDensityObject) { context.resources.displayMetrics.widthPixels.toDp() }
    val environmentProfile = viewModel.debugEnvProfileColorLiveData.observeAsState("")
    // The theme starts as null until the flow emits, and CyreZaTheme gets that null on first
    // composition.
    val cyreZaTheme = viewModel.themeFlow.collectAsStateWithLifecycle(initialValue = null).value

    val theme = viewModel.darkModeLiveData
    // The stored preference maps 1 to light and 2 to dark; any other value, including the -1 shown
    // before the LiveData delivers, follows the system setting.
    val darkTheme = when (theme.observeAsState(initial = -1).value) {
        1 -> false
        2 -> true
        else -> isSystemInDarkTheme()
    }

    val contentMaxWidth = 560.dp
    // Screens narrower than 560dp get no padding; wider ones centre a 560dp column, with at least
    // 16dp per side. For 800dp: (800 - 560) / 2 = 120dp. For 580dp: 10dp is raised to 16dp.
    val horizontalPadding = remember(screenWidth) {
        derivedStateOf { if (screenWidth < contentMaxWidth) { 0.dp } else { maxOf((screenWidth - contentMaxWidth) / 2, 16.dp) } }
    }
    // The loading flag is collected only while the lifecycle is at least started, and is shown by
    // LoadingScreen over the nav host.
    val isLoading = viewModel.uiManager.loading.collectAsStateWithLifecycle()

    // Handle back press
    BackHandler(enabled = sheetNavigator.navigatorSheetState.isVisible, onBack = {
        viewModel.analytics.logEvent("go_back")
        navController.popBackStack()
    })

    CyreZaTheme(
        darkTheme,
        environmentProfile.value,
        cyreZaTheme
    ) {
        // Everything inside reads the adjusted density, so dp and sp values in child composables
        // use the rescaled font size.
        CompositionLocalProvider(
            LocalDensity provides adjustedDensityObject,
            LocalSnackbarController provides snackbarController,
            LocalAppNavigationController provides navigationController,
            LocalOverlayController provides overlayController,
            LocalScrollToTopHandler provides scrollToTopHandler,
            LocalHorizontalPadding provides horizontalPadding.value,
            LocalBackgroundScrim provides backgroundScrim,
            LocalTooltipPosition provides tooltipPositions,
            LocalDpFlow provides globalFooterAdHeight,
            localNavigationStackDepth provides viewModel.remoteConfigHelper.navigationStackDepth
        ) {

            // Main Scaffold content
            Box(modifier = Modifier
                .semantics { testTag = "app_scaffold"}
                .fillMaxSize()
            ) {

                // Wrapping the whole scaffold lets bottom-sheet destinations open above the bottom
                // bar and content; the transparent, zero-elevation sheet leaves the visible
                // surface to the sheet destination itself.
                ModalBottomSheetLayout(
                    bottomSheetNavigator = sheetNavigator,
                    sheetElevation = 0.dp,
                    sheetBackgroundColor = Color.Transparent,
                    scrimColor = CyreZaTheme.colors.scrim
                ) {
                    val backgroundColor = CyreZaTheme.colors.background
                    Scaffold(
                        bottomBar = {
                            CyreZaBottomNavigation(navController, viewModel)
                        },
                        backgroundColor = backgroundColor
                    ) { paddingValues ->
                        Box(
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxHeight()
                        ) {
                            // Children of this Box are drawn in order, so the snackbar sits over
                            // the nav host at the bottom, and the loading screen covers both.
                            CyreZaNavHost(navController, viewModel = viewModel)
                            CyreZaSnackbar(Modifier.align(Alignment.BottomCenter))
                            LoadingScreen(isLoading.value)
                        }
                        // Placed outside the padded Box, so it is not inset by the bottom bar
                        // padding.
                        NewsVideoController()
                    }
                    // Composed after the Scaffold in the same sheet content, so onboarding draws
                    // over the main screens.
                    OnboardingScaffold()
                }

                // These are composed after the sheet layout in the outer Box, so they draw above
                // all navigation content, including open sheets.
                AnimationOverlay()
                UniversalPopupDialog(viewModel.universalPopupManager)
                InAppNotification()
                AnalyticsDebugView()
                AdsDebugView()
                FrameRateCounter()

                // Background scrim implementation
                val isBackgroundScrimVisible = backgroundScrim.isVisible
                    .observeAsState(initial = false)


                // The full-screen black box comes after the overlays and debug views in the Box,
                // so it covers them while the scrim controller reports visible.
                if (isBackgroundScrimVisible.value) {
                    Box(
                        modifier = Modifier
                            .background(Color.Black)
                            .fillMaxSize()
                    )
                }

                // The lambda is remembered once and reads the premium manager flags each time it
                // is called, so it reflects their current values; when both flags are set only the
                // combined message is shown.
                val showForcePremiumSnackbar = remember<() -> Unit> {
                    {
                        if (viewModel.premiumManager.isForcePremium && viewModel.premiumManager.isForcePure) {
                            snackbarController.show(
                                "\u2b50\ufe0f Force premium & pure are enabled \u2b50\ufe0f"
                            )
                        } else if (viewModel.premiumManager.isForcePremium) {
                            snackbarController.show(
                                "\u2b50\ufe0f Force premium is enabled \u2b50\ufe0f"
                            )
                        } else if (viewModel.premiumManager.isForcePure) {
                            snackbarController.show(
                                "\u2b50\ufe0f Force pure is enabled \u2b50\ufe0f"
                            )
                        }
                    }
                }
                // Shows the message once on entry; the resume callback below repeats it each time
                // the screen resumes.
                LaunchedEffect("") {
                    showForcePremiumSnackbar()
                }
                ComposeLifecycle(onResume = showForcePremiumSnackbar)

                InAppUpdateManager(
                    viewModel,
                    snackbarController
                )


                // The last premium response is kept after dismissal, and only the separate flag
                // hides the dialog, so each new emission shows it again, even if it is the same as
                // before.
                var premiumMsg by remember { mutableStateOf<PremiumResponse?>(null) }
                var showPremiumMsg by remember { mutableStateOf(false) }
                LaunchedEffect(Unit) {
                    viewModel.fentenoManager.premiumResponseFlow.collect { progress ->
                        showPremiumMsg = true
                        premiumMsg = progress
                    }
                }
                // The dialog and its onboarding view model are composed only after the flow has
                // emitted at least once.
                premiumMsg?.let { msg ->
                    val onboardingVM: OnboardingViewModel = hiltViewModel()
                    CyreZaDialog(
                        showDialog = showPremiumMsg,
                        dismissRequest = { showPremiumMsg = false },
                        onDismiss = { showPremiumMsg = false },
                        title = stringResource(msg.title),
                        text = stringResource(msg.message),
                        confirmText = stringResource(R.string.ok),
                        onConfirm = {
                            when (msg) {
                                is PremiumResponse.Success -> {
                                    // Only a success result reports a purchase when the user
                                    // confirms; the other response types just close.
                                    onboardingVM.sendPurchaseState(true)
                                }
                                else -> {}
                            }
                        }
                    )
                }

                // The dialog state from uiManager decides the confirmation dialog's content; its
                // callback clears that state through dismissDialog.
                val data = viewModel.uiManager.dialogState.collectAsStateWithLifecycle()

                // Show confirmation dialog if visible
                showConfirmationDialog(data.value) {
                    viewModel.uiManager.dismissDialog()
                }

            }
        }
    }
}
