/*
 * Holds the standings screen state in an immutable data class whose defaults describe a first
 * load: competitionId -1, no group, an empty list and a Loading resource, so isLoading starts
 * true.
 */
package com.belderex.competitionfeature.model

import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belderex.core.a_newstructure.ui.model.TableViewMode
import com.belderex.core.base.util.DataResource

data class TablesScreenUiState(
    val competitionId: Int = -1,
    val groupId: Int? = null,
    val screenName: String = "competition_standings",
    val listItems: List<UniversalListUIModel> = emptyList(),
    val resource: DataResource<UniversalWrapperDomainModel> = DataResource.Loading(),
    val isRefreshing: Boolean = false,
    val refreshTime: Int = 30,
    val isExpanded: Boolean = false,
    val tableViewMode: TableViewMode = TableViewMode.Normal(isExpanded = false),
    val initialExpandSet: Boolean = false,
    val bottomPadding: Dp = 0.dp
) {

    /**
     * Evaluated once on first read and then cached; that stays consistent because resource is a
     * val, and each copy() builds a new instance that evaluates it again.
     */
    val isLoading: Boolean by lazy {
        resource is DataResource.Loading<*>
    }
}
