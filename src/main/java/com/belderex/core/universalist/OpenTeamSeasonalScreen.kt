/*
 * Unlike its sibling intents this is a plain class, so two instances compare by identity.
 */
package com.belderex.core.universalist

import com.cyreza.core.universallist.ui.model.UniversalListIntent

class OpenTeamSeasonalScreen(
    val teamName: String = "",
    val teamGuid: String = ""
) : UniversalListIntent
