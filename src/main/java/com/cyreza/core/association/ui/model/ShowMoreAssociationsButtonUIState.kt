/*
 * State for the show-more button, collapsed with empty keys by default.
 */
package com.cyreza.core.association.ui.model

data class ShowMoreAssociationsButtonUIState(
    val isExpanded: Boolean = false,
    val expandKey: String = "",
    val uid: String = "",
)
