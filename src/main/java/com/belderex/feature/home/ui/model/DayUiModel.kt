/*
 * Groups the list rows shown for one day under a date value.
 */
package com.belderex.feature.home.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListUIModel

data class DayUiModel(
    val date: Long,
    val items: List<UniversalListUIModel>
)
