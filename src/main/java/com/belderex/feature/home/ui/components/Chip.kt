package com.belderex.feature.home.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.components.selectByTheme
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.applyBaseStyle

/**
 * A circular clickable chip composable.
 *
 * @param color The fill color of the chip.
 * @param onClick Called when the chip is tapped.
 * @param modifier Modifier chain applied to the root layout.
 * @param borderColor The border color. Defaults to an adaptive theme color.
 * @param content The inner composable content.
 */
@Composable
fun Chip(
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    borderColor: Color = selectByTheme(
        CyreZaTheme.colors.outline,
        color,
    ),
    content: @Composable () -> Unit,
) {
    // One theme fills with the full color, while the other softens it to 40% opacity.
    val backgroundColor = selectByTheme(
        color,
        color.copy(alpha = 0.4f),
    )

    // Clip comes before clickable so the ripple stays inside the circle. The 48dp minimum keeps
    // the touch target usable even when the content is smaller.
    Box(
        modifier = modifier
            .applyBaseStyle()
            .background(backgroundColor, CircleShape)
            .border(1.dp, borderColor, CircleShape)
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .defaultMinSize(minWidth = 48.dp, minHeight = 48.dp),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
