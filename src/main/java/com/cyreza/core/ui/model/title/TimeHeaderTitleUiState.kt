package com.cyreza.core.ui.model.title

/** The kick-off time (epoch) shown as a header by [TimeHeaderTitleUiModel]. */
data class TimeHeaderTitleUiState(val time: Long)
