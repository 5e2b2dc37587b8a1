package com.cyreza.core.ui.components.expandable_card

import androidx.compose.runtime.Composable

internal object ComposableSingletonsExpandableCardKt8 {
    @Composable
    internal fun renderCard() {
        // Collapsed like ComposableSingletonsExpandableCardKt5, but the only card here that passes
        // a subTitle, "Round 1".
        ExpandableCardBody(
            isExpanded = false,
            content = ComposableSingletonsExpandableCardKt.`expandableCardLambda-5`,
            onClick = {},
            title = "Bundesliga",
            subTitle = "Round 1",
            items = 5,
            expandedContent = ComposableSingletonsExpandableCardKt.`expandableCardLambda-6`
        )
    }
}
