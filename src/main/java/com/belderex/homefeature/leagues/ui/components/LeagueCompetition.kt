/*
 * Draws one competition row, 64dp tall: an icon chosen by competition id, the name over the round
 * title, and a trailing favorite control. The caller decides whether the row reacts to taps and
 * which trailing control shows. A visible favorite button takes the isFavorite and
 * isFavoriteEnabled flags, while a hidden one is replaced by a heart that fades with showHeart.
 */
package com.belderex.homefeature.leagues.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import com.belderex.core.models.coredata.Competition
import com.belderex.ui.basics.FavoriteButton
import com.belderex.ui.basics.FavoriteHeartButton
import com.belderex.ui.basics.competitionIcon
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun LeagueCompetition(
    modifier: Modifier = Modifier,
    competition: Competition,
    isFavoriteHidden: Boolean,
    isFavorite: Boolean,
    isFavoriteEnabled: Boolean = false,
    showHeart: Boolean = false,
    isClickable: Boolean = true,
    onClick: ((competitionId: Int, competitionName: String) -> Unit)? = null,
) {
    Row(
        modifier =
            modifier
                .composed {
                    // With isClickable true the row gets click handling even when onClick is null,
                    // so a tap then does nothing; with false the plain Modifier adds no click
                    // handling at all.
                    if (isClickable) {
                        Modifier.clickable(onClick = {
                            onClick?.invoke(competition.id, competition.name)
                        })
                    } else {
                        Modifier
                    }
                }.fillMaxWidth()
                .height(64.dp)
                .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        competitionIcon(Modifier.size(24.dp), competition.id)
        // weight(1f) gives the text column all width left after the icon and trailing control,
        // which pushes that control to the row's end.
        Column(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = competition.name,
                color = CyreZaTheme.colors.textPrimary,
                style = CyreZaTheme.typography.body,
            )
            // Fixed 2dp gap between the name and the round title.
            Box(Modifier.height(2.dp))
            Text(
                text = competition.roundTitle,
                color = CyreZaTheme.colors.textSecondary,
                style = CyreZaTheme.typography.body,
            )
        }
        // The favorite button is stretched to the row's full 64dp height.
        if (!isFavoriteHidden) {
            FavoriteButton(
                modifier = Modifier.fillMaxHeight(),
                isFavorite = isFavorite,
                isEnabled = isFavoriteEnabled,
                competition = competition,
            )
        } else {
            // The row pads only its start, so the heart gets its own 16dp end padding; it fades in
            // and out as showHeart changes.
            AnimatedVisibility(
                visible = showHeart,
                modifier = Modifier.padding(end = 16.dp),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                FavoriteHeartButton {
                }
            }
        }
    }
}
