/*
 * Wraps the card's arguments in a Parcelable list item that renders DefaultMatchInfoCard through
 * the universal list and identifies itself by a string key built from its fields.
 */
package com.belderex.matchdetails.compose

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.cyreza.core.match.ui.model.TrackingUrlData
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class DefaultMatchInfoListItem(
    private val title: String,
    private val subtitle: String,
    private val iconUrl: String = "",
    private val icon: Int,
    private val showDivider: Boolean,
    private val trackingUrlData: TrackingUrlData,
): UniversalListItem(), Parcelable {

    /**
     * Uses the key getter, so identity depends only on title, subtitle, iconUrl and icon.
     */
    override fun uniqueKey(): String = key

    @Composable
    override fun ListComposable() {
        DefaultMatchInfoCard(
            title = title,
            subtitle = subtitle,
            iconUrl = iconUrl,
            icon = icon,
            showDivider = showDivider,
            trackingUrlData = trackingUrlData,
        )
    }

    /**
     * Rebuilt on each read by joining the fields with no separator; for example, title "A",
     * subtitle "B", iconUrl "" and icon 5 give "AB5". Items that differ only in showDivider or
     * trackingUrlData get the same key.
     */
    val key: String
        get() = title + subtitle + iconUrl + icon
}
