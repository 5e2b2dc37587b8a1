package com.cyreza.core.ui.components.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Small text button that can be used for any small clickable text that is not styled as a button
 *
 * @param text The text to be displayed in the button
 * @param modifier The modifier to be applied to the button
 * @param values Extra padding around the text, this will be clickable and inside of the clip as well
 * @param color The color of the text if you want to choose a different color than the default
 * @param style Style of text, including font size and other styling options
 * @param onClick Onclick action
 */
@Composable
fun CustomTextButton(
    text: String,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    color: Color = CyreZaTheme.colors.primary,
    style: TextStyle = CyreZaTheme.typography.labelXSmall,
    onClick: () -> Unit = {}
) {
    // The order is clip, then clickable, then padding. The ripple is cut to the circle shape, and
    // the padding sits inside the clickable area, so with the defaults the touch target is 32dp
    // wider and 16dp taller than the text. With the default empty onClick the text still gets a
    // ripple and a click action.
    Text(
        text = text,
        modifier = modifier
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .padding(values),
        color = color,
        style = style
    )
}
