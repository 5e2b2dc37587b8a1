/*
 * Exposes a reassignable composable lambda that draws the search box close icon through its helper
 * object.
 */
package com.belderex.notifications.history

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:filename")
object ComposableSingletonsNotificationHistorySearchBox {
    var closeIconLambda: @Composable () -> Unit = {
        NotificationHistorySearchBoxCloseIconLambda.drawCloseIcon()
    }
}
