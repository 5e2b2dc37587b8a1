package com.cyreza.core.competition.ui.model

/**
 * [LegendDetailUiState] is the UI state for displaying detailed information about a legend.
 *
 * @property id The identifier of the legend.
 * @property color The color of the legend.
 * @property colorDark The color of the legend in dark mode.
 * @property description A description of the legend.
 */
data class LegendDetailUiState(
    val id: Int? = null,
    val color: String? = null,
    val colorDark: String? = null,
    val description: String? = null
)
