/*
 * Adds empty vertical or horizontal room to the universal list as a parcelable item whose size and
 * list key are both given by the caller.
 */
package com.belderex.ui.list_items

import android.os.Parcelable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belderex.ui.universal_list.UniversalListItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class SpacerListItem(private val space: Int, private val spaceKey: String): UniversalListItem(), Parcelable {

    @Composable
    override fun ListComposable() {
        ListSpacer(space = space)
    }

    /**
     * The key is returned exactly as the caller passed it.
     */
    override fun getKey(): String {
        return spaceKey
    }
}


@Composable
fun ListSpacer(space: Int){
    // The same value is used for width and height, so space 16 gives a 16×16 dp box.
    Box(modifier = Modifier.size(space.dp))
}
