/*
 * List intent for a player profile; the numeric id may be null, the provider id and screen name
 * may not.
 */
package com.belderex.core.universalist

import com.cyreza.core.universallist.ui.model.UniversalListIntent

data class OpenPlayerProfile(
    val playerId: Long?,
    val providerPlayerId: String,
    val screenName: String,
) : UniversalListIntent
