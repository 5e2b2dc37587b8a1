/*
 * Immutable state for the competition news screen; changes are made by copying, and isLoading is
 * derived from the wrapped resource.
 */
package com.belderex.competitionfeature.model

import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belderex.core.base.util.DataResource

data class CompetitionNewsScreenState(
    val competitionId: Int = -1,
    val universalListItems: List<UniversalListUIModel> = emptyList(),
    val isRefreshing: Boolean = false,
    val currentPage: Int = -1,
    val isLoadingLazy: Boolean = false,
    val scrollToTop: Boolean = false,
    val resource: DataResource<UniversalWrapperDomainModel> = DataResource.Initial(),
    val bottomPadding: Dp = 0.dp,
) {

    /**
     * Computed once on first read; since resource is a val, each copy() yields a new instance that
     * computes it again.
     */
    val isLoading: Boolean by lazy { resource is DataResource.Loading }

}
