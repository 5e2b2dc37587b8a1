package com.belderex.ui.list_items.ads

import android.content.res.Resources
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import com.belderex.core.models.CyreZaContentAd
import com.belderex.ui.universal_list.UniversalListItem
import kotlinx.parcelize.Parcelize

/**
 * Content ad list item integrated with UniversalListItem system
 */
@Parcelize
class ContentAdListItem(
    val ad: CyreZaContentAd,
    val adKey: String
) : UniversalListItem(), Parcelable {
    
    /**
     * Identity comes only from adKey, so two items built with the same adKey report the same key.
     */
    override val key: String
        get() = adKey
    
    @Composable
    override fun ListComposable() {
        // Render the ad with the system display density instead of the current local density
        val density = Density(Resources.getSystem().displayMetrics.density)

        // The density override applies only inside this block; the rest of the list keeps its own
        // density.
        CompositionLocalProvider(LocalDensity provides density) {
            ContentAdItem(ad, adKey)
        }
    }
}
