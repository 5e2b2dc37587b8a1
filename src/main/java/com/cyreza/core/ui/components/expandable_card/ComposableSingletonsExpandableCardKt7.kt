/*
 * Emits a single Text with a fixed label, used as card content through expandableCardLambda-6.
 */
package com.cyreza.core.ui.components.expandable_card

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsExpandableCardKt7 {
    @Composable
    internal fun renderTextContent() {
        Text("Content of the expandable card")
    }
}
