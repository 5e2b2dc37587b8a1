/*
 * Connects the chrome navigator to Compose navigation. One helper builds a remembered navigator
 * from services exposed by a Hilt view model. The other adds routes handled by that navigator to a
 * graph. The navigator must be added to the controller's navigatorProvider before the graph is
 * built.
 */
@file:JvmName("ChromeCustomTabsNavigatorKt")

package com.belderex.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.get

fun NavGraphBuilder.addChromeDestination(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList()
) {
    // The provider lookup throws if no ChromeCustomTabsNavigator has been registered yet.
    val destination = ChromeCustomTabsNavigator.Destination(provider[ChromeCustomTabsNavigator::class]).apply {
        this.route = route
        arguments.forEach { argument ->
            this.addArgument(argument.name, argument.argument)
        }
        deepLinks.forEach { deepLink ->
            this.addDeepLink(deepLink)
        }
    }
    this.addDestination(destination)
}

@Composable
fun rememberChromeNavigator(navController: NavController): ChromeCustomTabsNavigator {
    val context = LocalContext.current

    val hiltViewModel = hiltViewModel<ChromeTabViewModel>()

    val scope = rememberCoroutineScope()

    // remember has no keys, so the navigator keeps the first context, scope and navController it
    // saw for as long as it stays in composition.
    val navigator = remember {
        ChromeCustomTabsNavigator(
            context = context,
            scope = scope,
            navController = navController,
            analytics = hiltViewModel.analytics,
            adjustService = hiltViewModel.adjustService,
            chromeSessionProvider = hiltViewModel.chromeSessionProvider,
            sourcePointConsentManager = hiltViewModel.sourcePointConsentManager,
            videoOverlayChannel = hiltViewModel.videoOverlayChannel,
            premiumManager = hiltViewModel.premiumManager,
            remoteConfigHelper = hiltViewModel.remoteConfigHelper,
            areAdsAllowedUseCase = hiltViewModel.areAdsAllowedUseCase
        )
    }

    return navigator
}
