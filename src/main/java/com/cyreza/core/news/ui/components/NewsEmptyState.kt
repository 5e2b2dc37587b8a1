/*
 * Fills the available space with the shared EmptyState view for news and picks one of four
 * illustrations from two theme flags. isDark selects the dark or light set, and customized selects
 * the high-contrast variant within that set.
 */
package com.cyreza.core.news.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belderex.ui.R
import com.cyreza.core.ui.components.EmptyState
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun NewsEmptyState(modifier: Modifier = Modifier) {
    EmptyState(
        modifier = modifier.fillMaxSize(),
        title = stringResource(R.string.news_empty_title),
        subtitle = stringResource(R.string.news_empty_subtitle),
        imageRes = if (CyreZaTheme.colors.isDark) {
            if (!CyreZaTheme.colors.customized)
                R.drawable.empty_news_dark
            else R.drawable.empty_news_dark_high_contrast
        } else {
            if (!CyreZaTheme.colors.customized)
                R.drawable.empty_news_light
            else R.drawable.empty_news_light_high_contrast
        },
        imageSize = 190.dp
    )
}
