/*
 * A list item that draws a vertical gap of space dp through ListSpacer and uses spaceKey as its
 * unique key.
 */
package com.cyreza.core.universallist.old_universal_list

import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpacerListItem(
    private val space: Int,
    private val spaceKey: String,
) : UniversalListItem(), Parcelable {

    @Composable
    override fun ListComposable() {
        ListSpacer(space)
    }

    override fun uniqueKey(): String {
        return spaceKey
    }
}
