/*
 * Draws a rounded, tappable card holding one line of centered text. Its colors come from style and
 * state, and its typography and padding come from size. The colors are resolved before the Card
 * and passed in as its container and content colors, so the Text inherits the text color. A tap
 * plays a haptic tick and then calls onClick.
 */
package com.cyreza.core.ui.components

import com.cyreza.core.ui.components.button.ButtonSize
import com.cyreza.core.ui.components.button.ButtonState
import com.cyreza.core.ui.components.button.ButtonStyle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * A DISABLED button is drawn in the disabled colors and does not react to taps.
 */
@Composable
fun CustomButton(
    modifier: Modifier = Modifier,
    text: String,
    style: ButtonStyle = ButtonStyle.FILLED,
    state: ButtonState = ButtonState.ENABLED,
    size: ButtonSize = ButtonSize.LARGE,
    onClick: () -> Unit,
) {
    val hapticFeedback = LocalHapticFeedback.current

    // Only FILLED paints a background. OUTLINE and TEXT are both transparent and draw no border
    // here, so they look the same.
    val backgroundColor = when (style) {
        ButtonStyle.FILLED -> when (state) {
            ButtonState.ENABLED -> CyreZaTheme.colors.primary
            ButtonState.SELECTED -> CyreZaTheme.colors.primaryDark
            ButtonState.DISABLED -> CyreZaTheme.colors.disabledBackground
            ButtonState.SECONDARY -> CyreZaTheme.colors.secondary
        }

        else -> Color.Transparent
    }

    // Without a background, the label itself takes the primary tone. FILLED instead puts onPrimary
    // text over the primary colors. SECONDARY gives the same text color in every style.
    val textColor = when (style) {
        ButtonStyle.FILLED -> when (state) {
            ButtonState.ENABLED, ButtonState.SELECTED -> CyreZaTheme.colors.onPrimary
            ButtonState.DISABLED -> CyreZaTheme.colors.disabledText
            ButtonState.SECONDARY -> CyreZaTheme.colors.secondaryContent
        }

        else -> when (state) {
            ButtonState.ENABLED -> CyreZaTheme.colors.primary
            ButtonState.SELECTED -> CyreZaTheme.colors.primaryDark
            ButtonState.DISABLED -> CyreZaTheme.colors.disabledText
            ButtonState.SECONDARY -> CyreZaTheme.colors.secondaryContent
        }
    }

    Card(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(enabled = state != ButtonState.DISABLED) {
                // The feedback fires before onClick, so it has already played if the callback
                // navigates away.
                hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                onClick()
            },
        colors = CardDefaults.cardColors().copy(
            containerColor = backgroundColor,
            contentColor = textColor,
        ),
        shape = RoundedCornerShape(8.dp),
    ) {
        val textStyle = when (size) {
            ButtonSize.SMALL -> CyreZaTheme.typography.labelSmall
            ButtonSize.MEDIUM -> CyreZaTheme.typography.labelMedium
            ButtonSize.LARGE -> CyreZaTheme.typography.labelLarge
        }

        // SMALL wraps the text width, while MEDIUM and LARGE stretch across the card. Vertical
        // padding grows 10, 14, 18 dp with size, and horizontal padding stays 16 dp.
        Text(
            text = text,
            style = textStyle,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .then(
                    if (size ==
                        ButtonSize.SMALL
                    ) {
                        Modifier
                    } else {
                        Modifier.fillMaxWidth()
                    },
                ).padding(
                    vertical =
                        if (size == ButtonSize.SMALL) 10.dp else if (size == ButtonSize.MEDIUM) 14.dp else 18.dp,
                    horizontal = 16.dp,
                ),
        )
    }
}
