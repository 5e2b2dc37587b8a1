/*
 * Wraps a table header state as a universal list item and passes the list's intent callback
 * through to TableHeader.
 */
package com.cyreza.core.competition.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.competition.ui.components.table.TableHeader

data class TableHeaderUiModel(
    private val tableHeaderUiState: TableHeaderUiState
) : UniversalListUIModel() {

    /**
     * Two headers with identical title, round, group, flags, view mode and screen name get the
     * same key.
     */
    override var key: String = tableHeaderUiState.hashCode().toString()

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        TableHeader(
            tableHeaderUiState = tableHeaderUiState,
            onIntent = onIntent
        )
    }
}
