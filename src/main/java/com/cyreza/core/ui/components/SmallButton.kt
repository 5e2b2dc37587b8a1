/*
 * Draws a text label as a compact button with a rounded primary background and onPrimary text. A
 * click first plays a haptic tick and then runs the caller's onClick. The modifier passed in comes
 * first in the chain, so the caller's modifiers apply outside the styling added here.
 */
package com.cyreza.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun SmallButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = ::doNothing
) {
    val hapticFeedback = LocalHapticFeedback.current
    // Wraps onClick so the haptic feedback fires before the caller's action, even when the default
    // no-op handler is used.
    fun onClickWithHaptic() {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        onClick()
    }

    val style = CyreZaTheme.typography.labelLarge
    val color = CyreZaTheme.colors.onPrimary
    // Modifier order matters here: clip comes before clickable so the press ripple stays inside
    // the 8.dp corners. Padding comes last, so the padded area is coloured and clickable too.
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = ::onClickWithHaptic)
            .background(
                color = CyreZaTheme.colors.primary,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 10.dp),
        color = color,
        textAlign = TextAlign.Center,
        style = style
    )
}

/**
 * Default for onClick, so the button can be placed without a handler.
 */
private fun doNothing() {}
