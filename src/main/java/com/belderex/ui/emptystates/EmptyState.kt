/*
 * Renders a centered placeholder column with an optional image, a title, body text and an optional
 * bordered text button. The image is loaded asynchronously through Coil and fades in over 300 ms
 * once a launched effect flips a remembered visibility flag. The button is shown only for a
 * non-blank label, and each tap fires a long-press haptic before calling the supplied callback.
 * Colors and type styles come from CyreZaTheme.
 */
package com.belderex.ui.emptystates

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlin.text.isNotBlank

@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    image: Any? = null,
    imageSize: Dp = 180.dp,
    buttonText: String = "",
    onClick: () -> Unit = {},
) {
    // Starts false so AnimatedVisibility has a hidden-to-visible change to animate; only the
    // effect below sets it, and nothing resets it.
    var isVisible by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // Keyed on image, so it reruns when a new model arrives, but because the flag is never
        // cleared only the first non-null image fades in.
        LaunchedEffect(image) {
            if (image != null && !isVisible) isVisible = true
        }

        if (image != null) {
            // The bottom padding is taken from inside the fixed height, so with the default 180 dp
            // the child gets 156 dp even though it asks for imageSize.
            Box(
                modifier = Modifier
                    .height(imageSize)
                    .padding(bottom = 24.dp),
                contentAlignment = Alignment.Center
            ) {
                // Called by its full name so the top-level overload is used rather than the
                // ColumnScope one available inside this Column.
                androidx.compose.animation.AnimatedVisibility(
                    visible = isVisible,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(imageSize),
                    enter = fadeIn(
                        animationSpec = tween(300)
                    )
                ) {
                    // Crop fills the full width and height and cuts off whatever overflows; the
                    // title doubles as the accessibility description.
                    Image(
                        painter = rememberAsyncImagePainter(model = image),
                        contentDescription = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(imageSize),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
        Text(
            text = title,
            color = CyreZaTheme.colors.onBackground,
            style = CyreZaTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
        )
        Box(modifier = Modifier.height((8.dp)))
        Text(
            text = text,
            color = CyreZaTheme.colors.onBackground,
            textAlign = TextAlign.Center,
        )

        // Blank or whitespace labels, including the default, drop both the spacer and the button,
        // so onClick is never reachable then.
        if (buttonText.isNotBlank()) {
            // Read during composition because a CompositionLocal cannot be read inside the click
            // lambda.
            val haptic = LocalHapticFeedback.current
            Box(modifier = Modifier.height(16.dp))
            // Border, then clip, then clickable, then padding: the click ripple stays inside the
            // rounded shape and the padding lies within both the border and the touch area.
            Text(
                text = buttonText,
                color = CyreZaTheme.colors.primary,
                style = CyreZaTheme.typography.labelLarge,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .border(
                        border = BorderStroke(2.dp, CyreZaTheme.colors.primary),
                        shape = RoundedCornerShape(6.dp),
                    )
                    .clip(
                        shape = RoundedCornerShape(6.dp),
                    )
                    .clickable(
                        onClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            onClick()
                        },
                    )
                    .padding(horizontal = 13.dp, vertical = 11.dp)
            )
        }
    }
}
