/*
 * Shows a news category title through LargeTitle and, when showMoreButton is set, adds a trailing
 * one-line "show more" label in the accent colour. The onClick passed in goes to LargeTitle
 * unchanged, so the label adds no tap handling of its own.
 */
package com.cyreza.core.news.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belderex.core.R
import com.cyreza.core.news.ui.model.NewsCategoryHeaderUIState
import com.cyreza.core.ui.components.title.LargeTitle
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun NewsCategoryHeader(
    state: NewsCategoryHeaderUIState,
    onClick: () -> Unit,
) {
    LargeTitle(
        title = state.title,
        onClick = onClick,
    ) {
        if (state.showMoreButton) {
            // The label text is read from the current Context's resources during composition, so
            // it follows the app's active locale.
            val context = LocalContext.current
            Text(
                text = context.resources.getString(R.string.show_more),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = CyreZaTheme.colors.accent,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CyreZaTheme.typography.labelLarge,
            )
        }
    }
}
