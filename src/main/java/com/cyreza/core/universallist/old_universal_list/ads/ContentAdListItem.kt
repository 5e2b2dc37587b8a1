/*
 * Wraps a content ad and its key as a parcelable universal list entry. It renders the ad under the
 * system display density, and its list key is the ad key.
 */
package com.cyreza.core.universallist.old_universal_list.ads

import android.content.res.Resources
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import com.belderex.core.models.CyreZaContentAd
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import kotlinx.parcelize.Parcelize

@Parcelize
class ContentAdListItem(
    val ad: CyreZaContentAd,
    val adKey: String
) : UniversalListItem(), Parcelable {

    @Composable
    override fun ListComposable() {
        // Render with the system density instead of the app's current density
        val density = Density(Resources.getSystem().displayMetrics.density)

        // Inside this provider, the ad's dp and sp sizes convert with the system density rather
        // than any density set higher in the composition.
        CompositionLocalProvider(LocalDensity provides density) {
            ContentAd(ad, adKey)
        }
    }

    /**
     * The list identifies this item by its ad key alone, so two items built with the same adKey
     * report the same key.
     */
    override fun uniqueKey(): String {
        return adKey
    }
}
