/*
 * Provides the content and a sample for ScorersHeader. lambda1 has a BoxScope receiver, so it can
 * only be invoked inside a scope that supplies one. It lays out a full-width row with 16 dp
 * padding, where SpaceBetween pushes the player and goals column titles to opposite edges, both
 * vertically centered. lambda2 renders ScorersHeader with no arguments.
 */
package com.cyreza.core.competition.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belderex.core.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

object `ComposableSingletons$ScorersHeaderKt` {

    /**
     * Content of the scorers header card: two column titles at both ends of a row.
     */
    val lambda1: @Composable BoxScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Comes from string resources, so the text follows the device locale. As the first of
            // two children under SpaceBetween, it sits at the start edge.
            Text(
                text = stringResource(R.string.scorers_column_player),
                style = CyreZaTheme.typography.label,
                color = CyreZaTheme.colors.textSecondary
            )
            // Uses the same style and color as the player title so the two headings match. As the
            // last child, it is placed at the end edge.
            Text(
                text = stringResource(R.string.scorers_column_goals),
                style = CyreZaTheme.typography.label,
                color = CyreZaTheme.colors.textSecondary
            )
        }
    }

    /**
     * Calls ScorersHeader with no arguments, so whatever it shows comes from its own declaration.
     */
    val lambda2: @Composable () -> Unit = {
        ScorersHeader()
    }
}
