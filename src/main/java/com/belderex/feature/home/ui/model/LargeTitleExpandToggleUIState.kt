/*
 * Holds a large title's text, expanded flag, uid and showLive flag.
 */
package com.belderex.feature.home.ui.model

data class LargeTitleExpandToggleUIState(
    val title: String,
    val expanded: Boolean,
    val uid: String,
    val showLive: Boolean,
)
