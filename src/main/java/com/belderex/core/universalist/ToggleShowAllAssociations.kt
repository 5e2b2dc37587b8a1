package com.belderex.core.universalist

/**
 * uid is private, yet it still takes part in equals, hashCode and toString.
 */
data class ToggleShowAllAssociations(
    val expandKey: String,
    private val uid: String,
    val isExpanded: Boolean
) : UniversalListIntent
