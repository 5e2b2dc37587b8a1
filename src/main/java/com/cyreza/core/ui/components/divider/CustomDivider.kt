package com.cyreza.core.ui.components.divider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * The default color is read from CyreZaTheme during composition, so the divider follows
 * whichever theme is active.
 */
@Composable
fun CustomDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = CyreZaTheme.colors.outline
) {
    // fillMaxWidth comes after the caller's modifier, so a width the caller sets still wins.
    return Divider(
        modifier = modifier.fillMaxWidth(),
        thickness = thickness,
        color = color,
    )
}
