/*
 * List intent carrying a competition card key with an expanded flag.
 */
package com.belderex.core.universalist

import com.cyreza.core.universallist.ui.model.UniversalListIntent

data class ToggleCompetitionCard(
    val cardKey: String,
    val isExpanded: Boolean
) : UniversalListIntent
