package com.belderex.competitionfeature.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belderex.core.base.util.DataResource

internal data class CompetitionNewsScreenState(
    val competitionId: Int = -1,
    val universalListItems: List<UniversalListItem> = emptyList(),
    val isRefreshing: Boolean = false,
    val currentPage: Int = -1,
    val scrollToTop: Boolean = false,
    val resource: DataResource = DataResource.Initial(),
    val bottomPadding: Dp = 0.dp,
) {

    val isLoading: Boolean by lazy { resource is DataResource.Loading }

}
