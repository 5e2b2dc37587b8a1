/*
 * Builds a fixed-size clickable tile by stacking layers in a Box, which draws its children in
 * declaration order: first the blurred image, then a dimming layer, then a centred icon and label
 * on top.
 */
package com.cyreza.core.news.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belderex.core.R as CoreR
import com.belderex.ui.basics.asyncImage
import com.cyreza.core.news.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Placeholder card with a blurred background image, a dark overlay,
 * a play icon and a label.
 *
 * Falls back to a bundled drawable when no image URL is given.
 */
@Composable
fun DiscoverPlaceholderCard(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    onClick: () -> Unit = {},
) {
    // Read once from the theme: colors supplies the border and the foreground tint, and typography
    // supplies the label style.
    val colors = CyreZaTheme.colors
    val typography = CyreZaTheme.typography

    // The caller's modifier is applied first, then the fixed 169 by 300 dp size; clip comes before
    // border and clickable, so the click indication and all child drawing stay inside the 8 dp
    // rounded corners.
    Box(
        modifier =
            modifier
                .width(169.dp)
                .height(300.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, colors.outline, RoundedCornerShape(8.dp))
                .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // isNullOrBlank sends null, empty and whitespace-only URLs to the bundled drawable.
        if (!imageUrl.isNullOrBlank()) {
            // Takes the same fill, blur and crop settings as the fallback branch, so the card
            // looks the same size and shape either way.
            asyncImage(
                Modifier.fillMaxSize().blur(12.dp),
                imageUrl,
                contentScale = ContentScale.Crop,
            )
        } else {
            // contentDescription is null because this image is only a backdrop behind the labelled
            // icon and text.
            Image(
                painter = painterResource(R.drawable.discover_placeholder_background),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize().blur(12.dp),
            )
        }

        // Drawn after the image and before the column, so it dims only the background at 40
        // percent opacity.
        Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)))

        // The column is centred by the outer Box, and its 8 dp padding keeps the wrapped, centred
        // label off the card edges.
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon and the text share onPrimary so both stand out against the darkened
            // backdrop.
            Icon(
                painter = painterResource(R.drawable.ic_play),
                contentDescription = "Play",
                modifier = Modifier.size(48.dp),
                tint = colors.onPrimary,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(CoreR.string.discover_placeholder_label),
                color = colors.onPrimary,
                style = typography.label,
                textAlign = TextAlign.Center,
            )
        }
    }
}
