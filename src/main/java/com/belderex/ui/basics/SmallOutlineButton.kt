/*
 * Draws a text button whose 2dp outline and label share one colour, which defaults to the theme's
 * primary colour. The outer padding sits outside the border, so it spaces the button from its
 * neighbours, and the tappable area is clipped to the 6dp rounded shape.
 */
package com.belderex.ui.basics

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun SmallOutlineButton(
    title: String,
    padding: Dp = 8.dp,
    color: Color = CyreZaTheme.colors.primary,
    onClick: () -> Unit
) {
    val borderStroke = BorderStroke(2.dp, color)
    val shape = RoundedCornerShape(6.dp)

    // Padding comes before border so the margin stays outside the outline, and clip comes before
    // clickable so the press ripple stays inside the rounded corners.
    Box(
        modifier = Modifier
            .padding(padding)
            .border(borderStroke, shape)
            .clip(shape)
            .clickable { onClick() }
    ) {
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            color = color,
            style = CyreZaTheme.typography.labelLarge,
            textAlign = TextAlign.Center
        )
    }
}
