/*
 * Renders a tappable text label styled as a filled rounded button, using the theme's primary color
 * and labelLarge text style. Each tap first plays a long-press haptic effect and then calls the
 * caller's onClick, which defaults to doing nothing.
 */
package com.cyreza.core.ui.components.button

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
    onClick: () -> Unit = {},
) {
    val defaultHapticFeedback = LocalHapticFeedback.current
    val textStyle = CyreZaTheme.typography.labelLarge
    val textColor = CyreZaTheme.colors.onPrimary

    // Modifier order matters here: clipping before clickable keeps the touch ripple inside the 8dp
    // rounded corners, and padding after background lets the primary fill extend under the 16dp by
    // 10dp inset around the text.
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = {
                // Haptic feedback before forwarding the click
                defaultHapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
            })
            .background(
                color = CyreZaTheme.colors.primary,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(
                horizontal = 16.dp,
                vertical = 10.dp,
            ),
        color = textColor,
        textAlign = TextAlign.Center,
        style = textStyle,
    )
}
