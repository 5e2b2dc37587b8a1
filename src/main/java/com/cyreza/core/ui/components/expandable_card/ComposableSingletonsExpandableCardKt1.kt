/*
 * Draws the expandable card header icon: the ic_expandable_card_header drawable, tinted with the
 * theme's textPrimary color so it follows the current CyreZaTheme palette.
 */
package com.cyreza.core.ui.components.expandable_card

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belderex.core.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

internal object ComposableSingletonsExpandableCardKt1 {
    @Composable
    internal fun renderIcon(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Padding comes before size, so the 28dp image sits inside 8dp on each side, giving a 44dp
        // by 28dp slot. The null contentDescription gives the image no spoken description.
        Image(
            painter = painterResource(R.drawable.ic_expandable_card_header),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .size(28.dp),
            colorFilter = ColorFilter.tint(CyreZaTheme.colors.textPrimary)
        )
    }
}
