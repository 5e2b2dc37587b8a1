/*
 * Exposes a reassignable composable lambda that runs in a RowScope and draws the delete background
 * through its helper object.
 */
package com.belderex.notifications.history

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:filename")
public object ComposableSingletonsNotificationEntriesList {
    public var deleteBackgroundLambda: @Composable RowScope.() -> Unit = {
        with(NotificationEntriesListDeleteButtonLambda) {
            drawDeleteButton()
        }
    }
}
