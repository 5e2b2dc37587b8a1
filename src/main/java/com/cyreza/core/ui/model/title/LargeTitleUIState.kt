/*
 * Title text plus a flag for the trailing show-more label.
 */
package com.cyreza.core.ui.model.title

data class LargeTitleUIState(
    val title: String,
    val showMore: Boolean
)
