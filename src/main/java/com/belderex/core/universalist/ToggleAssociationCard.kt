package com.belderex.core.universalist

/**
 * This has the same shape as ToggleCompetitionCard, so only the type tells which card toggled.
 */
data class ToggleAssociationCard(
    val cardKey: String,
    val isExpanded: Boolean
) : UniversalListIntent
