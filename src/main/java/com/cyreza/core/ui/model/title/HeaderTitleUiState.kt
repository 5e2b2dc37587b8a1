package com.cyreza.core.ui.model.title

/** The title shown by [HeaderTitleUiModel]. */
data class HeaderTitleUiState(val title: String)
