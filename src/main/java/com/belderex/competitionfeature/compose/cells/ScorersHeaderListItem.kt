/*
 * Wraps the ScorersHeader composable as a universal list entry. Its identity rests on headerKey
 * alone, so uniqueKey, equals and hashCode all derive from that string, and two headers built with
 * the same key count as the same item.
 */
package com.belderex.competitionfeature.compose.cells

import androidx.compose.runtime.Composable
import coil.annotation.ExperimentalCoilApi
import com.cyreza.core.universallist.old_universal_list.UniversalListItem

@ExperimentalCoilApi
class ScorersHeaderListItem(private val headerKey: String) : UniversalListItem() {
    @Composable
    override fun ListComposable() {
        ScorersHeader()
    }

    override fun uniqueKey(): String {
        return headerKey
    }

    /**
     * Equality looks only at headerKey, which matches the hash computed below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScorersHeaderListItem) return false

        if (headerKey != other.headerKey) return false

        return true
    }

    override fun hashCode(): Int {
        return headerKey.hashCode()
    }

    override fun toString(): String {
        return "ScorersHeaderListItem(headerKey=$headerKey)"
    }
}
