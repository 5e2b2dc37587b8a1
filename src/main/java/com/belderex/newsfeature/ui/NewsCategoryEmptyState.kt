/*
 * Draws the shared NewsEmptyState inset by 16dp on each horizontal side. It takes no parameters,
 * so every caller gets the same layout.
 */
package com.belderex.newsfeature.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyreza.core.news.ui.components.NewsEmptyState

@Composable
fun NewsCategoryEmptyState() {
    NewsEmptyState(modifier = Modifier.padding(horizontal = 16.dp))
}
