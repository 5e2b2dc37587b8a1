/*
 * Wraps one match detail as a parcelable universal-list row whose composable draws it through
 * MatchHighlightsItem with the stored alignment and divider flags.
 */
package com.belderex.matchdetails.compose

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.belderex.core.models.MatchDetail
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchHighlightsItemListItem(
    val highlight: MatchDetail,
    private val leftAligned: Boolean,
    private val showDivider: Boolean
) : UniversalListItem(), Parcelable {
    override fun uniqueKey(): String = key

    @Composable
    override fun ListComposable() {
        MatchHighlightsItem(highlight, leftAligned, showDivider)
    }

    /**
     * The key comes from the highlight's hash code, so two highlights that hash alike share one
     * key.
     */
    val key: String
        get() = "match_highlights_${highlight.hashCode()}"

}
