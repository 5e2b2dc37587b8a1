/*
 * Holds what EmptyStateModal renders; only text is non-null.
 */
package com.cyreza.core.universallist.ui.model

data class EmptyStateUiState(
    val title: String?,
    val img: Int?,
    val ctaButton: String?,
    val text: String,
    val ctaOnClick: (() -> Unit)?
)
