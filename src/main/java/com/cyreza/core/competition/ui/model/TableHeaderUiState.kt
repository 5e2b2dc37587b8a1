/*
 * Bundles what TableHeader receives: title, round and group numbers, spacing and live flags, view
 * mode and screen name.
 */
package com.cyreza.core.competition.ui.model

import com.belderex.core.a_newstructure.ui.model.TableViewMode

data class TableHeaderUiState(
    val title: String,
    val roundOrder: Int,
    val groupNumber: Int,
    val includeTopSpacing: Boolean,
    val isLive: Boolean,
    val tableViewMode: TableViewMode,
    val screenName: String
)
