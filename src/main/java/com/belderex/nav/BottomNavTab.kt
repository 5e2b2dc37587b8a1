/*
 * Defines the fixed set of bottom navigation tabs, each pairing a navigation route pattern with
 * the integer string resource id used for its title.
 */
package com.belderex.nav

import com.belderex.R

sealed class BottomNavTab(
    val route: String,
    val titleResource: Int,
) {
    /**
     * The route holds three query placeholders, so this tab can be opened with or without those
     * arguments set.
     */
    data object Tables : BottomNavTab(
        route = "tables?showGroups={showGroups}&showScorers={showScorers}&expandTables={expandTables}",
        titleResource = 2131951822
    )
    data object Leagues : BottomNavTab("leagues", R.string.bottomMenuLeagues)
    data object Today : BottomNavTab("today/{day}?live={live}",R.string.bottomMenuToday)
    data object News : BottomNavTab("news", R.string.bottomMenuNews)
    data object Settings : BottomNavTab("settings", R.string.bottomMenuSettings)
    data object Matches : BottomNavTab("matches", R.string.matches)
    data object Home : BottomNavTab("home", 2131951732)
}
