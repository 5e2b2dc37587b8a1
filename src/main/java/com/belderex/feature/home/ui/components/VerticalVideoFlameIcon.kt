/*
 * Draws a 48dp circular toggle with a flame over a cropped background image. isSelected picks the
 * ring brush and the flame alpha: a green gradient at full opacity, or grey at 0.8. Taps go
 * straight to onClick through noRippleClickable.
 */
package com.belderex.feature.home.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belderex.feature.home.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable

@Composable
internal fun VerticalVideoFlameIcon(
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // border takes a Brush here, so both branches build one.
    val flameBrush = if (isSelected) {
        Brush.linearGradient(
            colors = listOf(
                Color(0xFF66C280),
                Color(0xFF41A65D),
                Color(0xFF338F4D),
                Color(0xFF296C3C)
            )
        )
    } else {
        // Two identical grey stops make the gradient a solid grey ring. This keeps the same border
        // call for both states.
        Brush.linearGradient(
            colors = listOf(
                Color(0xFFA3A3A3), // Grey
                Color(0xFFA3A3A3)  // Grey
            )
        )
    }

    // Only the flame icon fades when not selected. The ring and the background image keep full
    // opacity.
    val flameAlpha = if (isSelected) 1f else 0.8f

    // The inner box is 40dp, which leaves a 4dp ring on each side of the 48dp circle, (48 - 40) /
    // 2, where the 2dp border and the surface color show.
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .border(
                width = 2.dp,
                brush = flameBrush,
                shape = CircleShape
            )
            .background(
                color = CyreZaTheme.colors.surface,
                shape = CircleShape
            )
            .noRippleClickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Inner circle holding the image and the flame
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(Color.Black),
            contentAlignment = Alignment.Center
        ) {
            // ContentScale.Crop fills the 40dp circle without letterboxing. Its null
            // contentDescription, like the flame's, gives the toggle no spoken label.
            Image(
                painter = painterResource(R.drawable.flame_icon_background),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                contentScale = ContentScale.Crop
            )

            // Flame icon
            Icon(
                painter = painterResource(R.drawable.ic_flame),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .alpha(flameAlpha),
                tint = Color.Unspecified
            )
        }
    }
}
