/*
 * Holds three composable lambdas, each calling BottomBarTabs with a different tab list, Home's
 * route and an empty callback.
 */
package com.belderex.nav

import androidx.compose.runtime.Composable

public val `bottomBarTabsLambda-1`: @Composable () -> Unit = {
    BottomBarTabs(leaguesTabs, BottomNavTab.Home.route, {})
}

public val `bottomBarTabsLambda-2`: @Composable () -> Unit = {
    BottomBarTabs(alternateTabs, BottomNavTab.Home.route, {})
}

public val `bottomBarTabsLambda-3`: @Composable () -> Unit = {
    BottomBarTabs(mainTabs, BottomNavTab.Home.route, {})
}
