/*
 * Renders MatchTimeBlock on its own with the fixed text "12:00".
 */
package com.cyreza.core.match.ui.components

import androidx.compose.runtime.Composable

object PreviewTimeBlock {
    @Composable
    fun render() {
        MatchTimeBlock(
            text = "12:00"
        )
    }
}
