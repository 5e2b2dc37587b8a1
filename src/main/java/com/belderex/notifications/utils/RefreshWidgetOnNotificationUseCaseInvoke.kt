/*
 * Refreshes the news widget, only when it is pinned, for news notifications (newsId not -1);
 * otherwise does nothing.
 */
package com.belderex.notifications.utils

import com.belderex.core.models.notifications.NotificationData

suspend operator fun RefreshWidgetOnNotificationUseCase.invoke(data: NotificationData) {
    if (data.newsId != -1) {
        if (this.newsWidgetManger.isWidgetPinned(context)) {
            this.newsWidgetManger.refreshWidget(context)
        }
    }
}
