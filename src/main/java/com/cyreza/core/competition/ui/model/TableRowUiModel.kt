/*
 * Wraps a table row state as a universal list item drawn by TableRow. The divider flag and the key
 * both come from that state.
 */
package com.cyreza.core.competition.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.competition.ui.components.table.TableRow

data class TableRowUiModel(
    private val tableRowUiState: TableRowUiState
) : UniversalListUIModel() {

    /**
     * The getter returns highlighted, which is set once from the state's showDivider.
     */
    override val needsDivider: Boolean get() = highlighted
    private var highlighted = tableRowUiState.showDivider

    /**
     * For example, title "A", team "Lions" and id 7 give "A_Lions_7". Rows that differ only in
     * other fields share a key.
     */
    override var key: String =
        tableRowUiState.title + "_" + tableRowUiState.teamName + "_" + tableRowUiState.teamId

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        TableRow(
            tableRowUiState = tableRowUiState,
            onIntent = onIntent
        )
    }
}
