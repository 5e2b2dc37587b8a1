/*
 * Draws a floating button that only reports taps through the caller's callback, leaving the
 * scrolling itself to the caller. A fixed 100.dp box, padded from the bottom, pins an elevated
 * surface rounded on its left side to its bottom-end corner, and the surface holds a tinted icon.
 * Border, background and icon tint all come from the theme colors at composition time.
 */
package com.belderex.ui.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.belderex.core.R

/**
 * Only the click callback is required; bottomPadding sits outside the 100.dp box, so the default
 * of 40.dp lifts the whole box 40.dp above where the caller places it.
 */
@Composable
fun ScrollToTopButton(
    bottomPadding: Dp = 40.dp,
    @DrawableRes iconRes: Int = R.drawable.ic_scroll_to_top,
    onClickScrollToTop: () -> Unit,
) {
    // BottomEnd alignment puts the 52 by 44 dp surface in the bottom-end corner of the 100.dp
    // square, leaving the rest of the square empty.
    Box(
        modifier = Modifier.padding(bottom = bottomPadding).size(100.dp),
        contentAlignment = Alignment.BottomEnd,
    ) {
        // The border uses the same shape as the surface, so the 1.dp stroke follows the rounded
        // left corners.
        Surface(
            onClick = { onClickScrollToTop() },
            modifier =
                Modifier
                    .border(
                        border =
                            BorderStroke(
                                1.dp,
                                if (CyreZaTheme.colors.isDarkTheme) {
                                    // The border color switches on the theme's dark flag but is a
                                    // fixed literal, so palette changes in the theme leave it
                                    // unchanged.
                                    Color(0xFF252525)
                                } else {
                                    Color.White
                                },
                            ),
                        // rounded only on the left side
                        shape = RoundedCornerShape(28.dp, 0.dp, 0.dp, 28.dp),
                    ).width(52.dp)
                    .height(44.dp),
            shape = RoundedCornerShape(28.dp, 0.dp, 0.dp, 28.dp),
            color = CyreZaTheme.colors.surface,
            elevation = 10.dp,
        ) {
            Row(
                modifier = Modifier.size(10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The tint paints the drawable in the theme's onSurface color, so any iconRes
                // passed in renders in that single color at 16.dp.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = "",
                    modifier =
                        Modifier
                            .size(16.dp)
                            .offset(0.dp, 0.dp)
                            .padding(0.dp, 0.dp, 0.dp, 0.dp),
                    colorFilter = ColorFilter.tint(CyreZaTheme.colors.onSurface),
                )
            }
        }
    }
}
