/*
 * Draws one selectable team chip: a circular 72dp logo, with a check badge over its top-end corner
 * when selected, above a one-line row of name and type. The model's state alone drives the look:
 * DISABLED fades the whole chip to 40% opacity and SELECTED adds the badge. A tap anywhere on the
 * chip passes the same model to onClick, in every state and with no ripple. The composable keeps
 * no state, so a change shows only when the caller supplies an updated model.
 */
package com.cyreza.choosefavoriteteam.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belderex.ui.basics.teamIcon
import com.cyreza.choosefavoriteteam.ui.model.ChooseFavoriteTeamUiModel
import com.cyreza.choosefavoriteteam.ui.model.FavoriteTeamState
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable

@Composable
fun ChooseFavoriteTeamChip(
    team: ChooseFavoriteTeamUiModel,
    modifier: Modifier = Modifier,
    onClick: (ChooseFavoriteTeamUiModel) -> Unit = {},
) {
    // The alpha modifier sits on the Column, so the fade covers the logo, the badge and both
    // labels together.
    val alpha = if (team.state == FavoriteTeamState.DISABLED) {
        0.4f
    } else {
        1f
    }

    Column(
        modifier = modifier
            .alpha(alpha)
            .noRippleClickable {
                onClick(team)
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The outer Box sizes itself to the 72dp circle, so the 20dp badge aligned to its TopEnd
        // overlaps the logo's corner.
        Box {
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(CircleShape)
                    .background(CyreZaTheme.colors.surface)
                    .border(1.dp, CyreZaTheme.colors.outline, CircleShape)
            ) {
                teamIcon(
                    Modifier
                        .align(Alignment.Center)
                        .size(44.dp),
                    team.teamId,
                    true
                )
            }

            // Selection badge in the top end corner of the team logo
            if (team.state == FavoriteTeamState.SELECTED) {
                // The padding comes after clip and background, which leaves a 2dp primary ring
                // around the check, so the icon draws at 16dp.
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .background(CyreZaTheme.colors.primary)
                        .padding(2.dp)
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Check,
                        contentDescription = null,
                        tint = CyreZaTheme.colors.onPrimary,
                    )
                }
            }
        }
        Spacer(Modifier.size(8.dp))
        Row(
            modifier = Modifier.width(72.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f, false) lets a long name shrink and ellipsize while the type label keeps
            // its full width. Because fill is false, a short name does not stretch, so the row
            // stays centered.
            Text(
                modifier = Modifier.weight(1f, false),
                text = team.teamNameWithoutType,
                style = CyreZaTheme.typography.bodyMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = CyreZaTheme.colors.onSurface
            )
            // With an empty type, both the 2dp spacer and the label are skipped, and only the name
            // is centered.
            if (team.type.isNotEmpty()) {
                Spacer(Modifier.size(2.dp))
                Text(
                    text = team.type,
                    style = CyreZaTheme.typography.bodyMedium,
                    maxLines = 1,
                    color = CyreZaTheme.colors.onSurface
                )
            }
        }
    }
}
