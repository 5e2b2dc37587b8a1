package com.belderex.core.universalist

/**
 * This has the same shape as ToggleAssociationCard, so only the type tells which card toggled.
 */
data class ToggleCompetitionCard(
    val cardKey: String,
    val isExpanded: Boolean
) : UniversalListIntent
