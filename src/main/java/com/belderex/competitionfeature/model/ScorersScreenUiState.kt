/*
 * Holds the scorers list screen state; every field has a default, so a bare instance starts
 * loading with no rows and a refresh time of 30.
 */
package com.belderex.competitionfeature.model

import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belderex.core.base.util.DataResource

data class ScorersScreenUiState(
    val competitionId: Int = -1,
    val screenName: String = "competition_scorers",
    val listItems: List<UniversalListUIModel> = emptyList(),
    val resource: DataResource<UniversalWrapperDomainModel> = DataResource.Loading(),
    val isRefreshing: Boolean = false,
    val refreshTime: Int = 30,
    val bottomPadding: Dp = 0.dp
) {
    /**
     * Computed on first read and then cached; because it sits in the class body, equals, hashCode
     * and copy ignore it, and a copy recomputes it from its own resource.
     */
    val isLoading by lazy {
        resource is DataResource.Loading<*>
    }
}
