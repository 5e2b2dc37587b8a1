/*
 * Shows a clickable list row inside a SquareCard, with a title and subtitle, a 27dp competition
 * icon for competitionId on the leading side, and a right-arrow chevron on the trailing side; each
 * tap is forwarded to onClick.
 */
package com.cyreza.core.news.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belderex.ui.basics.competitionIcon
import com.belderex.ui.basics.SimpleListItem
import com.cyreza.core.ui.components.card.SquareCard

@Composable
fun RoundMatchInfoCard(
    title: String,
    subtitle: String,
    competitionId: Int,
    onClick: () -> Unit,
) {
    SquareCard {
        // The clickable modifier sits on the list item rather than on the SquareCard, so the tap
        // area is the item's own bounds; the chevron has a null contentDescription, so it carries
        // no accessibility label.
        SimpleListItem(
            modifier = Modifier.clickable(onClick = onClick),
            title = title,
            subtitle = subtitle,
            leadingContent = {
                competitionIcon(
                    modifier = Modifier.size(27.dp),
                    competitionId = competitionId,
                )
            },
            trailingContent = { Icon(Icons.Default.KeyboardArrowRight, contentDescription = null) },
        )
    }
}
