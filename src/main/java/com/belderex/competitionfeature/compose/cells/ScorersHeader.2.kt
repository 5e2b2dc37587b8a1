package com.belderex.competitionfeature.compose.cells

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belderex.ui.basics.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Column titles for the scorer list: position, name and goals.
 */
@Composable
fun ScorersHeader() {

    SquareCard {
        Row(
        ) {
            Text(stringResource(app.belderex.android.R.string.position), Modifier.padding(0.dp),
                style = CyreZaTheme.typography.subhead,
                color = CyreZaTheme.color.textImportant,
                textAlign = TextAlign.Center)
            // Weight pushes the goals title to the end of the row, whatever the width of the other
            // titles.
            Text(stringResource(app.belderex.android.R.string.name),
                Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                style = CyreZaTheme.typography.subhead, color = CyreZaTheme.color.textImportant)
            Text(stringResource(app.belderex.android.R.string.goals), Modifier.padding(0.dp),
                style = CyreZaTheme.typography.subhead, color = CyreZaTheme.color.textImportant,
                textAlign = TextAlign.Center)
        }
    }
}
