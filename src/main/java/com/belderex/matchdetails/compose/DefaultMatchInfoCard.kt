/*
 * Draws a square card that holds, in order, the content produced by matchInfoTrackingUrl for the
 * given tracking data, an optional divider, and a list item with a title, a subtitle and a 28dp
 * icon at the end. The icon comes from iconUrl when that string has any non-whitespace character,
 * and otherwise from the local resource id in icon.
 */
package com.belderex.matchdetails.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.cyreza.core.match.ui.model.TrackingUrlData
import com.belderex.ui.basics.SimpleListItem
import com.belderex.ui.basics.SquareCard
import com.belderex.ui.basics.rememberAsyncImageModel
import com.cyreza.core.ui.components.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun DefaultMatchInfoCard(
    title: String,
    subtitle: String,
    iconUrl: String,
    icon: Int,
    showDivider: Boolean,
    trackingUrlData: TrackingUrlData,
) {
    SquareCard {
        // Emitted first, so the tracking content sits above the divider and the list item inside
        // the card.
        matchInfoTrackingUrl(trackingUrlData)
        if (showDivider) {
            Divider()
        }
        // isBlank treats an empty or whitespace-only URL as missing; in that case the local icon
        // is tinted with the theme's secondaryVariant colour, while a remote image is drawn
        // untinted.
        SimpleListItem(
            header = title,
            subtitle = subtitle,
            endContent = {
                // Falls back to the local icon resource when no URL is given
                val painter = rememberAsyncImagePainter(
                        model = if (!iconUrl.isBlank()) rememberAsyncImageModel(iconUrl) else icon,
                    )
                Image(painter = painter,
                    modifier = Modifier.size(28.dp),
                    colorFilter = if (iconUrl.isBlank()) ColorFilter.tint(CyreZaTheme.colorPalette.secondaryVariant)
                    else null,
                    contentDescription = ""
                )
            },
        )
    }
}
