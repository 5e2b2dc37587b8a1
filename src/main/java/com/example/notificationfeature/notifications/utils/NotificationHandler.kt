/*
 * Turns incoming push data into system tray notifications and records each push in a local cache.
 * showNotification launches a coroutine on the injected scope and routes the data to one of three
 * show methods. Each show method loads its images through Coil, builds a Notification through the
 * injected builder with separate branches for newer and older SDK levels, and hands it to
 * postNotification. postNotification trims the tray to a remote-config limit, posts under the id
 * chosen by the group handler, and reports analytics. storeNotificationDataLocally writes a
 * NotificationCache row on the IO dispatcher, apart from the display path.
 */
package com.example.notificationfeature.notifications.utils

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import android.service.notification.StatusBarNotification
import android.widget.RemoteViews
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.request.ImageResult
import com.belderex.core.Constants
import com.belderex.core.FirebaseMessagingService
import com.belderex.core.RemoteConfigService
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao
import com.belderex.core.a_newstructure.data.local.room.model.NotificationCache
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.Utils
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.models.notifications.NotificationData
import com.belderex.core.premium.PremiumManager
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.ui.basics.resolveImageUrl
import com.example.notificationfeature.R
import com.example.notificationfeature.notifications.CyreZaNotificationBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.scopes.ServiceScoped
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import com.belderex.core.R as CoreR

/**
 * Every coroutine it starts runs on the injected scope, so any work still pending when that scope
 * is cancelled is dropped. The context is used for system services, resources and image loading.
 */
@ServiceScoped
class NotificationHandler(
    val context: Context,
    private val firebaseMessagingService: FirebaseMessagingService,
    private val analytics: CyreZaAnalytics,
    private val taNotifBuilder: CyreZaNotificationBuilder,
    private val premiumManager: PremiumManager,
    private val sharedPrefs: SharedPreferences,
    private val scope: CoroutineScope,
    private val groupNotificationsHandler: GroupNotificationsHandler,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val notificationCacheDao: NotificationCacheDao,
    private val environmentRepository: EnvironmentProfilesRepository,
    private val remoteConfigService: RemoteConfigService
) {

    companion object

    private fun createNotification(
        notificationData: NotificationData,
        customLargeIcon: Bitmap?
    ): Notification {
        // The content intent is built first and is shared by both SDK branches.
        val notificationIntent = taNotifBuilder.createContentIntent(notificationData)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // When localizations are available, the title is the localized title and the subtext
            // is the content. Otherwise the competition name becomes the title and the
            // notification title moves down to the subtext. The message is the content in both
            // cases.
            val titleConfNotification =
                if (notificationData.notificationLocalizations.isLocalizationAvailable())
                    notificationData.getNotificationTitle(context)
                else notificationData.competitionName
            val subTextConfNotification =
                if (notificationData.notificationLocalizations.isLocalizationAvailable())
                    notificationData.getNotificationContent(context)
                else notificationData.getNotificationTitle(context)
            val messageConfNotification =
                notificationData.getNotificationContent(context)


            // The false argument turns off the large picture style, so the bitmap passed here is
            // not shown in that style. The channel name and id are both derived from the
            // notification type.
            taNotifBuilder.buildChannelNotification(
                notificationData!!,
                customLargeIcon,
                notificationIntent,
                false,
                titleConfNotification,
                subTextConfNotification,
                messageConfNotification,
                NotificationProperties.getChannelName(notificationData!!.type), NotificationProperties.getChannelId(notificationData!!.type)
            )
        } else {
            // Below O there are no channels, and the notification title fills both the title and
            // the subtext slots.
            taNotifBuilder.buildNotification(
                notificationData,
                customLargeIcon,
                notificationIntent,
                false,
                notificationData!!.getNotificationTitle(context),
                notificationData.getNotificationTitle(context),
                notificationData.getNotificationContent(context)
            )
        }
    }

    /**
     * builds the default notification, loading a fallback icon if no custom large icon is given
     */
    private suspend fun buildDefaultNotification(
        notificationDefaultData: NotificationData,
        useLargePictureStyle: Boolean,
        customLargeIcon: Bitmap?
    ): Notification {

        // Title and content are resolved from the context's resources before any SDK branch, so
        // both branches show the same text.
        val titleNotification = notificationDefaultData.getNotificationTitle(context)
        val messageNotification = notificationDefaultData.getNotificationContent(context)
        val notificationIntent = taNotifBuilder.createContentIntent(notificationDefaultData)

        // A null custom icon is replaced by a type-based drawable, which can itself turn out null
        // if Coil returns no drawable.
        val largeIcon =
            customLargeIcon ?: this.getIconForCustomDefaultNotification(notificationDefaultData)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // messageNotification is passed twice, filling both the subtext and the message slots.
            taNotifBuilder.buildChannelNotification(
                notificationDefaultData!!,
                largeIcon,
                notificationIntent,
                useLargePictureStyle,
                titleNotification,
                messageNotification,
                messageNotification,
                NotificationProperties.getChannelName(notificationDefaultData!!.type), NotificationProperties.getChannelId(notificationDefaultData!!.type)
            )
        } else {
            taNotifBuilder.buildNotification(
                notificationDefaultData!!,
                largeIcon,
                notificationIntent,
                useLargePictureStyle,
                titleNotification,
                messageNotification,
                messageNotification
            )
        }
    }

    private suspend fun buildMatchNotification(
        view: RemoteViews,
        notificationData: NotificationData,
        customLargeIcon: Bitmap?
    ): Notification {
        val notificationIntent = taNotifBuilder.createContentIntent(notificationData)
        // On O and later the channel-aware builder receives the title, message, channel and the
        // full data. The older branch gets the type, update flag and event id one by one instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val notificationTitle = notificationData!!.getNotificationTitle(context)

            val notificationMessage = notificationData.getNotificationContent(context)

            taNotifBuilder.buildOreoAndAboveMatchNotification(
                view,
                notificationTitle,
                notificationMessage,
                notificationIntent,
                NotificationProperties.getChannelName(notificationData!!.type),
                NotificationProperties.getChannelId(notificationData!!.type),
                notificationData,
                customLargeIcon
            )
        } else {
            val titleNotification = notificationData.getNotificationTitle(context)

            taNotifBuilder.buildLollipopAndAboveMatchNotification(
                contentView = view,
                titleNotification = titleNotification,
                pendingIntent = notificationIntent,
                type = notificationData.type,
                isUpdate = notificationData!!.isUpdate,
                eventId = notificationData.matchEventId,
                customLargeIcon = customLargeIcon
            )
        }
    }

    private suspend fun getIconForCustomDefaultNotification(
        notificationDefaultData: NotificationData
    ): Bitmap? {
        // Types 22 and 23 get their own drawables, and every other type falls back to the core
        // drawable.
        val drawable = when (notificationDefaultData.type) {
            22 -> R.drawable.t
            23 -> R.drawable.s
            else -> CoreR.drawable.i
        }

        val request = ImageRequest.Builder(this.context)
            .data(drawable)
            .placeholder(CoreR.mipmap.a)
            .build()

        // The call suspends until Coil has finished. If the request yields no drawable, the result
        // is null rather than an exception.
        return Coil.imageLoader(this.context).execute(request).drawable?.toBitmap()
    }

    private fun getMaxNotificationsLimit() : Int {
        // Falls back to 20 when the remote key is not set, and the Long value is narrowed to Int.
        return remoteConfigService.getLong("max_notifications_limit", 20L).toInt()
    }

    private suspend fun getTeamIcon(teamId: Int): Bitmap {
        // The logo URL is requested at size 64 and passed through resolveImageUrl before loading.
        val teamLogoUrl = resolveImageUrl(Constants.getTeamLogoUrl(teamId.toString(), 64), context.resources.getBoolean(R.bool.a))
        val request = ImageRequest.Builder(context)
            .data(teamLogoUrl)
            .placeholder(R.drawable.w)
            .build()
        var result: ImageResult? = null
        // The load runs on the IO dispatcher. Any exception is sent to Crashlytics and leaves the
        // result null, so the method still returns a bitmap.
        withContext(Dispatchers.IO) {
            result = try {
                Coil.imageLoader(context).execute(request)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        }
        // If the load failed or gave no drawable, the local placeholder drawable w is converted
        // directly, so callers never receive null.
        return result?.drawable?.toBitmap()
            ?: ResourcesCompat.getDrawable(context.resources, R.drawable.w, null)!!.toBitmap()
    }

    private fun fillRemoteViews(
        notificationData: NotificationData,
        view: RemoteViews,
        homeTeamLogo: Bitmap,
        awayTeamLogo: Bitmap
    ) {
        // The shown time is when the view is filled, not a time carried in the push data.
        val time = DateTimeFormat.m().print(DateTime.now())
        val getGoalTitle = notificationData.getNotificationTitle(context)
        view.setTextViewText(R.id.f, getGoalTitle)

        view.setTextViewText(R.id.e, time)
        view.setTextViewText(R.id.c, notificationData.getHomeTeamName())
        view.setTextViewText(R.id.a, notificationData.getAwayTeamName())

        // Both scores are shown as "-" when status is 0 or when the type is 24. For example, with
        // status 2, type 10 and scores 3 and 1, the strings "3" and "1" are formatted into string
        // a.
        val isNotStartedYet = notificationData.status == 0
        val isDeadlineMonitor = notificationData.type == 24

        val homeTeamScore = if (isNotStartedYet || isDeadlineMonitor) "-"
        else notificationData.homeTeamScore.toString()
        val awayTeamScore = if (isNotStartedYet || isDeadlineMonitor) "-"
        else notificationData.awayTeamScore.toString()

        val teamScore = context.getString(R.string.a).format(homeTeamScore, awayTeamScore)
        view.setTextViewText(R.id.g, teamScore)
        view.setImageViewBitmap(R.id.d, homeTeamLogo)
        view.setImageViewBitmap(R.id.b, awayTeamLogo)
    }

    /**
     * shows the notification in the system tray after cancelling the oldest ones above the
     * configured limit, and reports whether it is new, overwrites an existing one or is an update
     * @PARAM notification, - the notification displayed in the system tray
     * @PARAM notificationData, - the entire notificationData model which can be passed into the analytics framework
     * @PARAM isUpdate, marks the notification as an update of an existing one
     */
    private fun postNotification(
        notification: Notification,
        notificationData: NotificationData,
        isUpdate: Boolean = false
    ) = kotlin.run {

        // Resolved once, this value supplies the id used both for finding an existing notification
        // and for notify, so an existing entry with that id is replaced.
        val groupInfo = groupNotificationsHandler.resolveDeliveryInfo(notificationData)

        val systemNotficationManager =
            context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        try {

            var notificationStatus: String? = null

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // Trimming is by post time, oldest first. For example, with 23 active
                // notifications and a limit of 20, the three oldest are cancelled. With 15 active,
                // the negative count is clamped to 0 and nothing is cancelled.
                val statusBarNotifications = systemNotficationManager.activeNotifications
                val statusBarNotificationsSorted =
                    statusBarNotifications.sortedBy { it.postTime }

                val notificationsToDelete =
                    systemNotficationManager.activeNotifications.size - getMaxNotificationsLimit()

                statusBarNotificationsSorted.take(notificationsToDelete.coerceAtLeast(0))
                    .forEach { systemNotficationManager.cancel(it.id) }

                // The list is read again after cancelling, so the lookup sees only the
                // notifications that survived trimming.
                val statusBarNotificationsActive = systemNotficationManager.activeNotifications

                var activeStatusBarNotification: StatusBarNotification? = null

                // Get the active statusBarNotification from the current activeNotifications queue for analytic purposes
                for (item in statusBarNotificationsActive) run {
                    if (item.id == groupInfo.notificationId) {
                        activeStatusBarNotification = item
                        return@run
                    }
                }

                // The status is "overwrite" when a notification with the same id is still active,
                // otherwise "new". Below M it stays null.
                notificationStatus = if (activeStatusBarNotification == null) "new" else "overwrite"
            }

            // The update flag takes precedence over the M-only detection, so an update is always
            // tracked as "update".
            notificationStatus = if (isUpdate) "update" else notificationStatus

            // Posting happens before analytics, so a failure while tracking cannot block the
            // notification from showing.
            systemNotficationManager.notify(groupInfo.notificationId, notification)

            analytics.trackNotification(
                "received",
                notificationData.pushId,
                notificationData.type,
                notificationStatus
            )

        } catch (ex: Exception) {
            // Failures are logged and recorded but not rethrown, so callers continue as if the
            // post succeeded.
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    private suspend fun showDefaultConfNotification(notificationData: NotificationData) {
        // The localized image URL is tried first. A blank value switches to the competition image
        // at size 256.
        var confBackgroundImageUrl = notificationData.getLocalizedImageUrl()

        // if there is no localized image url fall back to the competition image
        if (confBackgroundImageUrl.isBlank()) {
            confBackgroundImageUrl = resolveImageUrl(Constants.getCompetitionImageUrl(notificationData.compId, 256), context.resources.getBoolean(R.bool.a))
        }

        // The bitmap may be null, and createNotification accepts that.
        val bitmap = getBitmapFromImageUrlOrNull(confBackgroundImageUrl, context)

        val createdNotification = createNotification(notificationData, bitmap)

        postNotification(createdNotification, notificationData)
    }

    private suspend fun showDefaultNotification(notificationData: NotificationData) {

        val url = notificationData!!.getLocalizedImageUrl()
        val bitmap = getBitmapFromImageUrlOrNull(url, context)

        // The large picture style is used only for type 1 pushes whose image actually loaded.
        // Other types still pass the bitmap, but only as the large icon.
        val isSentOffPush = notificationData!!.type == 1
        val isBigBitmap  = bitmap != null

        val useLargeIcon = isSentOffPush && isBigBitmap

        val notification = buildDefaultNotification(notificationData, useLargeIcon, bitmap)
        postNotification(notification, notificationData)
    }

    private suspend fun showGoalNotification(notificationData: NotificationData) {
        // The alternative layout b is used only below N and only when Utils asks for it. Every
        // other case uses layout a.
        val customNameGoal = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N &&
            Utils.useAlternativeNotificationLayout(context)
        ) {
            R.layout.b
        } else {
            R.layout.a
        }
        val view = RemoteViews(context.packageName, customNameGoal)

        // The two logos are loaded one after the other, and each always yields a bitmap because
        // getTeamIcon falls back to a placeholder.
        val homeTeamLogo = getTeamIcon(notificationData.homeTeamId)
        val awayTeamLogo = getTeamIcon(notificationData.awayTeamId)

        // The views are filled before the update checks, so the work is done even when the update
        // is dropped afterwards.
        fillRemoteViews(notificationData, view, homeTeamLogo, awayTeamLogo)

        // For update pushes, non-premium users get nothing. On M and later the update is posted
        // only if a matching notification is still active; below M it is posted without this
        // check.
        if (notificationData!!.isUpdate) {
            if (!premiumManager.isPremium()) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                val activeStatusBarNotifications = mutableListOf<Pair<String?, Int>>()
                val statusBarNotifications = context!!.getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager

                // The group key and id are read from the extras of each active notification.
                // Missing extras default to "" and -1, and those entries are filtered out below.
                statusBarNotifications.activeNotifications
                        .mapTo(activeStatusBarNotifications) {
                            Pair(
                                    it.notification.extras.getString("notification_group_extra", ""),
                                    it.notification.extras.getInt("notification_id_extra", -1)
                            )
                        }


                val groupInfo = groupNotificationsHandler.resolveDeliveryInfo(notificationData)
                // The active notification carrying this update's group and id is taken.
                val lastAddedPagination = activeStatusBarNotifications
                        .filter { !it.first.isNullOrBlank() && it.second != -1 }
                        .firstOrNull { it.first == groupInfo.groupKey && it.second == groupInfo.notificationId }

                // An update with no active notification in the same group and id is dropped
                // instead of being posted as a new one.
                if (lastAddedPagination == null) return
            }
        }

        val url = notificationData!!.getLocalizedImageUrl()
        val bitmap = getBitmapFromImageUrlOrNull(url, context)

        val notification = buildMatchNotification(view, notificationData, bitmap)

        // The update flag is passed through so postNotification records the status as "update".
        postNotification(notification, notificationData, notificationData!!.isUpdate)
    }

    fun showNotification(notificationData: NotificationData) {

        // Everything runs asynchronously on the injected scope, so this call returns before
        // anything is displayed.
        scope.launch {

            // The messaging service is initialized before any checks, so this happens even for
            // pushes that are later blocked.
            firebaseMessagingService.initialize(context)

            // skip notifications the user has blocked for this promotion
            if(Utils.isNotificationBlocked(context,notificationData.promotion))
                return@launch

            // The checks run in order and only the first match is handled. Data matching none of
            // the three types is silently dropped.
            when {
                isMatchEventType(notificationData) -> {
                    showGoalNotification(notificationData)
                }

                isSentOffType(notificationData) -> {
                    showDefaultNotification(notificationData)
                }

                isConferenceType(notificationData) -> {
                    showDefaultConfNotification(notificationData)
                }
            }
        }
    }


    fun storeNotificationDataLocally(
            data: NotificationData,
            isAppInForeground: Boolean,
            blocked: Boolean
    ) {

        // The timestamp is taken on the calling thread, before the coroutine launches.
        val currentTimeMillis = System.currentTimeMillis()

        // wasServerNotified starts as null. A null push id is stored as an empty string, since the
        // cache requires a non-null value.
        val notificationCache =
                NotificationCache(
                        pushId = data.id ?: "",
                        timeStamp = currentTimeMillis,
                        wasServerNotified = null,
                        wasAppInForeground = isAppInForeground,
                        notificationData = data,
                        blockedDueToNotificationSettings = blocked,
                        environment = data.environment
                )

        // cleanUp runs before insert inside the same coroutine, so the cleanup cannot remove the
        // row that is about to be added.
        scope.launch(Dispatchers.IO) {
            notificationCacheDao.cleanUp()
            notificationCacheDao.insert(notificationCache)
        }
    }
}
