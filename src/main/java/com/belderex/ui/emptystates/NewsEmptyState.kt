/*
 * Shows the news empty state: fixed title and text strings plus a theme-dependent illustration,
 * passed to EmptyState at full size with a 190.dp image and no CTA argument.
 */
package com.belderex.ui.emptystates

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belderex.ui.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun NewsEmptyState() {
    val title = stringResource(id = R.string.news_empty_state_title)
    val text = stringResource(id = R.string.news_empty_state_text)
    // This uses the same two-flag choice as the lineup version: isDarkTheme picks dark or light
    // and customized picks the _alt drawable, so a light, uncustomized theme gets
    // news_empty_state_light.
    val img = when {
        CyreZaTheme.colors.isDarkTheme -> {
            if (CyreZaTheme.colors.customized) {
                R.drawable.news_empty_state_dark_alt
            } else {
                R.drawable.news_empty_state_dark
            }
        }
        else -> {
            if (CyreZaTheme.colors.customized) {
                R.drawable.news_empty_state_light_alt
            } else {
                R.drawable.news_empty_state_light
            }
        }
    }
    EmptyState(
        modifier = Modifier.fillMaxSize(),
        title = title,
        text = text,
        image = img,
        imageSize = 190.dp
    )
}
