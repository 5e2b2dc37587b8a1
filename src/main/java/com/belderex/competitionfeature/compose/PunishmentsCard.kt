/*
 * Draws one punishment row inside a square card: an image loaded by the punishment id, the team
 * name, and the points pushed to the row's end, with an optional divider below.
 */
package com.belderex.competitionfeature.compose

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
import com.belderex.core.models.PunishmentDetail
import com.belderex.ui.basics.AsyncImage
import com.belderex.ui.basics.SquareCard
import com.cyreza.core.ui.components.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun PunishmentsCard(punishment: PunishmentDetail, showDivider: Boolean) {
    SquareCard {
        // The start padding sits on the outer box so the row and the divider share it, while the
        // end padding applies only to the row.
        Box(Modifier.padding(start = 16.dp)) {
            Row(
                Modifier
                    .defaultMinSize(minHeight = 52.dp)
                    .padding(end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    Modifier.size(28.dp),
                    punishment.id.toString()
                )
                Box(Modifier.width(16.dp))
                Text(
                    text = punishment.teamName
                )
                // This weighted spacer takes all leftover width, which pushes the points text to
                // the end.
                Box(Modifier.weight(1f))
                Text(
                    text = punishment.points.toString(),
                    color = CyreZaTheme.colors.primaryText
                )
            }
            if (showDivider) {
                // The 44dp inset is the 28dp image plus the 16dp gap, so the divider starts under
                // the team name.
                Divider(Modifier.padding(start = 44.dp))
            }
        }

    }
}
