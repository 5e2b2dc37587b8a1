/*
 * Draws a full-width horizontal line, 1 dp thick in the theme divider color, unless the caller
 * overrides either.
 */
package com.cyreza.core.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun CustomDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = CyreZaTheme.colors.divider,
) {
    // fillMaxWidth follows the caller's modifier, so it fills only the width left after the
    // caller's size or padding.
    HorizontalDivider(
        modifier = modifier.fillMaxWidth(),
        thickness = thickness,
        color = color,
    )
}
