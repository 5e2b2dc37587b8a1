/*
 * Draws one row of a punishments table inside a square card: the team icon, the team name, and the
 * point count pushed to the right edge, with an optional indented divider below. Everything shown
 * comes from the single PunishmentCardUiState passed in.
 */
package com.cyreza.core.competition.ui.components.table

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belderex.ui.basics.teamIcon
import com.cyreza.core.competition.ui.model.PunishmentCardUiState
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun PunishmentsCard(
    punishment: PunishmentCardUiState
) {
    SquareCard {
        Box(
            modifier = Modifier
                .padding(start = 16.dp)
        ) {
            Row(
                modifier = Modifier
                    .defaultMinSize(minHeight = 52.dp)
                    .padding(end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The punishment's numeric id is passed to teamIcon as the team id string.
                teamIcon(
                    modifier = Modifier.size(28.dp),
                    teamId = punishment.id.toString()
                )
                Box(Modifier.width(16.dp))
                Text(text = punishment.teamName)
                // This weighted spacer takes all leftover width, so the points sit against the
                // 16dp end padding whatever the name's length.
                Box(Modifier.weight(1f))
                Text(
                    text = punishment.points.toString(),
                    style = CyreZaTheme.typography.paragraphXSmall
                )
            }
            if (punishment.showDivider) {
                // 44dp is the 28dp icon plus the 16dp gap, so the divider starts under the team
                // name, not under the icon.
                Divider(
                    modifier = Modifier.padding(start = 44.dp)
                )
            }
        }
    }

}
