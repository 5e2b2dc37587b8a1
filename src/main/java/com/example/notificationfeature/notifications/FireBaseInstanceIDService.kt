/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. Each incoming message
 * is wrapped with the user's premium status and a random id, checked against the topic filter, and
 * then shown either as a system push notification or as an in-app banner. Afterwards it is
 * optionally reported for tracking, optionally stored in the notification history, and handed to
 * the widget refresher. New registration tokens are forwarded to the notification service.
 */
package com.example.notificationfeature.notifications

import com.belderex.core.NotificationService
import com.belderex.core.PermissionManager
import com.belderex.core.a_newstructure.data.local.room.model.NotificationHistoryEntry
import com.belderex.core.base.util.Utils
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.models.notifications.NotificationData
import com.belderex.core.premium.PremiumManager
import com.belderex.newsfeature.video.NativePIPHandler
import com.example.notificationfeature.notifications.history.NotificationHistoryRepository
import com.example.notificationfeature.notifications.utils.NotificationHandler
import com.example.notificationfeature.notifications.utils.RefreshWidgetOnNotificationUseCase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

@AndroidEntryPoint
class FireBaseInstanceIDService : FirebaseMessagingService() {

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


    private val TAG = FireBaseInstanceIDService::class.java.simpleName

    /**
     * Runs once per received message, and the two flags record which display path actually ran so
     * that tracking and history can report it afterwards.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        Timber.d("Notification Data " + message.data)

        var inAppNotificationShown = false
        var notificationDisplayed = false

        // A fresh id is made per message, so two deliveries of the same payload get different ids.
        val uid = UUID.randomUUID().toString()

        val notificationData = NotificationData(
            message.data,
            premiumManager.isPremium(),
            uid
        )

        // A filtered topic skips both display paths but still flows into tracking, history and the
        // widget refresh below.
        val filteredTopic = topicNotificationFilter.isFiltered(notificationData)

        //Only show a notification if its topic is not filtered
        if (!filteredTopic) {
            //choose between in-app notification and push notification
            val showAsPushNotification =
                !inAppNotificationHandler.canShowInAppNotification() || nativePIPHandler.isNativePIPActive.value

            // Push is chosen when the in-app handler cannot show a banner or native
            // picture-in-picture is active; for example, with in-app available but
            // picture-in-picture active, the message still becomes a push.
            if (showAsPushNotification) {
                //show push notification
                notificationHandler.showPushNotification(notificationData)
                notificationDisplayed = true
            } else {
                //show in-app notification
                // The in-app banner additionally requires notifications to be enabled.
                if (permissionManager.notificationsEnabled().value) {
                    inAppNotificationHandler.showInAppNotification(notificationData)
                    inAppNotificationShown = true
                }
            }
        }

        //Track the notification when enabled in the remote config
        if(remoteConfigHelper.isNotificationTrackingEnabled()) {
            // The display choice is recomputed here because the earlier value exists only inside
            // the filter check.
            val showAsPushNotification =
                !inAppNotificationHandler.canShowInAppNotification() || nativePIPHandler.isNativePIPActive.value

            // The second argument is true only when the in-app branch ran and the banner was
            // actually shown, so a filtered message or one blocked by disabled notifications
            // reports false.
            notificationHandler.trackNotification(notificationData, !showAsPushNotification && inAppNotificationShown, filteredTopic)
        }


        // displayedAsPush is true only for the push branch, so an in-app banner or a dropped
        // message is stored as false.
        if (Utils.isNotificationHistoryEnabled(applicationContext)) {
            notificationHistoryRepository.insert(
                NotificationHistoryEntry(
                    createdAt = System.currentTimeMillis(),
                    notificationData = notificationData,
                    rawData = message.data,
                    displayedAsPush = notificationDisplayed,
                    notificationTopicFiltered = filteredTopic,
                ),
            )
        }

        //Refresh widgets
        refreshWidgetOnNotificationUseCase.refreshWidget(notificationData)
    }

    override fun onNewToken(newToken: String) {
        Timber.d("Refreshed Token")
        // Every refreshed token is passed on unchanged to the notification service.
        notificationService.updateToken(newToken)
    }
}
