/*
 * Wraps LineupEmptyState as a parcelable universal list item that is sized to fill the list below
 * its header and padded 30.dp on each side.
 */
package com.belderex.ui.emptystates

import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.belderex.ui.universal_list.LocalUniversalListEmptyStateDimens
import com.belderex.ui.universal_list.UniversalListItem
import kotlinx.parcelize.Parcelize

@Parcelize
class LineupEmptyStateListItem(): UniversalListItem(), Parcelable {
    @Composable
    override fun renderContent() {
        val density = LocalDensity.current
        val dimens = LocalUniversalListEmptyStateDimens.current
        // Height left for the empty state, converted from pixels
        val height by remember(density, dimens) {
            // Each height is converted to dp before subtracting, which matches subtracting in
            // pixels: 1000px minus 200px at density 2.5 gives 400.dp minus 80.dp, i.e. 320.dp. The
            // remember call is keyed on density and dimens, so a new derived state is built when
            // either changes.
            derivedStateOf {
                with(density) {
                    dimens.listHeight.toDp() - dimens.headerHeight.toDp()
                }
            }
        }

        Box(
            modifier = Modifier
                .height(height = height)
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
            contentAlignment = Alignment.Center
        ) {
            // Called without onClick, so the CTA here uses the default no-op.
            LineupEmptyState()
        }
    }

    /**
     * A constant key means every instance of this item reports the same key.
     */
    override fun getKey(): String = "lineup_empty_state"
}
