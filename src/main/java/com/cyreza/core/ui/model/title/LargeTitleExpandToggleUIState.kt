/*
 * Holds what an expandable large title toggle needs to render.
 */
package com.cyreza.core.ui.model.title

data class LargeTitleExpandToggleUIState(
    val title: String,
    val expanded: Boolean,
    val uid: String,
    val showLive: Boolean,
)
