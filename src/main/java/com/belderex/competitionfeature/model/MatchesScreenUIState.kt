package com.belderex.competitionfeature.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belderex.core.base.util.DataResource

/**
 * Only the fields with defaults may be omitted. Every other field, including both list forms, must
 * be supplied at construction.
 */
data class MatchesScreenUIState(
    val competitionId: Int,
    val initialRound: Int,
    val showMatchGroupHeader: Boolean = true,
    val screenName: String = "competition_matches",
    val listItems: List<MatchesListItem>,
    val resource: DataResource<List<MatchesListItem>>,
    val currentRoundTitle: String = "",
    val isRefreshing: Boolean,
    val refreshTime: Int,
    val bottomPadding: Dp = 0.dp
)
