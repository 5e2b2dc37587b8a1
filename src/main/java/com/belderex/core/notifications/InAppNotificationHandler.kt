/*
 * Decides whether an incoming push becomes an in-app banner, and exposes the banner's content and
 * visibility as LiveData. Update pushes are dropped. If a match screen already shows the same
 * match, the match id goes to matchIdFlow instead. Otherwise the data is posted, visibility is set
 * to true and a received event is logged.
 */
package com.belderex.core.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.models.notifications.NotificationData
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class InAppNotificationHandler(
    private val analytics: CyreZaAnalytics,
    private val externalScope: CoroutineScope
) {

    private val mutableNotification = MutableLiveData<NotificationData>()
    val notification: LiveData<NotificationData>
        get() = mutableNotification

    private val mutableNotificationVisible = MutableLiveData(false)
    val notificationVisible: LiveData<Boolean>
        get() = mutableNotificationVisible

    /**
     * Uses setValue, so it must run on the main thread, unlike the posts in showInAppNotification.
     */
    fun hideNotification() {
        mutableNotificationVisible.value = false
    }

    /**
     * There is no replay, so only collectors active at emit time receive the id, and emit suspends
     * until they do.
     */
    val matchIdFlow = MutableSharedFlow<Long>()

    private var lastNotifiedMatchId: Long = -1L

    fun isAppOpen() = analytics.appStatusFlow.value == CyreZaAnalytics.AppStatus.OPEN

    fun showInAppNotification(data: NotificationData) {
        if (data.isUpdate) return

        when (analytics.currentScreenName) {
            // If we're looking at this match, we probably don't need a notification
            "match_live_ticker", "match_lineup", "match_stats", "match_details" -> {
                if (analytics.currentDetailId == data.matchId) {
                    // Launched on externalScope because emit suspends and this function does not.
                    externalScope.launch { matchIdFlow.emit(data.matchId) }
                    return
                }
            }
        }

        // Posted, because the messaging service calls this on FCM's worker thread.
        mutableNotificationVisible.postValue(true)
        mutableNotification.postValue(data)
        analytics.logNotificationEvent("received", data.pushId, data.type)
    }
}
