/*
 * Wraps a table header's title, round, group, spacing and live flags as a universal-list row that
 * draws a table header and is keyed by the given table key.
 */
package com.belderex.competitionfeature.compose

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belderex.competitionfeature.compose.cells.TableHeader
import com.belderex.core.R
import com.cyreza.core.universallist.old_universal_list.UniversalListItem

@ExperimentalAnimationApi
data class TableHeaderListItem(
    val headerTitle: String,
    val tableKey: String,
    val roundOrder: Int,
    val groupNumber: Int,
    val includeTopSpacing: Boolean,
    val isLive: Boolean
) : UniversalListItem() {

    @Composable
    override fun ListComposable() {
        // A blank title, including one of only spaces, is replaced by a string resource instead of
        // being drawn empty.
        val title = if(headerTitle.isBlank()) stringResource(id = R.string.E2) else headerTitle
        TableHeader(headerTitle = title, roundOrder = roundOrder, groupNumber = groupNumber, includeTopSpacing = includeTopSpacing, isLive = isLive)
    }

    override fun uniqueKey(): String = tableKey
}
