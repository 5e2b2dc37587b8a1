/*
 * Shows a favorite team as a chip with the team's icon in the team's color, and reports each tap
 * through the callback as two intents: open the team's seasonal screen, then the chip click.
 */
package com.belderex.feature.home.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belderex.core.universalist.OpenTeamSeasonalScreen
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.belderex.feature.home.ui.model.OnFavoriteTeamChipClicked
import com.belderex.ui.basics.teamIcon
import com.cyreza.core.team.ui.model.FavoriteTeamUiModel
import com.cyreza.core.ui.components.Chip

@Composable
internal fun FavoriteTeamChip(
    modifier: Modifier = Modifier,
    model: FavoriteTeamUiModel?,
    onChipClick: (UniversalListIntent) -> Unit = {}
) {
    // A null model draws nothing. Keying remember on onChipClick makes a new click lambda only
    // when the callback changes.
    model?.let { it ->
        Chip(onClick = remember(onChipClick) { { onChipClicked(onChipClick) } }, modifier = modifier, content = {
            teamIcon(Modifier.size(28.dp), it.teamId.toString(), showPlaceholder = true)
        }, color = it.teamColor)
    }
}

/**
 * One tap calls the callback twice, in this fixed order.
 */
private fun onChipClicked(callback: (UniversalListIntent) -> Unit) {
    callback(OpenTeamSeasonalScreen())
    callback((OnFavoriteTeamChipClicked))
}
