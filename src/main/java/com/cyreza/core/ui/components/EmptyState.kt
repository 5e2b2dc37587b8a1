/*
 * Draws a vertically centered placeholder for an empty screen: an optional full-width image, an
 * optional tinted 48dp icon, a centered title, an optional subtitle and an optional filled button.
 * Each optional part is drawn only when its argument is non-null, and it brings its own spacer, so
 * a missing part leaves no gap. isSmall changes the title color and style, the button size and the
 * gap above the button.
 */
package com.cyreza.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.components.button.ButtonSize
import com.cyreza.core.ui.components.button.ButtonState
import com.cyreza.core.ui.components.button.ButtonStyle
import com.cyreza.core.ui.components.button.CustomButton
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * title is the only required argument. onAction runs only from the button, and the button exists
 * only when actionLabel is non-null.
 */
@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    isSmall: Boolean = false,
    @DrawableRes imageRes: Int? = null,
    @DrawableRes iconRes: Int? = null,
    title: String,
    subtitle: String? = null,
    actionLabel: String? = null,
    imageSize: Dp = 200.dp,
    onAction: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image box is imageSize tall and full width. ContentScale.Fit scales the drawable to
        // fit inside that box without cropping or distorting it.
        imageRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(imageSize),
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.height(24.dp))
        }
        // The image and the icon are independent, so passing both draws both, with the image above
        // the icon.
        iconRes?.let {
            Icon(
                imageVector = ImageVector.vectorResource(it),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = CyreZaTheme.colors.accent
            )
            Spacer(Modifier.height(12.dp))
        }
        Text(
            text = title,
            color = if (isSmall) CyreZaTheme.colors.accent else CyreZaTheme.colors.textPrimary,
            style = if (isSmall) CyreZaTheme.typography.titleSmall else CyreZaTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )
        subtitle?.let {
            // Inside this Column the 4dp size gives a 4dp vertical gap. The subtitle keeps
            // textPrimary and bodyMedium whatever isSmall is.
            Spacer(Modifier.size(4.dp))
            Text(
                text = subtitle,
                color = CyreZaTheme.colors.textPrimary,
                style = CyreZaTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )
        }
        actionLabel?.let {
            // Small layouts get a 12dp gap and a SMALL button, and other layouts get 16dp and a
            // LARGE button.
            Spacer(modifier = Modifier.Companion.height(if (isSmall) 12.dp else 16.dp))
            CustomButton(
                text = it,
                onClick = onAction,
                style = ButtonStyle.FILLED,
                state = ButtonState.ENABLED,
                size = if (isSmall) ButtonSize.SMALL else ButtonSize.LARGE,
            )
        }
    }
}
