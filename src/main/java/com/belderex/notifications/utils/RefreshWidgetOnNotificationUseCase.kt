/*
 * Refreshes the news widget when a notification arrives. The work runs asynchronously on the
 * injected scope and happens only when the notification carries a news id and the widget is
 * pinned.
 */
package com.belderex.notifications.utils

import android.content.Context
import com.belderex.core.models.notifications.NotificationData
import com.belderex.domain.NewsWidgetManger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshWidgetOnNotificationUseCase(
    val context: Context,
    internal val newsWidgetManger: NewsWidgetManger,
    private val scope: CoroutineScope
) {
    /**
     * Returns immediately, because both checks and the refresh run inside the launched coroutine.
     */
    fun refreshWidget(notificationData: NotificationData) {
        scope.launch {
            // Only news notifications refresh the widget
            if (notificationData.newsId == -1) return@launch

            if (!newsWidgetManger.isWidgetPinned(context)) {
                return@launch
            }
            newsWidgetManger.refreshWidget(context)
        }
    }
}
