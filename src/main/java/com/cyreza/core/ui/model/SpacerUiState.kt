package com.cyreza.core.ui.model

/** Height of a list spacer in dp. */
data class SpacerUiState(val size: Int)
