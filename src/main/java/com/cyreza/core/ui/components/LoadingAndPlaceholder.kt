package com.cyreza.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/** A small spinner in the theme's primary colour. */
@Composable
fun Loading(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier, color = CyreZaTheme.colors.primary, strokeWidth = 2.dp)
}

/** The blank space a list shows when it has nothing to show. */
@Composable
fun EmptyPlaceHolder(modifier: Modifier = Modifier) {
    Box(modifier = modifier.size(24.dp))
}
