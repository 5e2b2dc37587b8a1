/*
 * Draws the rounded refresh icon as a plain image tinted with the theme's onBackground color.
 */
package com.belderex.notifications.history

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

internal object DebugNotificationHistoryRefreshIconLambda {
    @Composable
    fun drawRefreshIcon() {
        Image(
            imageVector = Icons.Rounded.Refresh,
            colorFilter = ColorFilter.tint(CyreZaTheme.colors.onBackground),
            contentDescription = null,
        )
    }
}
