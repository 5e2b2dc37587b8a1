/*
 * Shows NewsEmptyState with 16dp of horizontal padding and takes no parameters, so it renders the
 * same wherever it is called.
 */
package com.belderex.newsfeature.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyreza.core.news.ui.components.NewsEmptyState

@Composable
fun NewsScreenEmptyState() {
    NewsEmptyState(modifier = Modifier.padding(horizontal = 16.dp))
}
