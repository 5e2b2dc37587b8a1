/*
 * Provides the league competition logo as an animated-visibility slot. Coil loads a drawable
 * resource, and the theme's icon tint is applied.
 */
package com.belderex.homefeature.leagues.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.belderex.homefeature.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

object LeagueCompetitionComposables {
    /**
     * A fixed 28 dp size keeps the slot's footprint constant. The empty contentDescription marks
     * the image as decorative for accessibility services. The tint overrides the drawable's
     * colors, so the logo follows the current theme.
     */
    val logo: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = rememberAsyncImagePainter(R.drawable.league_competition_icon),
            contentDescription = "",
            modifier = Modifier.size(28.dp),
            colorFilter = ColorFilter.tint(
                CyreZaTheme.colors.iconTint,
            ),
        )
    }
}
