/*
 * Wraps a sponsored match info card as a parcelable universal-list row. Its stored values and
 * callbacks pass unchanged to SponsoredMatchInfoCardContent, except the integer CTA colour, which
 * is converted to a Compose colour each time the row is composed.
 */
package com.belderex.matchdetails.compose

import androidx.compose.runtime.Composable
import com.cyreza.core.match.ui.model.TrackingUrlData
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import com.cyreza.core.ui.util.toComposeColor
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SponsoredMatchInfoListItem(
    private val title: String,
    private val subtitle: String,
    private val iconUrl: String,
    private val ctaTitle: String,
    private val ctaColor: Int,
    private val showDivider: Boolean,
    private val trackingUrlData: TrackingUrlData,
    private val onImpression: () -> Unit,
    private val onClick: (String) -> Unit
) : UniversalListItem() {

    @Composable
    override fun ListComposable() {
        SponsoredMatchInfoCardContent(
            title = title,
            subtitle = subtitle,
            iconUrl = iconUrl,
            ctaTitle = ctaTitle,
            ctaColor = ctaColor.toComposeColor(),
            showDivider = showDivider,
            trackingUrlData = trackingUrlData,
            onImpression = onImpression,
            onClick = onClick
        )
    }

    override fun uniqueKey(): String {
        // The key joins title, subtitle, icon URL, CTA title and divider flag with no separator.
        // Colour, tracking data and callbacks are left out, so rows differing only in those share
        // a key.
        return "$title$subtitle$iconUrl$ctaTitle$showDivider"
    }
}
