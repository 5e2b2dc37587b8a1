/*
 * Wraps a Substitutions value as a parcelable list item that renders SubstitutionsCard.
 */
package com.belderex.matchdetails.compose

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.belderex.core.models.Substitutions
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubstitutionsCardListItem(val substitutions: Substitutions) : UniversalListItem(), Parcelable {
    @Composable
    override fun ListComposable() {
        SubstitutionsCard(substitutions)
    }

    override fun uniqueKey(): String {
        // The key comes from substitutions' hashCode, so equal data gives equal keys.
        return "substitutes_" + substitutions.hashCode()
    }
}
