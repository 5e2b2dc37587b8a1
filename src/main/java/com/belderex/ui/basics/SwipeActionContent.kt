/*
 * Holds a row content lambda together with a DismissState so that, called with a RowScope
 * receiver, invokeContent renders the content with that state.
 */
package com.belderex.ui.basics

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterialApi::class)
internal class SwipeActionContent(
    private val content: @Composable RowScope.(DismissState) -> Unit,
    private val dismissState: DismissState,
) {
    @Composable
    fun RowScope.invokeContent() {
        content(dismissState)
    }
}
