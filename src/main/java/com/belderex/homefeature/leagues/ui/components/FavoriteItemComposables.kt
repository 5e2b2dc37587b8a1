/*
 * Holds composable lambdas for slots of an animated favorite row: a padded delete icon, a tinted
 * trailing image and a divider. Each lambda has an AnimatedVisibilityScope receiver, so it can
 * only be invoked inside such a scope.
 */
package com.belderex.homefeature.leagues.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.belderex.homefeature.R
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

object FavoriteItemComposables {
    /**
     * Padding comes before DeleteIcon's own size in the chain, so it sits outside the circle. The
     * slot is 16 + 19 = 35 dp wide.
     */
    val paddedDeleteIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            DeleteIcon(
                modifier = Modifier.padding(start = 16.dp),
            )
        }
    }

    /**
     * Coil loads the drawable resource id. The tint replaces the image's own colors with the theme
     * icon color. End padding before size gives a 24 + 16 = 40 dp wide slot.
     */
    val trailingIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = rememberAsyncImagePainter(R.drawable.favorite_item_trailing_icon),
            contentDescription = "",
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp),
            colorFilter = ColorFilter.tint(
                CyreZaTheme.colors.iconTint,
            ),
        )
    }

    val divider: @Composable AnimatedVisibilityScope.() -> Unit = {
        Divider()
    }
}
