/*
 * Draws a full-width 52dp button that toggles between showing more and fewer associations, with
 * the label and chevron direction chosen from the state's isExpanded flag. A click is only
 * reported as an intent, so the button's look changes only once a new state is passed in.
 */
package com.cyreza.core.association.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.belderex.core.universalist.ToggleShowAllAssociations
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.association.R
import com.cyreza.core.association.ui.model.ShowMoreAssociationsButtonUIState
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Both parameters have defaults, a fresh ShowMoreAssociationsButtonUIState and a no-op handler, so
 * the button can be called with no arguments.
 */
@Composable
fun ShowMoreAssociationsButton(
    state: ShowMoreAssociationsButtonUIState = ShowMoreAssociationsButtonUIState(),
    onIntent: (UniversalListIntent) -> Unit = {},
) {
    // The intent carries expandKey, uid and the current isExpanded, so the receiver gets the value
    // from before the toggle.
    SquareCard(
        onClick = { onIntent(ToggleShowAllAssociations(state.expandKey, state.uid, state.isExpanded)) },
        modifier = Modifier.padding(vertical = 4.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(52.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When collapsed (isExpanded false), the button shows the show-more string; when
            // expanded, it shows the show-less one.
            val text = if (!state.isExpanded) {
                stringResource(R.string.show_more_associations)
            } else {
                stringResource(R.string.show_less_associations)
            }
            Text(text = text, style = CyreZaTheme.typography.labelSmall, color = CyreZaTheme.colors.textPrimary)
            Spacer(Modifier.size(4.dp))
            // The chevron sits at 0 degrees when collapsed and turns 180 degrees when expanded.
            // Its contentDescription is null, so only the text labels the button for
            // accessibility.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier.size(12.dp).rotate(if (state.isExpanded) 180f else 0f),
                tint = CyreZaTheme.colors.textPrimary,
            )
        }
    }
}
