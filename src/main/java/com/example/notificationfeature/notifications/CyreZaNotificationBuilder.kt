/*
 * Builds Android notifications from prepared titles, texts, icons, RemoteViews and pending
 * intents, taking sound, vibration, priority and light settings from a private shared-preferences
 * file. Two builders use no channel and set their alerting on the notification itself. The channel
 * builders first create a NotificationChannel whose id comes from resolveChannelId, which folds
 * language and sound type into the id, so a preference change leads to a fresh channel. They then
 * ask GroupNotificationsHandler for delivery info and, when a group key is present, tag the
 * builder with the group and post a summary from a coroutine on the main dispatcher.
 * createContentIntent puts a NotificationData as JSON into an activity intent.
 */
package com.example.notificationfeature.notifications

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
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
import androidx.core.app.NotificationCompat.PRIORITY_DEFAULT
import androidx.core.app.NotificationCompat.PRIORITY_MAX
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.belderex.CyreZaActivity
import com.belderex.core.Constants
import com.belderex.core.base.util.Utils
import com.belderex.core.models.notifications.NotificationData
import com.belderex.core.models.notifications.NotificationsGroupDestination
import com.example.notificationfeature.R
import com.example.notificationfeature.notifications.utils.GroupNotificationsHandler
import com.example.notificationfeature.notifications.utils.NotificationDeliveryInfo
import com.example.notificationfeature.notifications.utils.NotificationProperties
import com.example.notificationfeature.notifications.utils.NotificationType
import com.example.notificationfeature.notifications.utils.getBitmapFromImageUrlOrNull
import com.example.notificationfeature.notifications.utils.parseColorToArgb
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared by every instance of the builder in the process. It is seeded from the millisecond clock
 * truncated to Int, so the start value may be negative, and it only counts up from there.
 */
private val contentIntentRequestCodes = AtomicInteger(System.currentTimeMillis().toInt())

/**
 * The coroutine scope is used only to post group summaries, and the handler decides per
 * NotificationData which group, if any, a notification joins.
 */
class CyreZaNotificationBuilder(
    private val context: Context,
    private val scope: CoroutineScope,
    private val groupNotificationsHandler: GroupNotificationsHandler
) {

    // Every Utils lookup in this class reads this same file, and resolveChannelId also writes the
    // last channel id into it, keyed by the caller's id.
    private val sharedPrefs = context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
    // Priority and vibration are read once, at construction, so a changed preference only reaches
    // builders created afterwards. Sound settings, in contrast, are read again on every build.
    private val highPriority = Utils.isHighPriorityEnabled(sharedPrefs)
    private val vibrationEnabled = Utils.isVibrationEnabled(sharedPrefs)

    // Fixed id of the silent channel that createProChannel builds for match updates.
    private val channelId = "pro_notifications_id"

    // Does nothing when the group key is blank. Otherwise it changes the caller's builder so that
    // it joins the group, which means it must run before that builder's build(). The summary is
    // posted with id groupKey.hashCode(), so repeated calls for one group replace a single summary
    // instead of stacking new ones.
    private fun deployGroupSummaryNotification(
        notificationDeliveryInfo: NotificationDeliveryInfo,
        notificationBuilder: NotificationCompat.Builder,
        notificationChannel: NotificationChannel,
        notificationData: NotificationData,
    ) {

        if (notificationDeliveryInfo.groupKey.isNotBlank()) {

            val notificationType = notificationDeliveryInfo.notificationType

            // Only match and match-conference types get a tap intent on the summary. For any other
            // type, the summary is built with a null content intent.
            val pendingIntent = if (notificationType == NotificationType.MatchNotification
                ||
                notificationType == NotificationType.MatchConferenceNotification
            ) {
                // The three overwrite behaviours set the destination to TODAY, and any other
                // behaviour sets it to null. This writes into the caller's NotificationData
                // object, so the caller sees the changed destination after this returns.
                val group = if (notificationDeliveryInfo.groupBehaviour == "overwrite-single-match"
                    ||
                    notificationDeliveryInfo.groupBehaviour == "overwrite-single-match-thread"
                    ||
                    notificationDeliveryInfo.groupBehaviour == "overwrite-none"
                ) {
                    NotificationsGroupDestination.TODAY
                } else {
                    null
                }
                notificationData.notificationsGroupDestination = group
                // The destination is assigned first, so the JSON that createContentIntent writes
                // includes it.
                createContentIntent(notificationData)
            } else null


            notificationBuilder.setGroup(notificationDeliveryInfo.groupKey)

            // Uses the child's channel, so the summary shares its importance and sound. InboxStyle
            // here carries only the group title, as the summary text.
            val summaryNotification = NotificationCompat.Builder(context, notificationChannel.id)
                .setSmallIcon(getSmallIcon())
                .setColor(parseColorToArgb(notificationData.environmentColor))
                .setStyle(NotificationCompat.InboxStyle().setSummaryText(notificationDeliveryInfo.groupTitle))
                .setShowWhen(false)
                .setGroup(notificationDeliveryInfo.groupKey)
                .setGroupSummary(true)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()


            // Posting is deferred to a coroutine, so the summary may appear after the caller has
            // posted the child. It is skipped without notice when the POST_NOTIFICATIONS
            // permission is not granted.
            scope.launch {
                withContext(Dispatchers.Main) {
                    val notificationManager = NotificationManagerCompat.from(context)

                    val permission = Manifest.permission.POST_NOTIFICATIONS
                    if (ContextCompat.checkSelfPermission(
                            context,
                            permission
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        notificationManager.notify(
                            notificationDeliveryInfo.groupKey.hashCode(),
                            summaryNotification
                        )
                    }
                }

            }
        }
    }

    // A boolean resource picks between two small icons, so the choice can vary by resource
    // configuration without any change to the code.
    private fun getSmallIcon(): Int {

        val whiteSmallIcon = context.resources.getBoolean(R.bool.a)

        return if (whiteSmallIcon) {
            R.drawable.a
        } else {
            R.drawable.b
        }
    }


    // Maps NotificationData.type to a pair of drawables and picks one of the pair with the same
    // boolean resource as getSmallIcon. Any type not listed falls to the default pair.
    private fun getIconForType(notificationData: NotificationData): Int {
        val whiteSmallIcon = context.resources.getBoolean(R.bool.a)

        return when (notificationData.type) {
            14 -> if (whiteSmallIcon) {
                R.drawable.h
            } else {
                R.drawable.g
            }

            13 -> if (whiteSmallIcon) {
                R.drawable.j
            } else {
                R.drawable.i
            }

            12 -> if (whiteSmallIcon) {
                R.drawable.p
            } else {
                R.drawable.o
            }

            20 -> if (whiteSmallIcon) {
                R.drawable.f
            } else {
                R.drawable.e
            }

            21 -> if (whiteSmallIcon) {
                R.drawable.v
            } else {
                R.drawable.u
            }

            24 -> if (whiteSmallIcon) {
                R.drawable.r
            } else {
                R.drawable.q
            }

            else -> if (whiteSmallIcon) {
                R.drawable.b
            } else {
                R.drawable.a
            }
        }
    }



    // Default importance, no vibration and no sound, so refreshing a match notification does not
    // alert the user again. The id is fixed, so creating this channel again reuses the existing
    // channel.
    private fun createProChannel(): NotificationChannel {
        val channel = NotificationChannel(
            channelId,
            "Pro notifications",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Configure the notification channel.
        channel.enableLights(true)
        channel.lightColor = Color.RED
        channel.enableVibration(false)
        channel.setSound(null, null)

        return channel
    }


    // Read on each call, unlike the priority and vibration flags, which are cached at
    // construction.
    private fun isCustomSoundEnabled(): Boolean {
        return Utils.isCustomSoundEnabled(sharedPrefs)
    }

    // Builds a notification without a channel, setting its alerting on the builder. Style order
    // matters because setStyle keeps only the last style: BigText is set when content is
    // non-empty, then BigPicture replaces it when useLargePictureStyle is true. The same bitmap
    // serves as both the large icon and the big picture.
    fun buildNotification(
        notificationData: NotificationData,
        largeIcon: Bitmap?,
        notificationIntent: PendingIntent,
        useLargePictureStyle: Boolean,
        title: String,
        content: String,
        ticker: String
    ): Notification {


        val builder = NotificationCompat.Builder(
            context
        )

        //notification defaults
        builder.setAutoCancel(true)
        builder.setContentTitle(title)
        builder.setContentText(content)
        builder.setTicker(ticker)
        builder.setLargeIcon(largeIcon)
        builder.setSmallIcon(getSmallIcon())
        builder.setContentIntent(notificationIntent)

        if (isCustomSoundEnabled()) {
            // When custom sound is off, this builder sets no sound at all.
            builder.setSound(getSoundUri(notificationData.type))
        }

        if (content != "") {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(content))
        }

        //set priority
        if (highPriority) {
            builder.priority = PRIORITY_MAX
        } else {
            builder.priority = PRIORITY_DEFAULT
        }

        // When vibration is enabled nothing is set here, so no explicit vibration pattern is
        // applied.
        if (!vibrationEnabled) {
            builder.setVibrate(null)
        }

        //set color and timings for led blink
        builder.setLights(Color.GREEN, 300, 1000)

        if (useLargePictureStyle) {
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(largeIcon))
        }


        return builder.build()
    }


    // Like buildNotification, but the body is a RemoteViews. isUpdate suppresses both sound and
    // vibration so that refreshing a match notification stays quiet, while priority and lights are
    // still applied.
    fun buildLollipopAndAboveMatchNotification(
        view: RemoteViews,
        title: String,
        notificationIntent: PendingIntent,
        type: Int,
        isUpdate: Boolean,
        matchEventId: Int,
        customLargeIcon: Bitmap?
    ): Notification {

        val builder = NotificationCompat.Builder(
            context
        )


        if (isCustomSoundEnabled() && !isUpdate) {
            builder.setSound(getSoundUri(type))
        }

        // set priority
        if (highPriority) {
            builder.priority = PRIORITY_MAX
        } else {
            builder.priority = PRIORITY_DEFAULT
        }

        if (!vibrationEnabled || isUpdate) {
            builder.setVibrate(null)
        }


        "buildLollipopAndAboveMatchNotification: ${customLargeIcon}"

        builder.setAutoCancel(true)
        builder.setContentTitle(title)
        builder.setSmallIcon(getSmallIcon())
        builder.setLargeIcon(customLargeIcon)
        builder.setLights(Color.GREEN, 300, 1000)
        builder.setContentIntent(notificationIntent)
        // The view replaces the standard layout, so the title and small icon set above serve only
        // where the system shows them outside this view.
        @Suppress("DEPRECATION")
        builder.setContent(view)

        return builder.build()
    }

    // Creates or updates the channel before building, because the builder refers to the channel
    // only by id. On versions with channels, importance, vibration and sound come from the channel
    // here, not from the builder as in buildNotification.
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

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        //replace prev channel with new channel if prefs changed
        val tempChannelId = resolveChannelId(id, notificationManager)

        // High importance applies here regardless of the highPriority preference, which this
        // builder does not read.
        val channel = NotificationChannel(
            tempChannelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )

        // Configure the notification channel.
        channel.enableLights(true)
        channel.lightColor = Color.RED
        channel.enableVibration(true)
        channel.vibrationPattern = Constants.getVibrationPattern()


        // The channel sound follows getSoundUri, and with custom sound off the channel is set to
        // silent explicitly. A channel's sound cannot be changed once the channel exists, which is
        // why the sound type is part of the channel id.
        if (isCustomSoundEnabled()) {
            channel.setSound(
                getSoundUri(notificationData.type), AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            )
        } else {
            channel.setSound(
                null, AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            )
        }

        notificationManager.createNotificationChannel(channel)

        val builder = NotificationCompat.Builder(
            context, tempChannelId
        )

        //notification defaults
        builder.setAutoCancel(true)
        builder.setContentTitle(title)
        builder.setContentText(content)
        builder.setTicker(ticker)
        builder.setColor(parseColorToArgb(notificationData.environmentColor))
        builder.setSmallIcon(getSmallIcon())
        builder.setLargeIcon(largeIcon)


        // set content style
        if (notificationData.content != "") {
            // The check reads notificationData.content, while the text shown comes from the
            // content parameter.
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(content))
        }

        if (useLargePictureStyle) {
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(largeIcon))
        }

        // Set the intent that will fire when the user taps the notification
        builder.setContentIntent(notificationIntent)


        // NOTIFICATION GROUP RELATED

        val notificationDeliveryInfo = groupNotificationsHandler.resolveDeliveryInfo(notificationData)

        // create the group summary notification if the notification belongs to a group
        deployGroupSummaryNotification(
            notificationDeliveryInfo,
            builder,
            channel,
            notificationData = notificationData,
        )

        // Built after deployGroupSummaryNotification, so the group key it set is included. The
        // returned notification is not posted here.
        return builder.build()
    }

    // For updates it uses the fixed silent channel and ignores the resolved id. Otherwise it
    // builds a high-importance channel configured like the one in buildChannelNotification.
    suspend fun buildOreoAndAboveMatchNotification(
        view: RemoteViews,
        title: String,
        text: String,
        notificationIntent: PendingIntent,
        channelName: String,
        id: String,
        notificationData: NotificationData,
        customLargeIcon: Bitmap?
    ): Notification {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // A supplied icon takes precedence. Otherwise a bitmap is derived from the drawable
        // resource for the type, and the result may be null.
        val largeBitmapIcon = customLargeIcon ?: getIconForType(notificationData).getBitmapFromImageUrlOrNull(
            context
        )

        //replace prev channel with new channel if prefs changed
        val tempChannelId = resolveChannelId(id, notificationManager)


        // resolveChannelId has already run even for updates, so it may still delete the stored
        // channel and record the new id.
        val channel = if (notificationData.isUpdate) {
            createProChannel()
        } else {

            val channel = NotificationChannel(
                tempChannelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )

            // Configure the notification channel.
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            channel.vibrationPattern = Constants.getVibrationPattern()


            if (isCustomSoundEnabled()) {
                channel.setSound(
                    getSoundUri(notificationData.type), AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                )
            } else {
                channel.setSound(
                    null, AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                )
            }

            channel
        }

        // For updates this call re-registers the fixed silent channel, and for other notifications
        // it registers the channel under the resolved id.
        notificationManager.createNotificationChannel(channel)

        // Create the notification
        val builder = NotificationCompat.Builder(context, channel.id)

        // Set custom content view
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 the view fills the expanded slot, and the system draws the collapsed
            // form from the title and text. On earlier versions the view is the collapsed content.
            builder.setCustomBigContentView(view)
        } else {
            builder.setCustomContentView(view)
        }

        builder.setAutoCancel(true)
        builder.setContentTitle(title)
        builder.setContentText(text)
        builder.setSmallIcon(getSmallIcon())
        builder.setLargeIcon(largeBitmapIcon)
        builder.setColor(parseColorToArgb(notificationData.environmentColor))
        builder.setContentIntent(notificationIntent)


        // NOTIFICATION GROUP RELATED

        val notificationDeliveryInfo = groupNotificationsHandler.resolveDeliveryInfo(notificationData)
        // These extras are written into the builder's own bundle, so the built notification
        // carries the group key and the handler's notification id.
        val extras = builder.extras

        //extras from group
        extras.putString("notification_group_extra", notificationDeliveryInfo.groupKey)
        extras.putInt("notification_id_extra", notificationDeliveryInfo.notificationId)


        // create the group summary notification if the notification belongs to a group
        deployGroupSummaryNotification(
            notificationDeliveryInfo,
            builder,
            channel,
            notificationData = notificationData,
        )




        return builder.build()
    }



    // The whole NotificationData is added to the intent as JSON under notification_data.
    // SINGLE_TOP together with CLEAR_TOP brings an existing instance of the activity forward and
    // delivers the intent to it, instead of stacking a new instance.
    fun createContentIntent(notificationData: NotificationData): PendingIntent {
        val settings = Intent(context, CyreZaActivity::class.java)
        // Counts up from the start time, so each call gets a distinct request code, even two in
        // the same millisecond, and a new PendingIntent does not reuse the extras of an earlier one.
        val notificationRequestCode = contentIntentRequestCodes.incrementAndGet()


        val notificationPayload = Gson().toJson(notificationData, NotificationData::class.java)


        // Setting Payload in Intent
        settings.putExtra("notification_data", notificationPayload)

        settings.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context, notificationRequestCode, settings,
                PendingIntent.FLAG_IMMUTABLE
            )!!
        } else {
            // This path runs below Android M, where FLAG_IMMUTABLE is not available. The intent is
            // wrapped in a task stack holding only this activity, and UPDATE_CURRENT refreshes the
            // extras of a matching pending intent.
            val taskStackBuilder =
                TaskStackBuilder.create(context)
            taskStackBuilder.addNextIntent(settings)
            taskStackBuilder.getPendingIntent(
                notificationRequestCode,
                PendingIntent.FLAG_UPDATE_CURRENT
            )!!
        }
    }


    // The channel id is id, plus the selected language when one is chosen, plus the sound type.
    // For example, id "match" with language "en" and sound type 2 gives "match" + "en" + "2",
    // which is "matchen2". When the result differs from the value stored under id, the old channel
    // is deleted and the new id is saved with apply(), which writes asynchronously.
    fun resolveChannelId(id: String, notificationManager: NotificationManager): String {
        val tempChannelId = if (Utils.isLanguageSelected(sharedPrefs)) {
            "$id${Utils.getSelectedLanguage(sharedPrefs)}${Utils.getNotificationSoundType(sharedPrefs)}"
        } else {
            id + Utils.getNotificationSoundType(sharedPrefs)
        }

        val storedId = sharedPrefs.getString(id, "")

        // delete the old channel if it is not the same as the current one
        if (tempChannelId != storedId) {
            notificationManager.deleteNotificationChannel(storedId)

            val eCustomSharedPref = sharedPrefs
            val editor = eCustomSharedPref.edit()
            editor.putString(id, tempChannelId)
            editor.apply()
        }
        return tempChannelId
    }

    // 0: bundled sound for the type, 1: system default, otherwise the user's chosen sound
    fun getSoundUri(type: Int): Uri = when (Utils.getNotificationSoundType(sharedPrefs)) {
        // Points at a raw resource in this package, named by NotificationProperties for the given
        // type.
        0 -> Uri.parse("android.resource://${context.getPackageName()}/raw/${NotificationProperties.getSoundName(type)}")
        1 -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        else -> Utils.getCustomSoundUri(
            sharedPrefs,
            context.getPackageName()
        )
    }


}
