/*
 * Handles incoming FCM messages and token refreshes. Each message is wrapped in `NotificationData`
 * together with the current premium state and a fresh random id. Unless a topic filter dismisses
 * it, the message is shown either as an in-app notification or as a system notification, depending
 * on app and video state. Whatever the display outcome, it may also be cached locally under a
 * remote-config switch, logged to a history repository on devices where `isTADevice` holds, and
 * passed to two coroutines that refresh widgets and store the push. Token refreshes are forwarded
 * to `notificationService`.
 */
package com.belderex.notifications

import com.belderex.core.NotificationService
import com.belderex.core.PermissionManager
import com.belderex.core.a_newstructure.data.local.room.model.NotificationHistoryEntry
import com.belderex.core.base.util.Utils
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.models.notifications.NotificationData
import com.belderex.core.notifications.InAppNotificationHandler
import com.belderex.core.premium.PremiumManager
import com.belderex.newsfeature.ui.video.NativePIPHandler
import com.belderex.notifications.history.NotificationHistoryRepository
import com.belderex.notifications.utils.NotificationHandler
import com.belderex.notifications.utils.RefreshWidgetOnNotificationUseCase
import com.belderex.notifications.utils.invoke
import com.google.firebase.messaging.RemoteMessage
import com.cyreza.core.match.domain.usecase.StorePushNotificationUseCase
import com.cyreza.core.news.ui.VideoOverlayChannel
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Receives FCM push messages and token updates.
 */
@AndroidEntryPoint
class FireBaseInstanceIDService : Hilt_FireBaseInstanceIDService() {

    @Inject
    lateinit var notificationService: NotificationService

    @Inject
    lateinit var notificationHandler: NotificationHandler

    @Inject
    lateinit var inAppNotificationHandler: InAppNotificationHandler

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var nativePIPHandler: NativePIPHandler

    @Inject
    lateinit var videoOverlayChannel: VideoOverlayChannel

    /**
     * Widget refresh and push storage are launched on this scope. `onMessageReceived` returns
     * without waiting for either of them.
     */
    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var topicNotificationFilter: TopicNotificationFilter

    @Inject
    lateinit var notificationHistoryRepository: NotificationHistoryRepository

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var refreshWidgetOnNotificationUseCase: RefreshWidgetOnNotificationUseCase

    @Inject
    lateinit var storePushNotificationUseCase: StorePushNotificationUseCase

    override fun onMessageReceived(message: RemoteMessage) {
        // A new UUID is drawn per call, so two deliveries of the same payload receive different
        // ids.
        val processedId = UUID.randomUUID().toString()
        val notificationData = NotificationData(
            message.data,
            premiumManager.isPremium,
            processedId
        )
        var wasShownInApp = false
        // The filter decision is computed once and reused for display, caching and history. A
        // dismissed message is never shown, but it still passes through the caching, history and
        // coroutine steps below.
        val wasDismissedByFilter = topicNotificationFilter.shouldDismiss(notificationData)
        if (!wasDismissedByFilter) {
            val videoPlayerOpen = this.videoOverlayChannel.isVideoOpen
            // All three conditions must hold for the in-app path. For example, if the app is open
            // but PIP is active, the message goes to the system notification instead.
            if (
                inAppNotificationHandler.isAppOpen() &&
                nativePIPHandler.isNativePIPActive.value.not() &&
                videoPlayerOpen.not()
            ) {
                // If this state is off, nothing is shown in the app and no system notification is
                // posted for it, so the message does not count as shown in app.
                if (permissionManager.notificationsEnabledFlow.value) {
                    inAppNotificationHandler.showInAppNotification(notificationData)
                    wasShownInApp = true
                }
            } else {
                // This path does not consult `notificationsEnabledFlow`, and `wasShownInApp` stays
                // false here.
                notificationHandler.showNotification(notificationData)
            }
        }
        // The app-open flag passed here is evaluated again at storage time from `isAppOpen` and
        // the PIP state only. The filter result is passed as is.
        if (remoteConfigHelper.isSavePushesInCache) {
            notificationHandler.storeNotificationDataLocally(
                notificationData,
                inAppNotificationHandler.isAppOpen() && nativePIPHandler.isNativePIPActive.value.not(),
                wasDismissedByFilter
            )
        }
        val isTADevice = with(Utils) { applicationContext.isTADevice() }
        if (isTADevice) {
            // The entry keeps both the processed `notificationData` and the raw `message.data`
            // map, along with the two outcome flags, so the history can show what was received
            // next to what was done with it.
            notificationHistoryRepository.addNotificationEntry(
                NotificationHistoryEntry(
                    0,
                    System.currentTimeMillis(),
                    notificationData,
                    message.data,
                    wasShownInApp,
                    wasDismissedByFilter,
                    null
                )
            )
        }
        // The widget refresh and the push storage run as separate launches, so neither waits for
        // the other.
        coroutineScope.launch { refreshWidgetOnNotificationUseCase(notificationData) }

        coroutineScope.launch {
            storePushNotificationUseCase.store(
                notificationData
            )
        }
    }

    /**
     * Passes a refreshed FCM token on to the notification service.
     */
    override fun onNewToken(newToken: String) {
        // Only a fixed message is logged. The token value itself is not written to the log.
        Timber.d("Refreshed Token")
        notificationService.updateToken(newToken)
    }
}
