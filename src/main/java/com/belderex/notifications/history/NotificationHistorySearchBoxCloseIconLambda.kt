/*
 * Draws the rounded close icon for the search box. With no tint given, Icon uses the surrounding
 * content color.
 */
package com.belderex.notifications.history

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable

internal object NotificationHistorySearchBoxCloseIconLambda {
    @Composable
    fun drawCloseIcon() {
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = null,
        )
    }
}
