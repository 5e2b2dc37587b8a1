package com.belderex.feature.home.ui.model

/**
 * Items for one day, grouped under a single Long date.
 */
data class DayUiModel(
    val date: Long,
    val items: List<DayItemUIModel>
)
