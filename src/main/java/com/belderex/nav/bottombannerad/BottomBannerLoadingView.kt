/*
 * Fills the bottom banner slot with a small spinner while a banner loads; as a BoxScope extension
 * it can only be called inside a Box, whose align places it in the centre.
 */
package com.belderex.nav.bottombannerad

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Shown in the bottom banner slot while a banner is being requested.
 */
@Composable
internal fun BoxScope.BottomBannerLoadingView() {
    // A 24 dp spinner with a thin 2 dp stroke at 56% opacity stays faint.
    CircularProgressIndicator(
        modifier = Modifier
            .align(Alignment.Center)
            .size(24.dp)
            .alpha(0.56f),
        color = CyreZaTheme.colors.textSecondary,
        strokeWidth = 2.dp,
    )
}
