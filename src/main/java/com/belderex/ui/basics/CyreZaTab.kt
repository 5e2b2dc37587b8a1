/*
 * Renders one tab of a tab row using the theme's primary colour when selected, its secondary text
 * colour otherwise, and label-medium typography for text. The label slot shows either the given
 * text or the caller's composable, and the icon is passed through unchanged.
 */
package com.belderex.ui.basics

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun CyreZaTab(
    selected: Boolean,
    onClick: () -> Unit,
    text: String = "",
    content: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null
) {
    // Padding of 0.dp adds no spacing, and callers cannot pass a modifier of their own.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = Modifier.padding(0.dp),
        // A non-blank text wins over the custom content
        text = {
            if(text.isNotBlank()) {
                Text(
                    text = text,
                    style = CyreZaTheme.typography.labelMedium
                )
            }
            else {
                // If the text is blank and no content is given, the label slot stays empty.
                content?.invoke()
            }
        },
        icon = icon,
        selectedContentColor = CyreZaTheme.colors.primary,
        unselectedContentColor = CyreZaTheme.colors.textSecondary,
    )
}
