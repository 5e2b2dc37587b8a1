package com.belderex.models

/**
 * The four colours of an app theme (old View screens): the built-in CyreZaTheme, a user's own
 * UserTheme or a favourite team's TeamTheme.
 */
interface Theme {
    val primaryColor: Int
    val secondaryColor: Int
    val appBarColor: Int
    val accentColor: Int
}
