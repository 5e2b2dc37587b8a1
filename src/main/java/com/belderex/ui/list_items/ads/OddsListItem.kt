package com.belderex.ui.list_items.ads

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.belderex.core.models.Odds
import com.belderex.ui.universal_list.UniversalListItem
import kotlinx.parcelize.Parcelize

/**
 * Odds list item integrated with UniversalListItem system
 */
@Parcelize
class OddsListItem(
    private val odds: Odds,
    private val adKey: String
) : UniversalListItem(), Parcelable {
    
    /**
     * Key is adKey, not derived from odds, so different odds sharing one adKey share a key.
     */
    override val key: String
        get() = adKey
    
    @Composable
    override fun ListComposable() {
        OddsItem(odds, adKey)
    }
}
