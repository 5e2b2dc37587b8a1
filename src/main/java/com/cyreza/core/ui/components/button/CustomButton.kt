package com.cyreza.core.ui.components.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * A custom button composable that can be styled, for example as FILLED.
 *
 * This button supports different visual states and sizes.
 *
 * @param modifier The modifier to be applied to the button.
 * @param text The text to display inside the button.
 * @param style The visual style of the button, e.g. FILLED.
 * @param state The visual state of the button. ENABLED, SELECTED, DISABLED, or SECONDARY.
 * @param size The size of the button. LARGE, MEDIUM, or SMALL.
 * @param onClick The callback to be executed when the button is clicked.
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
    val haptic = LocalHapticFeedback.current

    val cardColors = CardDefaults.cardColors()

    val buttonBackgroundColor = if(style == ButtonStyle.FILLED){
        when (state) {
            ButtonState.ENABLED -> CyreZaTheme.colors.primary
            ButtonState.SELECTED -> CyreZaTheme.colors.primaryDark
            ButtonState.DISABLED -> CyreZaTheme.colors.disabledBackground
            ButtonState.SECONDARY -> CyreZaTheme.colors.secondary
        }
    } else {
        // Styles other than FILLED get no container colour from here, so only the text colour
        // below marks the state.
        Color.Unspecified
    }

    val textColor = if (style == ButtonStyle.FILLED) {
        when (state) {
            // Filled ENABLED and SELECTED share a text colour, so only the background tells them
            // apart.
            ButtonState.ENABLED, ButtonState.SELECTED -> CyreZaTheme.colors.onPrimary
            ButtonState.DISABLED -> CyreZaTheme.colors.textDisabled
            ButtonState.SECONDARY -> CyreZaTheme.colors.secondaryContent
        }
    } else {
        when (state) {
            ButtonState.ENABLED -> CyreZaTheme.colors.primary
            ButtonState.SELECTED -> CyreZaTheme.colors.primaryDark
            ButtonState.DISABLED -> CyreZaTheme.colors.textDisabled
            ButtonState.SECONDARY -> CyreZaTheme.colors.secondaryContent
        }
    }

    // copy replaces only the container and content colours and keeps the other CardDefaults
    // colours.
    val buttonColors = cardColors.copy(
        containerColor = buttonBackgroundColor,
        contentColor = textColor
    )

    // clip comes before clickable so the press ripple stays inside the 8dp rounded corners, and
    // the Card uses the same 8dp shape so both outlines match.
    val buttonModifier = modifier
        .clip(RoundedCornerShape(8.dp))
        .clickable(
            enabled = state != ButtonState.DISABLED,
            onClick = remember(haptic, onClick) {
                {
                    // Perform haptic feedback when button is clicked
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onClick.invoke()
                }
            }
        )

    Card(
        modifier = buttonModifier,
        shape = RoundedCornerShape(8.dp),
        colors = buttonColors
    ) {
        // Determine text style based on button size
        val textStyle = when (size) {
            ButtonSize.SMALL -> CyreZaTheme.typography.labelXSmall
            ButtonSize.MEDIUM -> CyreZaTheme.typography.labelSmall
            ButtonSize.LARGE -> CyreZaTheme.typography.labelMedium
        }

        // SMALL wraps its text, while MEDIUM and LARGE fill the width so TextAlign.Center centres
        // the text across the whole button.
        val textButtonModifier = Modifier
            .then(if (size != ButtonSize.SMALL) Modifier.fillMaxWidth() else Modifier)
            .padding(
                horizontal = 16.dp,
                vertical = when (size) {
                    // Vertical padding is applied on both sides, so SMALL adds 20dp of height
                    // above the text height, MEDIUM 28dp and LARGE 36dp.
                    ButtonSize.SMALL -> 10.dp
                    ButtonSize.MEDIUM -> 14.dp
                    ButtonSize.LARGE -> 18.dp
                }
            )

        Text(
            text = text,
            modifier = textButtonModifier,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
