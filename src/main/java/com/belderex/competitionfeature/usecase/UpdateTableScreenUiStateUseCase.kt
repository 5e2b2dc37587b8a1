/*
 * Builds the standings list for a competition screen state. When loading, it reads a cup group
 * table if a group id is set and the regular table otherwise. With loadData false, it reuses the
 * resource already in the state. Items are flattened according to the view mode and screen name,
 * then mapped to UI models under that same screen name. isRefreshing is cleared in every outcome.
 */
package com.belderex.competitionfeature.usecase

import android.content.Context
import com.belderex.competitionfeature.model.TablesScreenUiState
import com.cyreza.core.competition.domain.usecase.FetchCupGroupTableDataUseCase
import com.cyreza.core.competition.domain.usecase.FetchTableDataUseCase
import com.cyreza.core.competition.domain.usecase.FlattenTableUseCase
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper
import javax.inject.Singleton

@Singleton
class UpdateTableScreenUiStateUseCase(
    private val fetchTableDataUseCase: FetchTableDataUseCase,
    private val fetchCupGroupTableDataUseCase: FetchCupGroupTableDataUseCase,
    private val flattenTableUseCase: FlattenTableUseCase,
    private val mapper: UniversalListDomainModelMapper
) {

    suspend fun updateTablesState(
        tableScreenUiState: TablesScreenUiState,
        loadData: Boolean,
        context: Context
    ): TablesScreenUiState {
        // With loadData false, no fetch happens and the held resource is laid out again, for
        // example after a view mode change.
        val resource =
            if (loadData) {
                // Prefer the cup group table when a group is set, otherwise the regular table
                val cupGroupTableResource =
                    tableScreenUiState.groupId?.let {
                        // This call is made only when groupId is non-null; otherwise
                        // cupGroupTableResource is null.
                        fetchCupGroupTableDataUseCase.fetchCupGroupTableData(
                            tableScreenUiState.competitionId,
                            it
                        )
                    }
                // The regular table is fetched when no group is set, or when the group fetch
                // yields null.
                cupGroupTableResource ?: fetchTableDataUseCase.fetchTableData(tableScreenUiState.competitionId)
            } else tableScreenUiState.resource

        val items = resource.data?.items
        return if (items != null) {
            // The flattened rows depend on tableViewMode and screenName, and the context is passed
            // through to the flattening.
            val flattenTableItems = flattenTableUseCase.flattenTable(
                tableViewMode = tableScreenUiState.tableViewMode,
                screenName = tableScreenUiState.screenName,
                items = items,
                context = context
            )

            val mappedItems = mapper.mapToUiModels(
                list = flattenTableItems,
                screenId = tableScreenUiState.screenName
            )

            // refreshTime falls back to 30 when the data carries none.
            tableScreenUiState.copy(
                listItems = mappedItems,
                resource = resource,
                isRefreshing = false,
                refreshTime = resource.data?.refreshTime ?: 30
            )
        } else {
            // With no items, the previous listItems and refreshTime are kept.
            tableScreenUiState.copy(
                resource = resource,
                isRefreshing = false
            )
        }
    }
}
