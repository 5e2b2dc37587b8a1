/*
 * Draws a centred empty-state column in which each part appears only when its input is set: an
 * image that fades in, a headline, a description, an icon, a title and a tappable text button. The
 * image is loaded through Coil's async painter, and its fade is driven by one remembered flag that
 * a launched effect keyed on the image model switches on. The space between parts depends on which
 * earlier parts are shown.
 */
package com.cyreza.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Blank strings and a null imageModel or iconRes hide their parts, so with all defaults only an
 * empty Column is emitted; modifier styles the Column while contentModifier goes only to the
 * button.
 */
@Composable
fun NewEmptyState(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    title: String = "",
    headline: String = "",
    description: String = "",
    imageModel: Any? = null,
    @DrawableRes iconRes: Int? = null,
    imageSize: Dp = 180.dp,
    buttonTopSpace: Dp = 16.dp,
    buttonStyle: TextStyle = CyreZaTheme.typography.labelLarge,
    buttonText: String = "",
    onButtonClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Starts false so AnimatedVisibility sees a change from hidden to shown and plays the
        // fade. Being remembered, it stays true across recompositions, so a later change of
        // imageModel does not replay the fade.
        var visibleForAnim by remember { mutableStateOf(false) }

        // Start the fade-in once an image model is present
        LaunchedEffect(imageModel) {
            // The effect reruns whenever imageModel changes, but once the flag is true this check
            // leaves it alone.
            if (imageModel != null && !visibleForAnim) {
                visibleForAnim = true
            }
        }
        // The Box height is fixed at imageSize and the bottom padding sits inside it, so the image
        // gets imageSize minus 24dp; with the default 180dp the image is coerced to 156dp.
        if (imageModel != null) {
            Box(
                modifier = Modifier
                    .height(imageSize)
                    .padding(bottom = 24.dp),
                contentAlignment = Alignment.Center
            ) {
                androidx.compose.animation.AnimatedVisibility(
                    visible = visibleForAnim,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(imageSize),
                    enter = fadeIn(animationSpec = tween(durationMillis = 300))
                ) {
                    // Crop fills the given width and height and cuts off any overflow; the
                    // headline doubles as the image's content description.
                    Image(
                        painter = rememberAsyncImagePainter(model = imageModel),
                        contentDescription = headline,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(imageSize),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
        if (headline.isNotBlank()) {
            Text(
                text = headline,
                textAlign = TextAlign.Center,
                color = CyreZaTheme.colors.onSurface,
                style = CyreZaTheme.typography.headingSmall
            )
        }
        // The 8dp gap is added even when no headline is shown above.
        if (description.isNotBlank()) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = description,
                textAlign = TextAlign.Center,
                color = CyreZaTheme.colors.onSurface,
                style = CyreZaTheme.typography.bodyMedium
            )
        }
        // ImageVector.vectorResource expects a vector drawable resource id.
        if (iconRes != null) {
            Icon(
                imageVector = ImageVector.vectorResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = CyreZaTheme.colors.primary
            )
        }
        title.takeIf { it.isNotBlank() }?.let {
            // The gap above the title is 12dp when an icon precedes it and 24dp otherwise.
            if (iconRes == null) Spacer(Modifier.height(24.dp))
            else Spacer(Modifier.height(12.dp))
            Text(
                text = title,
                textAlign = TextAlign.Center,
                color = CyreZaTheme.colors.primary,
                style = CyreZaTheme.typography.titleMedium
            )
        }
        if (buttonText.isNotBlank()) {
            val haptic = LocalHapticFeedback.current

            Spacer(Modifier.height(buttonTopSpace))
            // The button is plain styled Text. Because contentModifier comes after background and
            // clickable, any padding it adds lies inside both the coloured background and the
            // click area.
            Text(
                text = buttonText,
                color = CyreZaTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = buttonStyle,
                modifier = Modifier
                    .background(
                        color = CyreZaTheme.colors.surfaceVariant,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clickable {
                        // The LongPress haptic fires before the caller's callback on every tap.
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onButtonClick()
                    }
                    .then(contentModifier)
            )
        }
    }
}
