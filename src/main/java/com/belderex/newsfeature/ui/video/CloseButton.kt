/*
 * Draws a round close button inside a Box: a square as wide as its parent and centred in it, with
 * a 4 dp circular shadow and the theme's surface colour, holding a close icon tinted with the
 * on-surface colour.
 */
package com.belderex.newsfeature.ui.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Declared on BoxScope so that align(Alignment.Center) can be used, which means callers must place
 * it inside a Box.
 */
@Composable
fun BoxScope.CloseButton() {
    // fillMaxWidth followed by aspectRatio(1f) makes the height equal the width, so CircleShape
    // gives a true circle; shadow comes before background so it sits under the filled circle.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .align(Alignment.Center)
            .shadow(elevation = 4.dp, shape = CircleShape)
            .background(
                color = CyreZaTheme.colors.surface,
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is 28 dp and sits in the circle's centre, because
        // the box's content alignment is Center.
        Image(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp),
            colorFilter = ColorFilter.tint(CyreZaTheme.colors.onSurface),
        )
    }
}
