package com.cyreza.core.ui.components.expandable_card

import androidx.compose.runtime.Composable

internal object ComposableSingletonsExpandableCardKt2 {
    @Composable
    internal fun renderCard() {
        // Expanded card with no subtitle. content uses expandableCardLambda-8 and expandedContent
        // uses expandableCardLambda-9.
        ExpandableCardBody(
            isExpanded = true,
            content = ComposableSingletonsExpandableCardKt.`expandableCardLambda-8`,
            onClick = {},
            title = "Bundesliga",
            subTitle = null,
            items = 5,
            expandedContent = ComposableSingletonsExpandableCardKt.`expandableCardLambda-9`
        )
    }
}
