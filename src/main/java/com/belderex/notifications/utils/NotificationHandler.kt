/*
 * Turns incoming push payloads into posted Android notifications, doing all work on the injected
 * coroutine scope. showNotification picks one of three display paths by payload kind. Each path
 * loads images (team crests, a localized or competition picture, or a bundled drawable), builds a
 * Notification through taNotifBuilder, branching on API 26 for channels, and hands it to show.
 * show trims the oldest active notifications to a remote-config limit, posts under the id from
 * groupNotificationsHandler and logs the outcome. Match-event updates are posted only for premium
 * users and only when a matching notification is still showing; storeNotificationDataLocally
 * separately writes each payload to the Room cache.
 */
package com.belderex.notifications.utils

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.widget.RemoteViews
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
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
import com.belderex.notifications.R
import com.belderex.notifications.CyreZaNotificationBuilder
import com.belderex.ui.basics.invertUrl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.scopes.ServiceScoped
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * One instance per service scope. Public calls launch on the injected scope and return before any
 * notification is posted or any cache row is written.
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

    /**
     * Fire-and-forget entry point. If Utils.isAppInstalled reports the payload's promotion as
     * installed, nothing is shown. A payload matching none of the three kinds is dropped without
     * any log or analytics event.
     */
    fun showNotification(notificationData: NotificationData) {
        scope.launch {

            // Runs on every call, before the promotion check, so it also happens for payloads that
            // are then skipped.
            firebaseMessagingService.initializeApp(context)

            if (Utils.isAppInstalled(context, notificationData.promotion)) {
                return@launch
            }
            when {
                // Branches are tested in order, so a payload that matches several kinds takes the
                // first one: match event before sent-off before conference.
                notificationData.isMatchEventType() -> {
                    showGoalNotification(notificationData)
                }
                notificationData.isSentOffType() -> {
                    showDefaultNotification(notificationData)
                }
                notificationData.isConferenceType() -> {
                    showDefaultConfNotification(notificationData)
                }
            }
        }
    }

    /**
     * Builds a cache row from the payload id, the current wall-clock time, the foreground and
     * blocked flags and the payload's environment; a null id is stored as an empty string.
     */
    fun storeNotificationDataLocally(data: NotificationData, isAppInForeground: Boolean, blocked: Boolean) {
        val cache = NotificationCache(
            data.id ?: "",
            System.currentTimeMillis(),
            null,
            isAppInForeground,
            data,
            blocked,
            environment = data.environment,
        )
        // The insert runs on Dispatchers.IO inside scope, so the method returns before the row
        // exists and DAO failures never reach the caller.
        scope.launch(Dispatchers.IO) {
            notificationCacheDao.getAll()

            notificationCacheDao.insert(cache)
        }
    }


    /**
     * Conference path builder. On API 26 and above with localizations available, title and body
     * come from the localized getters; without them the competition name becomes the title and the
     * localized title moves to the body. The ticker is always the localized content.
     */
    private fun buildNotification(
        notificationData: NotificationData,
        customLargeIcon: Bitmap?,
    ): Notification {
        val notificationIntent = taNotifBuilder.createContentIntent(notificationData)
        // On API 26 and above, channel name and id are both derived from the payload type through
        // NotificationProperties.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val contentTitle = if (notificationData.notificationLocalizations.isLocalizationAvailable) {
                notificationData.getNotificationTitle(context)
            } else {
                notificationData.competitionName
            }

            val contentText = if (notificationData.notificationLocalizations.isLocalizationAvailable) {
                notificationData.getNotificationContent(context)
            } else {
                notificationData.getNotificationTitle(context)
            }

            taNotifBuilder.buildChannelNotification(
                notificationData = notificationData,
                largeIcon = customLargeIcon,
                notificationIntent = notificationIntent,
                useLargePictureStyle = false,
                title = contentTitle,
                content = contentText,
                ticker = notificationData.getNotificationContent(context),
                channelName = NotificationProperties.getChannelName(notificationData.type),
                id = NotificationProperties.getChannelId(notificationData.type)

            )
        } else {
            taNotifBuilder.buildNotification(
                notificationData = notificationData,
                largeIcon = customLargeIcon,
                notificationIntent = notificationIntent,
                useLargePictureStyle = false,
                title = notificationData.getNotificationTitle(context),
                content = notificationData.getNotificationTitle(context),
                ticker = notificationData.getNotificationContent(context)
            )
        }
    }

    /**
     * Sent-off path builder. Title, body and ticker come from the localized getters, with the body
     * reused as ticker; the large-picture flag is decided by the caller.
     */
    private suspend fun buildDefaultNotification(
        notificationDefaultData: NotificationData,
        useLargePictureStyle: Boolean,
        customLargeIcon: Bitmap?,
    ): Notification {
        val contentTitle = notificationDefaultData.getNotificationTitle(context)
        val contentText = notificationDefaultData.getNotificationContent(context)
        val notificationIntent = taNotifBuilder.createContentIntent(notificationDefaultData)
        // A null image from the caller is replaced by a bundled icon chosen by type, which
        // suspends on a Coil load; the result can still be null.
        val largeIconBitmap = customLargeIcon ?: getIconForCustomDefaultNotification(notificationDefaultData)

        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channelName = NotificationProperties.getChannelName(notificationDefaultData.type)
            val channelId = NotificationProperties.getChannelId(notificationDefaultData.type)

            taNotifBuilder.buildChannelNotification(
                notificationData = notificationDefaultData,
                largeIcon = largeIconBitmap,
                notificationIntent = notificationIntent,
                useLargePictureStyle = useLargePictureStyle,
                title = contentTitle,
                content = contentText,
                ticker = contentText,
                channelName = channelName,
                id = channelId,
            )
        } else {
            taNotifBuilder.buildNotification(
                notificationData = notificationDefaultData,
                largeIcon = largeIconBitmap,
                notificationIntent = notificationIntent,
                useLargePictureStyle = useLargePictureStyle,
                title = contentTitle,
                content = contentText,
                ticker = contentText,
            )
        }
    }

    /**
     * Match-event path builder that wraps the already bound RemoteViews; on API 26 and above it
     * also passes the localized title and content and the type's channel.
     */
    private suspend fun buildCustomNotification(
        view: RemoteViews,
        notificationData: NotificationData,
        customLargeIcon: Bitmap?,
    ): Notification {
        val notificationIntent = taNotifBuilder.createContentIntent(notificationData)
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val title = notificationData.getNotificationTitle(context)
            val contentText = notificationData.getNotificationContent(context)

            taNotifBuilder.buildOreoAndAboveMatchNotification(
                view = view,
                title = title,
                text = contentText,
                notificationIntent = notificationIntent,
                channelName = NotificationProperties.getChannelName(notificationData.type),
                id = NotificationProperties.getChannelId(notificationData.type),
                notificationData = notificationData,
                customLargeIcon = customLargeIcon
            )
        } else {
            // Support for older Android versions:
            val contentTitle = notificationData.getNotificationTitle(context)

            // Below API 26 only the title is passed as text, plus the type, update flag and match
            // event id for the builder.
            taNotifBuilder.buildRemoteViewNotification(
                view = view,
                title = contentTitle,
                notificationIntent = notificationIntent,
                type = notificationData.type,
                isUpdate = notificationData.isUpdate,
                matchEventId = notificationData.matchEventId,
                customLargeIcon = customLargeIcon,
            )
        }
    }

    /**
     * Picks a drawable by type: 22 and 23 have their own icons and every other type gets
     * stat_notify. The drawable is decoded through Coil, so a failed load yields the adaptive
     * foreground mipmap instead; null comes back only if Coil returns no drawable.
     */
    private suspend fun getIconForCustomDefaultNotification(notificationDefaultData: NotificationData): Bitmap? {
        val imageId = when (notificationDefaultData.type) {
            22 -> R.drawable.num_icon
            23 -> R.drawable.goal_icon
            else -> R.drawable.stat_notify
        }

        val request = ImageRequest.Builder(context)
            .data(imageId)
            .error(R.mipmap.icon_adaptive_foreground)
            .build()

        val loader = Coil.imageLoader(context)

        val result = loader.execute(request)

        return result.drawable?.toBitmap()
    }

    /**
     * Reads max_notifications_limit from remote config, default 20, narrowed to Int; it is read
     * again on every show call.
     */
    private fun getMaxNotifications(): Int {
        return remoteConfigService
            .getLong(
                "max_notifications_limit", default = 20L
            ).toInt()
    }

    /**
     * Loads a team crest by id with size argument 64; invertUrl receives true when the dark_mode
     * resource is false.
     */
    private suspend fun getTeamIcon(teamId: Int): Bitmap {
        val url = Constants.teamImageUrl(teamId.toString(), 64).invertUrl(
            !context.resources.getBoolean(R.bool.dark_mode)
        )

        val request = ImageRequest.Builder(context)
            .data(url)
            .error(R.drawable.egal_event)
            .build()

        // The loader runs on IO inside try/catch, so a failing crest request is recorded to
        // Crashlytics and falls back instead of aborting the goal notification.
        val result = withContext(Dispatchers.IO) {
            try {
                val loader = Coil.imageLoader(context)
                loader.execute(request)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        }

        // Both a failed request and a null drawable fall back to the bundled egal_event drawable,
        // so a bitmap is always returned; the !! throws only if that resource cannot be resolved.
        return result?.drawable?.toBitmap() ?: ResourcesCompat.getDrawable(
            context.resources, R.drawable.egal_event, null
        )!!.toBitmap()
    }

    /**
     * Fills the custom match layout. The localized title goes into the minute view and the current
     * local time, formatted in short style, into the timestamp.
     */
    private fun bindNotificationViews(
        notificationData: NotificationData,
        view: RemoteViews,
        homeTeamLogo: Bitmap?,
        awayTeamLogo: Bitmap?,
    ) {
        val currentTime = DateTimeFormat.shortTime().print(DateTime.now())

        val title = notificationData.getNotificationTitle(context)

        view.setTextViewText(R.id.minute, title)
        view.setTextViewText(R.id.timestamp, currentTime)
        view.setTextViewText(R.id.team_name_home, notificationData.getHomeTeamName())
        view.setTextViewText(R.id.team_name_away, notificationData.getAwayTeamName())

        // Scores are replaced by "-" when status is 0 or type is 24. Example: status 2, type 23,
        // scores 1 and 3 put "1" and "3" in order into avg_game_result_header; the same scores
        // with status 0 put "-" and "-".
        val homeStatus = if (notificationData.status == 0 || notificationData.type == 24) {
            "-"
        } else {
            notificationData.homeTeamScore.toString()
        }
        val awayStatus = if (notificationData.status == 0 || notificationData.type == 24) {
            "-"
        } else {
            notificationData.awayTeamScore.toString()
        }

        val resultText = String.format(
            context.getString(R.string.avg_game_result_header),
            homeStatus,
            awayStatus
        )
        view.setTextViewText(R.id.result, resultText)

        view.setImageViewBitmap(R.id.avg_team_icon_home, homeTeamLogo)
        view.setImageViewBitmap(R.id.avg_team_icon_away, awayTeamLogo)
    }

    /**
     * Final step shared by all three paths. Any exception inside is printed and recorded to
     * Crashlytics, then swallowed, so callers never learn a post failed.
     */
    private fun show(
        notification: Notification,
        notificationData: NotificationData,
        isUpdate: Boolean = false,
    ) {
        // Group / ID
        val info = groupNotificationsHandler.createDeliveryInfo(notificationData)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        try {
            // 1) Älteste zuerst löschen
            val active = notificationManager.activeNotifications
            // Excess count is active size minus the limit. Example: 23 active with limit 20 gives
            // 3, so the three with the oldest postTime are cancelled; a count at or below zero is
            // clamped so nothing is cancelled.
            val numOfRemoveElements =
                (notificationManager.activeNotifications.size - getMaxNotifications())

            val oldest = active
                .sortedBy { it.postTime }      // älteste zuerst
                .take(numOfRemoveElements.coerceAtLeast(0))
            for (n in oldest) notificationManager.cancel(n.id)

            // 2) Existierte die gleiche ID schon?
            val existing = notificationManager.activeNotifications.firstOrNull { it.id == info.qualifiedId }
            // The label only feeds analytics: an update call logs update regardless; otherwise it
            // is new or overwrite depending on whether an active notification already has the
            // qualified id.
            val strategy = if (isUpdate) "update" else if (existing == null) "new" else "overwrite"

            // 3) Posten
            notificationManager.notify(info.qualifiedId, notification)
            analytics.logNotificationEvent("received", notificationData.pushId, notificationData.type, strategy)

        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Conference path. The localized image URL is used unless blank; then the competition image
     * URL with size argument 256 is built with the same dark-mode inversion as the crests.
     */
    private suspend fun showDefaultConfNotification(notificationData: NotificationData) {

        val imageUrl = notificationData.getLocalizedImageUrl().ifBlank {
            Constants.competitionImageUrl(notificationData.compId, 256).invertUrl(
                !context.resources.getBoolean(R.bool.dark_mode)
            )
        }

        // The loaded bitmap may be null and is passed on unchanged as the large icon.
        val bitmap = imageUrl.getBitmapFromImageUrlOrNull(context = context)


        val notification = buildNotification(notificationData, bitmap)
        show(notification, notificationData)

    }

    private suspend fun showDefaultNotification(notificationData: NotificationData) {
        val bitmap: Bitmap? = notificationData.getLocalizedImageUrl().getBitmapFromImageUrlOrNull(
            context = context
        )

        // Big-picture style only for type 1 with an image actually loaded; other types keep the
        // standard style even with a bitmap, and a null bitmap triggers the drawable fallback in
        // buildDefaultNotification.
        val useBigPictureStyle = notificationData.type == 1 && bitmap != null
        val notification: Notification =
            buildDefaultNotification(notificationData, useBigPictureStyle, bitmap)

        show(notification, notificationData)
    }

    /**
     * Match-event path. Both crests are loaded one after another before the update check, so an
     * update that is later dropped has still fetched them.
     */
    private suspend fun showGoalNotification(notificationData: NotificationData) {
        val remoteViews =
            RemoteViews(context.packageName, R.layout.adaptation_custom_notification_adaptive)

        val homeBitmap: Bitmap = getTeamIcon(notificationData.homeTeamId)
        val awayBitmap: Bitmap = getTeamIcon(notificationData.awayTeamId)

        // Setze Text und Bilder
        bindNotificationViews(notificationData, remoteViews, homeBitmap, awayBitmap)

        // Update rule: non-premium users never get updates, and for premium users an update is
        // posted only if an active notification carries the same qualified group and id in its
        // extras. Events that are not updates always go on to post.
        if (notificationData.isUpdate) {
            if (!premiumManager.isPremium) return

            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val active = manager.activeNotifications

            // aktuelle Strategie liefert qualifiedGroup & qualifiedId
            val info = groupNotificationsHandler.createDeliveryInfo(notificationData)

            // nur die Extras nutzen, die wir ins Notification gepackt haben
            active
                .map { sbn ->
                    val group = sbn.notification.extras
                        .getString("notification_group_extra", "")
                    // The active notification whose extras carry this update's group and id is
                    // taken; a blank group or the -1 default means the extra is missing.
                    val id = sbn.notification.extras.getInt("notification_id_extra", -1)
                    group to id
                }
                .firstOrNull { (grp, id) ->
                    !grp.isNullOrBlank() && id != -1 && grp == info.qualifiedGroup && id == info.qualifiedId
                }
                ?: return  // keine relevante alte Notification → nicht updaten
        }

        // The localized image, if it loads, becomes the large icon; null is passed through to the
        // builder.
        val largeIcon = notificationData.getLocalizedImageUrl().getBitmapFromImageUrlOrNull(
            context = context
        )

        val notification = buildCustomNotification(remoteViews, notificationData, largeIcon)
        // isUpdate reaches show only to pick the analytics strategy label; the posted id comes
        // from groupNotificationsHandler as for every other path.
        show(notification, notificationData, isUpdate = notificationData.isUpdate)
    }

    companion object
}
