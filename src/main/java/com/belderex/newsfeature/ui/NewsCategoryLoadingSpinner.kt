/*
 * Draws LoadingSpinner centered in a full-width box with 16dp of padding above and below. It takes
 * no parameters.
 */
package com.belderex.newsfeature.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.components.LoadingSpinner

@Composable
fun NewsCategoryLoadingSpinner() {
    // Filling the width is what lets Alignment.Center put the spinner in the horizontal middle of
    // its parent.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        LoadingSpinner()
    }
}
