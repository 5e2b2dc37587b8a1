/*
 * Provides two scorer-table header cards under one name. The first takes an optional modifier and
 * spreads two caption labels to opposite edges. The second takes no arguments and lays out
 * position, name and goals headings. A call with no arguments matches the parameterless overload
 * ahead of one that relies on a default value, so ScorersHeader() picks the second form, and the
 * first is reached only by passing a modifier.
 */
package com.belderex.competitionfeature.compose.cells

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belderex.core.R
import com.belderex.ui.basics.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import androidx.compose.ui.text.style.TextAlign

@Composable
fun ScorersHeader(modifier: Modifier = Modifier) {
    // The caller's modifier applies to the card, while the row inside always fills it with 16dp
    // padding.
    SquareCard(modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.scorers_header_first_column),
                color = CyreZaTheme.colors.onSurfaceVariant,
                style = CyreZaTheme.typography.caption.copy(fontSize = 13.sp)
            )
            Text(
                text = stringResource(R.string.scorers_header_second_column),
                color = CyreZaTheme.colors.onSurfaceVariant,
                style = CyreZaTheme.typography.caption.copy(fontSize = 13.sp)
            )
        }
    }
}

@Composable
fun ScorersHeader() {

    SquareCard {
        Row(
        ) {
            // These headings read from com.belderex.R, unlike the core resources used in the first
            // overload.
            Text(stringResource(com.belderex.R.string.position), Modifier.padding(0.dp),
                style = CyreZaTheme.typography.subhead,
                color = CyreZaTheme.color.textImportant,
                textAlign = TextAlign.Center)
            // Weight 1 gives the name column all spare width, which pushes the goals heading to
            // the end.
            Text(stringResource(com.belderex.R.string.name),
                Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                style = CyreZaTheme.typography.subhead, color = CyreZaTheme.color.textImportant)
            Text(stringResource(com.belderex.R.string.goals), Modifier.padding(0.dp),
                style = CyreZaTheme.typography.subhead, color = CyreZaTheme.color.textImportant,
                textAlign = TextAlign.Center)
        }
    }
}
