package com.belderex.nav.graph

import androidx.navigation.NavGraphBuilder
import com.belderex.core.RemoteConfigService
import com.belderex.nav.addChromeDestination
import com.belderex.navigation.ScreenRoutes

/**
 * Registers the player profile web page (ScreenRoutes.playerRoute, built from remote config for
 * the current environment profile) as a custom-tab destination.
 */
fun NavGraphBuilder.addPlayerScreens(
    remoteConfigService: RemoteConfigService,
    environmentProfile: String?,
) {
    addChromeDestination(route = ScreenRoutes.playerRoute(remoteConfigService, environmentProfile))
}
