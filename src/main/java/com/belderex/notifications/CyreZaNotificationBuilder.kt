/*
 * Builds Android notifications for the app and, for grouped ones, posts a matching group summary.
 * Public build methods fill a NotificationCompat.Builder from the text, icons, tap intents and
 * custom RemoteViews passed in. The channel-based ones first get a channel id from
 * resolveChannelId, which folds the user's sound settings into the id and deletes the channel it
 * replaces, and then create that channel. Sound, vibration and priority come from the shared
 * preferences file, with the sound chosen by getSoundUri. Before building, the channel methods
 * pass their builder to deployGroupSummaryNotification, which sets the group key on it and posts a
 * summary for the group.
 */
package com.belderex.notifications

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.belderex.CyreZaActivity
import com.belderex.core.Constants
import com.belderex.core.base.util.Utils
import com.belderex.core.models.notifications.NotificationData
import com.belderex.core.models.notifications.NotificationsGroupDestination
import com.belderex.notifications.utils.GroupNotificationsHandler
import com.belderex.notifications.utils.NotificationDeliveryInfo
import com.belderex.notifications.utils.NotificationProperties
import com.belderex.notifications.utils.NotificationType
import com.belderex.notifications.utils.getBitmapFromImageUrlOrNull
import com.belderex.notifications.utils.toNotificationColor
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Seeded with the start time cut to an Int, which keeps only the low 32 bits, so the first value
 * can be negative; incrementAndGet wraps past Int.MAX_VALUE rather than failing. As a top-level
 * value, this one counter serves every builder instance.
 */
private val contentIntentRequestCodes = AtomicInteger(System.currentTimeMillis().toInt())

class CyreZaNotificationBuilder(
    private val context: Context,
    private val scope: CoroutineScope,
    private val groupNotificationsHandler: GroupNotificationsHandler
) {

    // Fixed id of the quiet channel used for match updates. It does not go through
    // resolveChannelId, so its settings stay as they were when the channel was first created.
    private val proChannelId = "pro_notifications_id"
    // The Utils helpers read popup, vibration and sound settings from this file, and
    // resolveChannelId stores the current channel id here, keyed by the base id.
    private val sharedPrefs = context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)

    // Both are read once at construction, so later changes to the popup or vibration settings
    // reach only builders created afterwards; sound settings, by contrast, are read again on each
    // build.
    private val isHighPriority = Utils.isPopupNotificationEnabled(sharedPrefs)
    private val isVibrationEnabled = Utils.isVibrationEnabled(sharedPrefs)

    // Does nothing when the qualified group is blank. Otherwise it sets the group on the caller's
    // builder, which only takes effect because callers build after this returns, and posts a
    // summary under the id qualifiedGroup.hashCode(), so each new summary for the same group
    // replaces the previous one.
    private fun deployGroupSummaryNotification(
        notificationDeliveryInfo: NotificationDeliveryInfo,
        notificationBuilder: NotificationCompat.Builder,
        notificationChannel: NotificationChannel,
        notificationData: NotificationData
    ) {
        if(!notificationDeliveryInfo.qualifiedGroup.isBlank()) {
            // Only match and match conference notifications get a tap intent on the summary; every
            // other type leaves the summary with no content intent.
            val matchNotificationSummaryPendingIntent =
                when(notificationDeliveryInfo.notificationType) {
                    NotificationType.MatchNotification, NotificationType.MatchConferenceNotification -> {
                        // The destination is written into notificationData before
                        // createContentIntent serializes it, so the tap intent carries it; the
                        // change also stays on the caller's object. Only the three listed
                        // behaviours give TODAY, and any other value sets it to null.
                        notificationData.notificationsGroupDestination = when (notificationDeliveryInfo.groupBehaviour) {
                            "overwrite-single-match-thread", "overwrite-single-match", "overwrite-none" -> {
                                NotificationsGroupDestination.TODAY
                            }
                            else -> null
                        }
                        createContentIntent(notificationData)
                    }
                    else -> null
                }


            notificationBuilder
                .setGroup(notificationDeliveryInfo.qualifiedGroup)

            // The summary shares the child's channel and group key, and its InboxStyle shows the
            // group title as the big content title.
            val summaryNotification = NotificationCompat.Builder(context, notificationChannel.id)
                .setSmallIcon(getSmallIconResId())
                .setColor(notificationData.environmentColor.toNotificationColor())
                .setStyle(androidx.core.app.NotificationCompat.InboxStyle()
                    .setBigContentTitle(notificationDeliveryInfo.groupTitle)
                )
                .setShowWhen(false)
                .setGroup(notificationDeliveryInfo.qualifiedGroup)
                .setGroupSummary(true)
                .setContentIntent(matchNotificationSummaryPendingIntent)
                .setAutoCancel(true)
                .build()

            // Posting is launched in scope, so it can happen after this method has returned and
            // after the child notification is already shown.
            scope.launch {
                withContext(Dispatchers.Main) {

                    val notificationManagerCompat = NotificationManagerCompat.from(context)

                    // Without the POST_NOTIFICATIONS grant the summary is skipped, while the
                    // caller's builder still keeps its group key.
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED) {
                        notificationManagerCompat.notify(notificationDeliveryInfo.qualifiedGroup.hashCode(), summaryNotification)
                    }
                }
            }
        }
    }

    // Chooses the white small icon when the boolean resource read here is true and the plain one
    // otherwise; every build method uses this for the small icon.
    private fun getSmallIconResId(): Int {
        return if (context.resources.getBoolean(R.bool.is_onesignal_root)) {
            R.drawable.icon_small_white_24dp
        } else {
            R.drawable.icon_small_24dp
        }
    }

    // Maps the numeric type to a pair of drawables, with the same boolean resource as
    // getSmallIconResId choosing one of the pair; any unlisted type falls back to the small icon
    // drawables. Only buildOreoAndAboveMatchNotification uses it, and only when no custom large
    // icon is passed.
    private fun getNotificationIconResId(notificationData: NotificationData): Int {
        val isOnesignal = context.resources.getBoolean(R.bool.is_onesignal_root)

        return when (notificationData.type) {
            12-> {
                if (isOnesignal) R.drawable.brand_icon else R.drawable.brand_logo
            }
            13 -> {
                if (isOnesignal) R.drawable.late_pr_icon_22 else R.drawable.late_pr_icon2_22
            }
            14 -> {
                if (isOnesignal) R.drawable.knaxx_icon else R.drawable.knaxx_icon_22
            }
            20 -> {
                if (isOnesignal) R.drawable.kd_icon else R.drawable.kd_pro
            }
            21 -> {
                if (isOnesignal) R.drawable.tipp_icon else R.drawable.tipp_game_you_gov_icon
            }
            24 -> {
                if (isOnesignal) R.drawable.talisten_icon else R.drawable.talisten_icon2
            }
            else -> {
                if (isOnesignal) R.drawable.icon_small_24dp else R.drawable.icon_small_white_24dp
            }
        }
    }

    // Default importance, no vibration and no sound, so match updates posted on it refresh
    // quietly.
    private fun createProChannel() : NotificationChannel =
        NotificationChannel(
            proChannelId,
            "Pro notifications",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            enableLights(true)
            lightColor = Color.RED
            enableVibration(false)
            setSound(null, null)
        }

    private fun isSoundEnabled(): Boolean {
        return Utils.isSoundEnabled(sharedPrefs)
    }

    // Builds a notification with no channel id and no group summary; the priority set below is how
    // this path controls whether it pops up.
    fun buildNotification(
        notificationData: NotificationData,
        largeIcon: Bitmap?,
        notificationIntent: PendingIntent,
        useLargePictureStyle: Boolean,
        title: String,
        content: String,
        ticker: String
    ): Notification {
        val ntf = NotificationCompat.Builder(context)

        ntf.apply {
            setAutoCancel(true)

            setContentTitle(title)
            setContentText(content)
            setTicker(ticker)
            setLargeIcon(largeIcon)

            setSmallIcon(getSmallIconResId())
            setContentIntent(notificationIntent)

            if (isSoundEnabled()) {
                setSound(getSoundUri(notificationData.type))
            }

            // An empty content string gets no BigTextStyle.
            if (content != "") {
                setStyle(NotificationCompat.BigTextStyle().bigText(content))
            }

            if (isHighPriority) {
                setPriority(NotificationCompat.PRIORITY_MAX)
            } else {
                setPriority(NotificationCompat.PRIORITY_DEFAULT)
            }

            if (!isVibrationEnabled) {
                setVibrate(null)
            }

            setLights(Color.GREEN, 300, 1000) // notification LED


            // setStyle replaces any earlier style, so with useLargePictureStyle the picture style
            // wins over the big text set above.
            if (useLargePictureStyle) {
                setStyle(NotificationCompat.BigPictureStyle().bigPicture(largeIcon))
            }
        }

        return ntf.build()

    }

    // Builds a notification whose body is the given RemoteViews. Here type only selects the sound,
    // and isUpdate both silences the sound and clears vibration.
    fun buildRemoteViewNotification(view: RemoteViews, title: String, notificationIntent: PendingIntent,
                                    type: Int, isUpdate: Boolean, matchEventId: Int,customLargeIcon : Bitmap?) : Notification  {
        val ntf = NotificationCompat.Builder(context)

        // Sound is attached only on a first post, so refreshing the same notification with
        // isUpdate does not play it again.
        if (isSoundEnabled()) {
            if (!isUpdate) {
                ntf.setSound(getSoundUri(type))
            }
        }

        if (isHighPriority) {
            ntf.setPriority(NotificationCompat.PRIORITY_MAX)
        } else {
            ntf.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        }

        // Vibration is cleared when it is off in the settings, and also for updates, so refreshing a match
        // notification does not vibrate again.
        if (!isVibrationEnabled) {
            ntf.setVibrate(null)
        } else if (isUpdate) {
            ntf.setVibrate(null)
        }

        StringBuilder().append("buildLollipopAndAboveMatchNotification: ${customLargeIcon}")

        ntf.setAutoCancel(true)
            .setContentTitle(title)
            .setSmallIcon(getSmallIconResId())
            .setLargeIcon(customLargeIcon)

            .setLights(Color.GREEN, 300, 1000)
            .setContentIntent(notificationIntent)
            .setContent(view)

        return ntf.build()

    }

    // The channel is created on every call. Android keeps an existing channel's sound and
    // vibration, so changed sound settings take effect only through the new id that
    // resolveChannelId returns.
    fun buildChannelNotification(
        notificationData: NotificationData,
        largeIcon: Bitmap?,
        notificationIntent: PendingIntent,
        useLargePictureStyle: Boolean,
        title: String,
        content: String,
        ticker: String,
        channelName: String,
        id: String
    ): Notification {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelId = resolveChannelId(id, notificationManager)
        val channel = NotificationChannel(channelId, channelName,
            NotificationManager.IMPORTANCE_HIGH).apply {
            enableLights(true)
            lightColor = Color.RED
            enableVibration(true)
            vibrationPattern = Constants.backoffDelays
            setSound(if (isSoundEnabled()) getSoundUri(notificationData.type) else null, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
        }

        notificationManager.createNotificationChannel(channel)

        val ntf = NotificationCompat.Builder(context, channelId)

        ntf.apply {
            setAutoCancel(true)
            setContentTitle(title)
            setContentText(content)
            setTicker(ticker)

            setColor(notificationData.environmentColor.toNotificationColor())
            setSmallIcon(getSmallIconResId())
            setLargeIcon(largeIcon)

            if (notificationData.content != "") {
                setStyle(NotificationCompat.BigTextStyle().bigText(content))
            }

            if (useLargePictureStyle) {
                setStyle(NotificationCompat.BigPictureStyle().bigPicture(largeIcon))
            }

            setContentIntent(notificationIntent)
        }

        // Must run before build() below, since it puts the group key on ntf.
        deployGroupSummaryNotification(groupNotificationsHandler.createDeliveryInfo(notificationData), ntf, channel, notificationData)

        return ntf.build()
    }


    // Like buildChannelNotification, but it shows custom RemoteViews, puts updates on the quiet
    // pro channel and records the group and id in the notification extras.
    suspend fun buildOreoAndAboveMatchNotification(view: RemoteViews, title: String, text: String,
                                              notificationIntent: PendingIntent,
                                              channelName: String,
                                              id : String,
                                              notificationData: NotificationData,
                                              customLargeIcon: Bitmap?
    ): Notification {

        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The call chain binds tighter than ?:, so the type's drawable is turned into a bitmap
        // only when no custom icon is given, and the result can still be null.
        val largeIcon = customLargeIcon ?: getNotificationIconResId(notificationData)
            .getBitmapFromImageUrlOrNull(context)

        // Runs even for updates, so the stored id and the removal of the replaced channel happen
        // either way, though an update then posts on the pro channel's fixed id.
        val channelId = resolveChannelId(id, mNotificationManager)
        val channel = if (notificationData.isUpdate) {
            createProChannel()
        } else {
            NotificationChannel(channelId, channelName,
                NotificationManager.IMPORTANCE_HIGH).apply {
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                vibrationPattern = Constants.backoffDelays
                setSound(if (isSoundEnabled()) getSoundUri(notificationData.type) else null, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
            }
        }

        mNotificationManager.createNotificationChannel(channel)

        val ntf = NotificationCompat.Builder(context, channel.id)


        // From Android S (API 31) the view is set as the expanded custom view; on earlier versions
        // it is set as the collapsed content view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ntf.setCustomBigContentView(view)
        } else {
            ntf.setCustomContentView(view)
        }

        ntf.apply {
            setAutoCancel(true)
            setContentTitle(title)
            setContentText(text)
            setSmallIcon(getSmallIconResId())
            setLargeIcon(largeIcon)
            setColor(notificationData.environmentColor.toNotificationColor())
            setContentIntent(notificationIntent)
        }

        val notificationDeliveryInfo = groupNotificationsHandler.createDeliveryInfo(notificationData)
        // These extras are written to the builder before build(), so the built notification
        // carries its group key and qualified id.
        val extras = ntf.extras

        extras.putString("notification_group_extra", notificationDeliveryInfo.qualifiedGroup)
        extras.putInt("notification_id_extra", notificationDeliveryInfo.qualifiedId)

        deployGroupSummaryNotification(notificationDeliveryInfo, ntf, channel, notificationData)

        return ntf.build()
    }

    // Opens CyreZaActivity with the whole NotificationData serialized by Gson under
    // "notification_data". The PendingIntent is immutable, so whoever sends it cannot fill in the
    // intent, and the !! throws if getActivity returns null.
    @OptIn(
        androidx.compose.animation.ExperimentalAnimationApi::class,
        androidx.compose.foundation.ExperimentalFoundationApi::class,
        androidx.compose.material.ExperimentalMaterialApi::class,
        androidx.compose.ui.ExperimentalComposeUiApi::class,
        androidx.compose.ui.graphics.ExperimentalGraphicsApi::class,
        coil.annotation.ExperimentalCoilApi::class,
    )
    fun createContentIntent(notificationData: NotificationData) : PendingIntent {
        val notificationIntent = Intent(context, CyreZaActivity::class.java).apply {
            putExtra("notification_data", Gson().toJson(notificationData, NotificationData::class.java))
            // If CyreZaActivity is already on top, it is reused and gets the new intent rather
            // than a second instance.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // The request code counts up from the start time so each tap intent gets its own
        // PendingIntent, even two made in the same millisecond. Otherwise an earlier one with an
        // equal intent could be reused and deliver stale extras.
        return PendingIntent.getActivity(context,
            contentIntentRequestCodes.incrementAndGet(),
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )!!
    }

    // The channel id encodes the sound settings. For example, id "match" with no custom sound
    // selected and sound preference 1 gives "match1"; with a selected sound file, the file name
    // sits between the id and the preference. When the result differs from the id stored under the
    // key id, the stored channel is deleted and the new id saved, because Android does not let an
    // app change an existing channel's sound. The stored id and the live channel only stay in step
    // while callers get their channel ids through this method.
    fun resolveChannelId(id: String, notificationManager: NotificationManager): String {
        val channelId = if (Utils.isNotificationSoundSelected(sharedPrefs)) {
            id + Utils.getSelectedSoundFile(sharedPrefs) + Utils.getSoundPreference(sharedPrefs)
        } else {
            id + Utils.getSoundPreference(sharedPrefs)
        }

        // Invalidate old notification channels
        val storedId = sharedPrefs.getString(id, "")
        if (channelId != storedId) {
            notificationManager.deleteNotificationChannel(storedId)
            sharedPrefs.edit().putString(id, channelId).apply()
        }

        return channelId
    }

    // Preference 0 builds an android.resource URI for the raw resource that NotificationProperties
    // names for this type, so type matters only in that case. Preference 1 uses the system default
    // notification sound, and any other value lets Utils build the URI from the saved settings.
    fun getSoundUri(type: Int): Uri {
        return when (Utils.getSoundPreference(sharedPrefs)) {
            0 -> Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/raw/" + NotificationProperties.getSoundResourceName(type))
            1 -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            else -> Utils.getNotificationSoundUri(sharedPrefs, context.packageName)
        }
    }
}
