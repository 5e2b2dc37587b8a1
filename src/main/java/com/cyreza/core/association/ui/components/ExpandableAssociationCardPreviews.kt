/*
 * Supplies the association card's icon and two design-time previews of ExpandableAssociationCard,
 * one collapsed and one expanded. Each preview builds a fixed AssociationCardUIState inside
 * CyreZaTheme.
 */
package com.cyreza.core.association.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belderex.core.R
import com.cyreza.core.association.ui.model.AssociationCardUIState
import com.cyreza.core.competition.ui.model.CompetitionCardUIState
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * As an extension of AnimatedVisibilityScope it can be called only inside animated-visibility
 * content. It draws the card icon at 28dp with 8dp side padding, tinted with the theme's primary
 * color. It has no content description, so accessibility services skip it.
 */
@Composable
internal fun AnimatedVisibilityScope.drawIcon() {
    Image(
        painter = painterResource(id = R.drawable.ic_association_card),
        contentDescription = null,
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .size(28.dp),
        colorFilter = ColorFilter.tint(CyreZaTheme.colors.primary)
    )
}

@Composable
@Preview
private fun previewAssociationCard() {
    // Collapsed state with no competitions and no new badge.
    val associationCardUIState = AssociationCardUIState(
        expanded = false,
        associationId = 1,
        title = "Premier League",
        competitions = emptyList(),
        cardKey = "key",
        showNewBadge = false
    )

    CyreZaTheme {
        // The no-op onIntent means taps in the preview change nothing.
        ExpandableAssociationCard(
            state = associationCardUIState,
            onIntent = { }
        )
    }
}

@Composable
@Preview
private fun previewExpandedAssociationCard() {
    // Expanded state holding one collapsed competition with no matches, so the expanded body has
    // content to show.
    val associationCardUIState = AssociationCardUIState(
        expanded = true,
        associationId = 1,
        title = "Premier League",
        competitions = listOf(
            CompetitionCardUIState(
                expanded = false,
                competitionId = 0,
                name = "Bundesliga",
                roundName = "1",
                matches = emptyList(),
                cardKey = "123",
                roundOrder = 0
            )
        ),
        cardKey = "key",
        showNewBadge = false
    )

    CyreZaTheme {
        ExpandableAssociationCard(
            state = associationCardUIState,
            onIntent = { }
        )
    }
}
