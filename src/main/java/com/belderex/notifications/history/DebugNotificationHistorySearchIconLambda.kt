/*
 * Draws the rounded search icon as a plain image in the theme's onBackground color.
 */
package com.belderex.notifications.history

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

internal object DebugNotificationHistorySearchIconLambda {
    @Composable
    fun drawSearchIcon() {
        Image(
            imageVector = Icons.Rounded.Search,
            colorFilter = ColorFilter.tint(CyreZaTheme.colors.onBackground),
            contentDescription = null,
        )
    }
}
