/*
 * Registers the bottom-navigation destinations on a NavGraphBuilder: the home graph via
 * addHomeGraph, then the news, leagues and settings screens, each bound to its route with
 * addCustomComposable.
 */
package com.belderex.nav.graph

import androidx.navigation.NavGraphBuilder
import com.belderex.core.navigation.addCustomComposable
import com.belderex.feature.home.ui.addHomeGraph
import com.belderex.homefeature.leagues.LeaguesScreen
import com.belderex.newsfeature.ui.NewsScreen
import com.belderex.homefeature.settings.SettingsScreen
import com.belderex.nav.BottomNavTab

internal fun NavGraphBuilder.addBottomNavScreens() {
    addHomeGraph()
    // News uses a literal route string, while leagues and settings take their routes from
    // BottomNavTab.
    addCustomComposable("news", content = { NewsScreen() })
    addCustomComposable(
        route = BottomNavTab.Leagues.route,
        content = { LeaguesScreen() },
    )
    addCustomComposable(
        route = BottomNavTab.Settings.route,
        content = { SettingsScreen() },
    )
}
