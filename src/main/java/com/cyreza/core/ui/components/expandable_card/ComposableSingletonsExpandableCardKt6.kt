/*
 * Composable with no body, passed as the empty icon through expandableCardLambda-5.
 */
package com.cyreza.core.ui.components.expandable_card

import androidx.compose.runtime.Composable

internal object ComposableSingletonsExpandableCardKt6 {
    @Composable
    internal fun renderEmptyContent() {
    }
}
