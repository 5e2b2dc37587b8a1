/*
 * Draws an empty Box space dp tall with no width set, giving a vertical gap in the list.
 */
@file:JvmName("SpacerListItemKt")

package com.cyreza.core.universallist.old_universal_list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ListSpacer(space: Int) {
    Box(
        modifier = Modifier.height(space.dp)
    )
}
