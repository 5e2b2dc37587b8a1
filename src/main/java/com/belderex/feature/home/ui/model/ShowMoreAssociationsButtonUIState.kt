/*
 * Immutable state for the show-more button; every field has a default, so the no-argument
 * constructor works.
 */
package com.belderex.feature.home.ui.model

data class ShowMoreAssociationsButtonUIState(
    val isExpanded: Boolean = false,
    val expandKey: String = "",
    val uid: String = ""
)
