package com.cyreza.core.news.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belderex.ui.basics.competitionIcon
import com.belderex.ui.basics.renderSimpleListItem
import com.cyreza.core.ui.components.card.SquareCard

/**
 * The whole list item takes the click, and the arrow is always shown. The competition icon is
 * fixed at 27 dp and always requested with dark = true.
 */
@Composable
fun RoundMatchInfoCard(
    title: String,
    subtitle: String,
    competitionId: Int,
    onClick: () -> Unit,
) {
    SquareCard {
        renderSimpleListItem(
            modifier = Modifier.clickable(onClick = onClick),
            title = title,
            subtitle = subtitle,
            leadingIcon = {
                competitionIcon(
                    modifier = Modifier.size(27.dp),
                    compId = competitionId,
                    dark = true,
                )
            },
            showArrow = true,
        )
    }
}
