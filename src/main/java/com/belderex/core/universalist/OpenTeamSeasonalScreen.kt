package com.belderex.core.universalist

/**
 * This is a plain class, not a data class, so instances with equal fields are still unequal.
 */
class OpenTeamSeasonalScreen(
    val teamName: String = "",
    val teamGuid: String = ""
) : UniversalListIntent
