package com.belderex.models

/**
 * The theme in a favourite team's colours.
 */
data class TeamTheme(
    val teamId: Int,
    val teamGuid: String,
    val name: String,
    override val primaryColor: Int,
    override val secondaryColor: Int,
    override val appBarColor: Int,
    override val accentColor: Int,
) : Theme
