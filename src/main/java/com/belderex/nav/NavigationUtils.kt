/*
 * Defines three fixed tab lists that the bottom bar lambdas pass to BottomBarTabs, each entry
 * pairing a BottomNavTab with two drawable IDs.
 */
package com.belderex.nav

/**
 * Five tabs: Matches has -1 in both drawable slots, and Tables uses the same drawable for both.
 */
public val mainTabs: List<BottomNavObject> = listOf(BottomNavObject(BottomNavTab.Matches, -1,
    -1), BottomNavObject(BottomNavTab.Tables, com.belderex.R.drawable.bottom_nav_tables,
    com.belderex.R.drawable.bottom_nav_tables), BottomNavObject(BottomNavTab.Home,
    com.belderex.R.drawable.logo_tore_nav_collapsed,
    com.belderex.R.drawable.logo_tore_nav_expanded), BottomNavObject(BottomNavTab.News,
    com.belderex.R.drawable.bottom_nav_news,
    com.belderex.R.drawable.bottom_nav_news_selected),
    BottomNavObject(BottomNavTab.Settings,
    com.belderex.R.drawable.bottom_nav_settings,
    com.belderex.`R`.drawable.bottom_nav_settings_selected))

/**
 * Four tabs: Home has -1 in both slots here, and Leagues takes the logo drawables that Home has in
 * mainTabs.
 */
public val leaguesTabs: List<BottomNavObject> = listOf(BottomNavObject(BottomNavTab.Home, -1,
    -1), BottomNavObject(BottomNavTab.Leagues,
    com.belderex.R.drawable.logo_tore_nav_collapsed,
    com.belderex.R.drawable.logo_tore_nav_expanded), BottomNavObject(BottomNavTab.News,
    com.belderex.R.drawable.bottom_nav_news,
    com.belderex.R.drawable.bottom_nav_news_selected),
    BottomNavObject(BottomNavTab.Settings,
    com.belderex.R.drawable.bottom_nav_settings,
    com.belderex.`R`.drawable.bottom_nav_settings_selected))

/**
 * Three tabs, with Leagues before Home and no News; Home again has -1 in both slots.
 */
public val alternateTabs: List<BottomNavObject> = listOf(BottomNavObject(BottomNavTab.Leagues,
    com.belderex.R.drawable.logo_tore_nav_collapsed,
    com.belderex.R.drawable.logo_tore_nav_expanded), BottomNavObject(BottomNavTab.Home,
    -1, -1), BottomNavObject(BottomNavTab.Settings,
    com.belderex.R.drawable.bottom_nav_settings,
    com.belderex.`R`.drawable.bottom_nav_settings_selected))
