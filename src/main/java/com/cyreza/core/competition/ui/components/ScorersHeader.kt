/*
 * Draws the heading row for the scorers list in a SquareCard: a localized player label and a
 * localized goals label, both in labelLarge with the onBackground color. It takes no parameters
 * and reads no state, so every call renders the same row.
 */
package com.cyreza.core.competition.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyreza.core.competition.R
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun ScorersHeader() {
    SquareCard {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) stretches the player label over all the width the goals heading does not
            // take. TextAlign.Center then centers the text within that whole span.
            Text(
                text = stringResource(id = R.string.player),
                style = CyreZaTheme.typography.labelLarge,
                modifier = Modifier
                    .padding(vertical = 16.dp, horizontal = 16.dp)
                    .weight(1f),
                color = CyreZaTheme.colors.onBackground,
                textAlign = TextAlign.Center
            )
            // Padding is applied before size, so the label gets a 28dp by 28dp box with 16dp above
            // and below it. Its 28dp width matches the goal count column in Scorer.
            Text(
                text = stringResource(id = R.string.goals),
                style = CyreZaTheme.typography.labelLarge,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .size(28.dp),
                color = CyreZaTheme.colors.onBackground,
                textAlign = TextAlign.Center
            )
        }
    }
}
