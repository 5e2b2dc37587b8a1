/*
 * Turns an incoming push data map into a system notification for match events, competition-wide
 * events, cards and news. `showNotification` parses the map into two data objects and picks one of
 * three paths by type. Each path loads an image with Coil and, in the load callback, builds a
 * platform-specific notification through `taNotifBuilder` and posts it via `show`. The fields
 * `title`, `confName`, `notificationIntent`, `pushId` and `pushType` hold state from the latest
 * `showNotification` call, and the asynchronous callbacks read them later. Match notifications
 * also use `LAST_MATCH_EVENT_ID` in shared preferences to decide whether an update may replace the
 * current notification.
 */
package com.example.notificationfeature.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.belderex.AppModule
import com.belderex.Constants
import com.belderex.R
import com.belderex.core.NotificationActionHelperActivity
import com.belderex.core.util.Utils
import com.belderex.models.notifications.DefaultNotificationData
import com.belderex.models.notifications.MatchNotificationData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * Each instance keeps per-push state in mutable fields, so the image callbacks of one push read
 * whatever the most recent `showNotification` call on the same instance wrote.
 */
class NotificationHandler(val context: Context) {

    /**
     * Creates the pending intents and the API-level-specific `Notification` objects used by every
     * display path here.
     */
    private val taNotifBuilder = CyreZaNotificationBuilder(context)
    private val TAG = javaClass.simpleName
    /**
     * Assigned in `showNotification` before any display path starts; every build method reads it,
     * so building a notification without that call first throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var notificationIntent: PendingIntent
    /**
     * Written by `setContent` or `showDefaultConfNotification`, then read by
     * `buildMatchNotification`, `buildDefaultConfNotification` and the share message, so it must
     * be set before those run.
     */
    private var title = ""
    /**
     * Together with `pushType`, sent to analytics in `show`; it is also the request code of the
     * share pending intent. A missing key gives 0.
     */
    private var pushId = 0
    private var pushType = 0
    /**
     * Holds the live and debug notification toggles read through `Utils`, the `subactive`
     * subscription flag and `LAST_MATCH_EVENT_ID`.
     */
    private val sharedPrefs: SharedPreferences = context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)

    /**
     * Type codes are the numeric `type` values from the payload; the remaining constants are the
     * keys looked up in the incoming data map.
     */
    companion object {
        // Maps a type code to a sound key using the same grouping as `getNotificationChannelId`,
        // without the `channel_id_` prefix; for example type 9 gives `goal`, type 23 gives
        // `sent_off`, and any unlisted type, including 1, gives `news`.
        fun getNotificationSound(type: Int) : String {
            val channelId = when (type) {
                7,11,26 -> "goal_disallowed"
                8, 9, 10 -> "goal"
                12, 13, 15, 16, 18, 19, 20, 21 -> "match_status"
                14,17 -> "match_ended"
                24,25,27,28 -> "match_info"
                22,23 -> "sent_off"
                else -> "news"
            }
            return channelId
        }


        //Competition Notification  Types
        const val NOTIFICATION_TYPE_CONF_KICKOFF = 15
        // Competition-wide types are routed to `showDefaultConfNotification` and titled from the
        // `push_type_<n>` string resources.
        const val NOTIFICATION_TYPE_CONF_BREAK = 16
        const val NOTIFICATION_TYPE_CONF_ENDED = 17
        const val NOTIFICATION_TYPE_CONF_SECOND_HALF = 19
        const val NOTIFICATION_TYPE_CONF_LINEUP = 25
        const val NOTIFICATION_TYPE_CONF_VIDEO_HIGHLIGHTS = 28

        //Match Notification types
        const val NOTIFICATION_TYPE_GOAL_NOT_AWARDED_BOTH = 7
        // Match types are routed to `showGoalNotification` and rendered in a custom layout with
        // both teams and the score, except that the two card types 22 and 23 go through the
        // default path.
        const val NOTIFICATION_TYPE_GOAL_BOTH = 8
        const val NOTIFICATION_TYPE_GOAL_WITHOUT_MINUTE = 9
        const val NOTIFICATION_TYPE_GOAL_NOT_AWARDED_VAR = 26
        const val NOTIFICATION_TYPE_GOAL_WITH_MINUTE = 10
        const val NOTIFICATION_TYPE_GOAL_NOT_AWARDED = 11
        const val NOTIFICATION_TYPE_KICKOFF = 12
        const val NOTIFICATION_TYPE_BREAK = 13
        const val NOTIFICATION_TYPE_ENDED = 14
        const val NOTIFICATION_TYPE_SECOND_HALF = 18
        const val NOTIFICATION_TYPE_EXTRA = 20
        const val NOTIFICATION_TYPE_PENALTIES = 21
        const val NOTIFICATION_TYPE_LINEUP = 24
        const val NOTIFICATION_TYPE_VIDEO_HIGHLIGHTS = 27
        const val NOTIFICATION_TYPE_CARD_YELLOW_RED = 22
        const val NOTIFICATION_TYPE_CARD_RED = 23

        //other Notification types
        const val NOTIFICATION_TYPE_DEFAULT = 1

        // Payload keys; booleans are parsed with `toBoolean`, so only the text `true`, ignoring
        // case, yields true.
        const val PUSH_ID        = "push_id"
        const val TYPE           = "type"
        const val TEXT           = "text"
        const val TITLE          = "title"
        const val PROMOTION      = "promote"
        const val HOME_TEAM      = "name_team1"
        const val AWAY_TEAM      = "name_team2"
        const val SCORED_BY      = "scoring_team"
        const val SHOW_TABLE     = "show_table"
        const val HOME_TEAM_ID   = "id_team1"
        const val AWAY_TEAM_ID   = "id_team2"
        const val SHOW_SCORER    = "show_scorers"
        const val COMPETITION_ID = "competition_id"
        const val COMPETITION_NAME = "competition"
        const val HOME_TEAM_SCORE = "score_team1"
        const val AWAY_TEAM_SCORE = "score_team2"
        const val MINUTE         = "minute"
        const val VIDEO_ID       = "video_id"
        const val IMAGE_URL = "image_url"
        const val DEEP_LINK = "deep_link"
        const val MATCH_ID       = "match_id"
        const val HAS_LINEUP     = "has_lineup"
        const val NEWS_URL       = "url"
        const val SHOW_LINEUP    = "show_lineup"
        const val NEWS_URL_AD_FREE = "url_ad_free"
        const val STATE          = "state"
        const val HAS_STATS      = "has_stats"
        const val SHOW_STATS     = "show_stats"
        const val SETTINGS_COUNTRY = "settings_country"
        const val NEWS           = "news"
        const val NEWS_ID       = "news_id"
        const val NEWS_DETAILS_TYPE = "details_type"
        const val NEWS_PROVIDER = "news_provider_name"
        const val NEWS_PROVIDER_ID = "news_provider_id"
        const val NEWS_PROVIDER_COLOR = "news_provider_color"
        const val ACTION_SHARE = "action_share"
        const val MATCH_EVENT_ID = "match_event_id"
        const val SCORER = "scorer_name"
        const val IS_UPDATE = "is_update"
        const val GROUP_NUMBER = "group_number"
        const val ROUND_NUMBER = "round_number"
        const val TEAM_NAME = "affected_team"
    }



    /**
     * Parses the payload, applies the enable and promotion filters, then dispatches by type. A
     * numeric field holding non-numeric text throws `NumberFormatException` out of this method,
     * and a type outside the three `when` groups (for example 0 when `type` is missing) shows
     * nothing.
     */
    fun showNotification(data: Map<String, String>) {
        // Runs before the enable check, so it happens even for pushes that are then suppressed.
        AppModule.firebase.onNotificationInit(context)
        // The push is dropped only when both live and debug notifications are disabled; either
        // toggle alone lets it through.
        if (!Utils.liveNotificationsEnabled(sharedPrefs) && !Utils.debugNotificationsEnabled(sharedPrefs)) {
            return
        }

        // Stored in fields because `show` logs them after the asynchronous image load finishes.
        this.pushId = data[PUSH_ID]?.toInt() ?: 0
        this.pushType = data[TYPE]?.toInt() ?: 0



        // Built for every push even though only the match path uses it; missing numeric ids
        // default to -1 and missing scores and minute to 0.
        val notificationData = MatchNotificationData(

            data[TYPE]?.toInt() ?: 0,
            data[PUSH_ID]?.toInt() ?: 0,
            data[MINUTE]?.toInt() ?: 0,
            data[HOME_TEAM] ?: "",
            data[AWAY_TEAM] ?: "",
            data[HOME_TEAM_SCORE]?.toInt() ?: 0,
            data[AWAY_TEAM_SCORE]?.toInt() ?: 0,
            data[HOME_TEAM_ID]?.toInt() ?: -1,
            data[AWAY_TEAM_ID]?.toInt() ?: -1,
            data[SCORED_BY] ?: "",
            data[COMPETITION_ID]?.toInt() ?: -1,
            data[MATCH_ID]?.toLong() ?: -1L,
            data[HAS_LINEUP]?.toBoolean() ?: false,
            data[HAS_STATS]?.toBoolean() ?: false,
            data[SHOW_LINEUP]?.toBoolean() ?: false,
            data[SHOW_STATS]?.toBoolean() ?: false,
            data[STATE]?.toInt() ?: -1,
            data[VIDEO_ID]?.toInt() ?: -1,
            null,
            null,
            false,
            false,
            data[COMPETITION_NAME] ?: "",
            data[ACTION_SHARE]?.toBoolean() ?: false,
            data[NEWS_PROVIDER] ?: "unknown",
            data[MATCH_EVENT_ID]?.toInt() ?: -1,
            data[SCORER] ?: "",
            data[IS_UPDATE]?.toBoolean() ?: false,
            data[GROUP_NUMBER]?.toInt() ?: -1,
            data[ROUND_NUMBER]?.toInt() ?: -1
        )

        // Built alongside the match data from the same map; the competition, card and news paths
        // use this object.
        val notificationDefaultData = DefaultNotificationData(

            data[TYPE]?.toInt() ?: 0,
            data[PUSH_ID]?.toInt() ?: 0,
            data[TEXT] ?: "",
            data[TITLE] ?: "",
            data[COMPETITION_ID]?.toInt() ?: -1,
            data[COMPETITION_NAME] ?: "",
            data[PROMOTION] ?: "",
            data[SETTINGS_COUNTRY]?.toInt() ?: -1,
            data[SHOW_TABLE]?.toBoolean() ?: false,
            data[SHOW_SCORER]?.toBoolean() ?: false,
            data[MATCH_ID]?.toLong() ?: -1L,
            data[SHOW_LINEUP]?.toBoolean() ?: false,
            data[SHOW_STATS]?.toBoolean() ?: false,
            data[HAS_LINEUP]?.toBoolean() ?: false,
            data[HAS_STATS]?.toBoolean() ?: false,
            data[NEWS]?.toInt() ?: -1,
            data[NEWS_ID]?.toInt() ?: -1,
            data[NEWS_DETAILS_TYPE]?.toInt() ?: -1,
            data[NEWS_URL] ?: "",
            data[NEWS_URL_AD_FREE] ?: "",
            data[NEWS_PROVIDER_ID]?.toInt() ?: -1,
            data[NEWS_PROVIDER_COLOR] ?: "",
            data[IMAGE_URL] ?: "",
            data[ACTION_SHARE]?.toBoolean() ?: false,
            data[VIDEO_ID]?.toInt() ?: -1,
            data[TEAM_NAME] ?: "",
            data [MINUTE]?.toInt() ?: 0,
            data[NEWS_PROVIDER] ?: "unknown",
            data[DEEP_LINK] ?: "",
            data[GROUP_NUMBER]?.toInt() ?: -1,
            data[ROUND_NUMBER]?.toInt() ?: -1
        )

        //skip notifications promoting an app that is already installed
        val pm = context.packageManager
        // Iterates over every installed package; if one has exactly the name given in `promote`,
        // the push is dropped. When `promote` is absent it defaults to an empty string.
        val packages = pm.getInstalledPackages(0)
        for (packageInfo in packages) {
            if (packageInfo.packageName == notificationDefaultData.promotion) {
                return
            }
        }

        // Logs only the match data object, whatever the type.
        Log.d(TAG, "Notification Data Class: $notificationData")

        // The share action is switched off for every default and competition notification; match
        // notifications keep the payload's `action_share` value.
        notificationDefaultData.showActionShare = false //Disabled action share
        when(notificationData.type) {
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED_BOTH,
            NOTIFICATION_TYPE_GOAL_BOTH,
            NOTIFICATION_TYPE_GOAL_WITHOUT_MINUTE,
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED_VAR,
            NOTIFICATION_TYPE_GOAL_WITH_MINUTE,
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED,
            NOTIFICATION_TYPE_KICKOFF,
            NOTIFICATION_TYPE_BREAK,
            NOTIFICATION_TYPE_ENDED,
            NOTIFICATION_TYPE_SECOND_HALF,
            NOTIFICATION_TYPE_VIDEO_HIGHLIGHTS,
            NOTIFICATION_TYPE_PENALTIES,
            NOTIFICATION_TYPE_EXTRA,
            NOTIFICATION_TYPE_LINEUP ->
            {
                // The intent is built before the image loads start, because the build methods in
                // the load callbacks read `notificationIntent`.
                notificationIntent = taNotifBuilder.createPendingIntent(notificationData, null)
                showGoalNotification(notificationData)
            }

            NOTIFICATION_TYPE_CONF_KICKOFF,
            NOTIFICATION_TYPE_CONF_BREAK,
            NOTIFICATION_TYPE_CONF_ENDED,
            NOTIFICATION_TYPE_CONF_SECOND_HALF,
            NOTIFICATION_TYPE_CONF_LINEUP,
            NOTIFICATION_TYPE_CONF_VIDEO_HIGHLIGHTS -> {
                // The match data argument is null here, so the intent comes from the default data
                // alone.
                notificationIntent = taNotifBuilder.createPendingIntent(null, notificationDefaultData)
                showDefaultConfNotification(notificationDefaultData)
            }

            // Card types share the default path but get a localized title, body and card icon from
            // the `...CustomDefaultNotification` helpers.
            NOTIFICATION_TYPE_DEFAULT,
            NOTIFICATION_TYPE_CARD_YELLOW_RED,
            NOTIFICATION_TYPE_CARD_RED -> {
                notificationIntent = taNotifBuilder.createPendingIntent(null, notificationDefaultData)
                showDefaultNotification(notificationDefaultData)
            }
        }
    }


    /**
     * `confName` and `title` must be set here before `getCompetitionLogo` starts, because its
     * callbacks pass both fields to `buildDefaultConfNotification`.
     */
    private fun showDefaultConfNotification(notificationDefaultData: DefaultNotificationData) {
        confName = notificationDefaultData.competitionName
        when(notificationDefaultData.type){
            NOTIFICATION_TYPE_CONF_KICKOFF -> title = context.getString(com.belderex.R.string.push_type_15)
            NOTIFICATION_TYPE_CONF_BREAK -> title = context.getString((com.belderex.R.string.push_type_16))
            NOTIFICATION_TYPE_CONF_ENDED -> title = context.getString(com.belderex.R.string.push_type_17)
            NOTIFICATION_TYPE_CONF_SECOND_HALF -> title = context.getString(com.belderex.R.string.push_type_19)
            NOTIFICATION_TYPE_CONF_LINEUP -> title = context.getString(com.belderex.R.string.push_type_25)
            NOTIFICATION_TYPE_CONF_VIDEO_HIGHLIGHTS -> title = context.getString(com.belderex.R.string.push_type_28)
            else  -> title = notificationDefaultData.competitionName
        }
        getCompetitionLogo(notificationDefaultData)
    }

    private fun showDefaultNotification(notificationDefaultData: DefaultNotificationData) {
        // A non-empty `image_url` means the notification waits for the Coil load; otherwise it is
        // posted at once with the type's bundled icon.
        if (notificationDefaultData.imageUrl != "") {
            getDefaultNotificationImage(notificationDefaultData)
        } else {
            val notification = buildDefaultNotification(notificationDefaultData, false)
            // Type 1 (general news) posts under id -2; cards use -1, the same id as match and
            // competition notifications, so each of those replaces the one before.
            show(notification, notificationID = if (notificationDefaultData.type == NOTIFICATION_TYPE_DEFAULT) -2 else -1)
        }
    }

    /**
     * Starts two independent logo loads that share one `RemoteViews`; the notification is posted
     * only when the second of the two callbacks completes.
     */
    private fun showGoalNotification(notificationData: MatchNotificationData) {
        //Build RemoteViews
        val layout: Int
        layout = when {
            // A layout with a share button is used when `Utils.shouldShowActionButton` allows it.
            // Otherwise, below Android N, the device check in `Utils` picks an alternative layout,
            // and all other devices get the plain layout.
            Utils.shouldShowActionButton(context, notificationData.showActionShare) -> com.belderex.R.layout.notification_match_layout_with_action
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Utils.isHuaweiEmuiDevice(context) -> com.belderex.R.layout.notification_match_layout_huawei
            else -> com.belderex.R.layout.notification_match_layout
        }
        // Left empty here; `setContent` fills it after both logos are ready.
        val contentView = RemoteViews(context.packageName, layout)

        getTeamIcon(true, notificationData.homeTeamId, notificationData, contentView)
        getTeamIcon(false, notificationData.awayTeamId, notificationData, contentView)
    }

    private fun getTitleForCustomDefaultNotification(notificationDefaultData: DefaultNotificationData): String {
        return when(notificationDefaultData.type){
            // Uses the first line of the multi-line string resource as the title; the body comes
            // from the second line in `getContentForCustomDefaultNotification`.
            NOTIFICATION_TYPE_CARD_YELLOW_RED -> context.getString(R.string.push_type_22).split("\n")[0]
            NOTIFICATION_TYPE_CARD_RED -> context.getString(R.string.push_type_23).split("\n")[0]
            else ->  notificationDefaultData.title
        }

    }

    private fun getContentForCustomDefaultNotification(notificationDefaultData: DefaultNotificationData): String {
        return when(notificationDefaultData.type){
            // The second line of the resource is a format string taking the affected team and the
            // minute; a resource without a newline would make `[1]` throw
            // `IndexOutOfBoundsException`.
            NOTIFICATION_TYPE_CARD_YELLOW_RED -> String.format(context.getString(R.string.push_type_22).split("\n")[1], notificationDefaultData.affectedTeam, notificationDefaultData.minute)
            NOTIFICATION_TYPE_CARD_RED -> String.format(context.getString(R.string.push_type_23).split("\n")[1],notificationDefaultData.affectedTeam, notificationDefaultData.minute)
            else ->  notificationDefaultData.content
        }
    }

    /**
     * Used only when no downloaded bitmap is passed to `buildDefaultNotification`: card types get
     * their card drawable, and every other type gets the launcher icon.
     */
    private fun getIconForCustomDefaultNotification(notificationDefaultData: DefaultNotificationData): Bitmap {
        return when(notificationDefaultData.type){
            NOTIFICATION_TYPE_CARD_YELLOW_RED -> BitmapFactory.decodeResource(context.resources, R.drawable.ic_card_yellow_red)
            NOTIFICATION_TYPE_CARD_RED -> BitmapFactory.decodeResource(context.resources, R.drawable.ic_card_red)
            else -> {
                // On Android O and later a drawable version of the launcher icon is decoded,
                // otherwise the mipmap; the same choice appears in both image-error callbacks
                // below.
                val icon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    R.drawable.ic_launcher_png
                } else {
                    R.mipmap.ic_launcher
                }
                BitmapFactory.decodeResource(context.resources, icon)
            }
        }
    }

    /**
     * Fills the match layout and sets the `title` field, which `buildMatchNotification` then
     * reads, so it must run first in `showMatchNotification`.
     */
    private fun setContent(notificationData: MatchNotificationData, view: RemoteViews) {
        val now = Calendar.getInstance().time
        val timeMillis = now.time
        // The time shown is when both logos finished loading and this method ran, not when the
        // push arrived, formatted as 24-hour `HH:mm` in the default locale.
        val date = SimpleDateFormat("HH:mm", Locale.getDefault()).format(timeMillis)
        title = when (notificationData.type) {
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED_BOTH -> context.getString(com.belderex.R.string.push_type_7)
            NOTIFICATION_TYPE_GOAL_BOTH -> context.getString(com.belderex.R.string.push_type_8)
            // The scorer-name variant is used only when the payload has a non-blank scorer and
            // `subactive` is true; otherwise the team-only string is used.
            NOTIFICATION_TYPE_GOAL_WITHOUT_MINUTE -> if (notificationData.scorer.isNotBlank() && providePremiumNotifications()) {
                String.format(context.getString(com.belderex.R.string.push_type_9_scorer), notificationData.scoredBy, notificationData.scorer)
            } else {
                context.getString(com.belderex.R.string.push_type_9, notificationData.scoredBy)
            }
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED_VAR -> context.getString(com.belderex.R.string.push_type_26)
            NOTIFICATION_TYPE_VIDEO_HIGHLIGHTS -> context.getString(com.belderex.R.string.push_type_27)
            NOTIFICATION_TYPE_GOAL_WITH_MINUTE -> if (notificationData.scorer.isNotBlank() && providePremiumNotifications()) {
                String.format(context.getString(com.belderex.R.string.push_type_10_scorer), notificationData.scoredBy, notificationData.minute, notificationData.scorer)
            } else {
                String.format(context.getString(com.belderex.R.string.push_type_10), notificationData.scoredBy, notificationData.minute)
            }
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED -> context.getString(com.belderex.R.string.push_type_11, notificationData.scoredBy)
            NOTIFICATION_TYPE_KICKOFF -> context.getString(com.belderex.R.string.push_type_12)
            NOTIFICATION_TYPE_BREAK -> context.getString(com.belderex.R.string.push_type_13)
            NOTIFICATION_TYPE_ENDED -> context.getString(com.belderex.R.string.push_type_14)
            NOTIFICATION_TYPE_SECOND_HALF -> context.getString(com.belderex.R.string.push_type_18)
            NOTIFICATION_TYPE_LINEUP -> context.getString(com.belderex.R.string.push_type_24)
            NOTIFICATION_TYPE_EXTRA -> context.getString(com.belderex.R.string.push_type_20)
            NOTIFICATION_TYPE_PENALTIES -> context.getString(com.belderex.R.string.push_type_21)
            else -> context.getString(com.mngads.R.string.app_name)
        }

        view.setTextViewText(com.belderex.R.id.notification_title, title)
        view.setTextViewText(com.belderex.R.id.notification_time, date)
        view.setTextViewText(com.belderex.R.id.home_team, notificationData.homeTeam)
        view.setTextViewText(com.belderex.R.id.away_team, notificationData.awayTeam)
        var homeScore = "-"
        var awayScore = "-"
        // Scores show as `-` while `status` is 0 or for lineup pushes; for example status 2 with
        // scores 1 and 0 shows `1` and `0` in the score format.
        if (notificationData.status != 0 && notificationData.type != NOTIFICATION_TYPE_LINEUP) {
            homeScore = notificationData.homeTeamScore.toString()
            awayScore = notificationData.awayTeamScore.toString()
        }
        val score = String.format(context.getString(com.belderex.R.string.notification_score), homeScore, awayScore)
        view.setTextViewText(com.belderex.R.id.score, score)

        //set logos after logo bitmap is available
        if (notificationData.homeTeamLogo != null) {
            view.setImageViewBitmap(com.belderex.R.id.home_team_logo, notificationData.homeTeamLogo)
        }
        if (notificationData.awayTeamLogo != null) {
            view.setImageViewBitmap(com.belderex.R.id.away_team_logo, notificationData.awayTeamLogo)
        }

        if (Utils.shouldShowActionButton(context, notificationData.showActionShare)) {
            try {
                // The share button is configured from a JSON string with `button_text`,
                // `button_color` and `message_appendix`; an empty string leaves the button as laid
                // out.
                val actionSharePushConfig = AppModule.firebase.getString("notification_action_share_button")
                if(actionSharePushConfig != "") {
                    val json = JSONObject(actionSharePushConfig)
                    view.setTextViewText(com.belderex.R.id.notification_action_share, json.getString("button_text"))
                    view.setTextColor(com.belderex.R.id.notification_action_share, Color.parseColor(json.getString("button_color")))
                    val actionShareIntent = Intent(context, NotificationActionHelperActivity::class.java)
                    // For example title T, Home 2, Away 1 and appendix A give the message `*T*`
                    // followed by lines `Home 2 : Away 1` and `A`.
                    actionShareIntent.putExtra("message","*" + title + "*\n" + notificationData.homeTeam + " " +
                            notificationData.homeTeamScore + " : " + notificationData.awayTeam + " " + notificationData.awayTeamScore + "\n" +
                            json.getString("message_appendix"))
                    actionShareIntent.putExtra("push_id", pushId)
                    actionShareIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // Request code `pushId` with `FLAG_CANCEL_CURRENT` means a later push with the
                    // same id replaces this intent's extras.
                    val pendingActivityIntent = PendingIntent.getActivity(context, pushId, actionShareIntent, PendingIntent.FLAG_CANCEL_CURRENT)
                    view.setOnClickPendingIntent(com.belderex.R.id.notification_action_share, pendingActivityIntent)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * `teamId` is -1 when the payload lacks it; the request is still sent, and a failure falls
     * back to the placeholder logo.
     */
    private fun getTeamIcon(isHomeTeam: Boolean, teamId: Int, notificationData: MatchNotificationData, view: RemoteViews) {
        val useInvertedImages = context.resources.getString(com.belderex.R.string.needs_inverted_images)
        // The logo URL is built from the team id, size 64 and the `needs_inverted_images` resource
        // string.
        val logoPath: String = Constants.getTeamIconUrl(teamId,64, useInvertedImages)
        val request = ImageRequest.Builder(context)
            .data(logoPath)
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    val resizedBitmap = result.toBitmap()
                    if (isHomeTeam) {
                        notificationData.homeTeamLogo = resizedBitmap
                        notificationData.homeTeamLogoReady = true
                    } else {
                        notificationData.awayTeamLogo = resizedBitmap
                        notificationData.awayTeamLogoReady = true
                    }
                    // Both callbacks run this check, and whichever of the two loads finishes
                    // second triggers the single `showMatchNotification` call.
                    if (notificationData.homeTeamLogoReady && notificationData.awayTeamLogoReady) {
                        showMatchNotification(notificationData, view)
                    }
                }

                override fun onError(error: Drawable?) {
                    val bitmap = BitmapFactory.decodeResource(context.resources, com.belderex.R.drawable.logo_placeholder)
                    if (isHomeTeam) {
                        notificationData.homeTeamLogo = bitmap
                        notificationData.homeTeamLogoReady = true
                    } else {
                        notificationData.awayTeamLogo = bitmap
                        notificationData.awayTeamLogoReady = true
                    }
                    if (notificationData.homeTeamLogoReady && notificationData.awayTeamLogoReady) {
                        showMatchNotification(notificationData, view)
                    }
                }

                override fun onStart(placeholder: Drawable?) {}
            })
            .build()

        Coil.imageLoader(context).enqueue(request)
    }

    /**
     * Loads the competition logo at size 256 and posts the competition notification in either
     * callback, using the launcher icon when the load fails.
     */
    private fun getCompetitionLogo(notificationDefaultData: DefaultNotificationData) {
        val compId = notificationDefaultData.compId
        val useInvertedImages = context.resources.getString(com.belderex.R.string.needs_inverted_images)
        val logoPath: String = Constants.getCompetitionIconUrl(compId, 256, useInvertedImages)

        val request = ImageRequest.Builder(context)
            .data(logoPath)
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    val resizedBitmap = result.toBitmap()
                    show (buildDefaultConfNotification(notificationDefaultData, resizedBitmap))
                }

                override fun onError(error: Drawable?) {
                    Log.d(TAG, "onFailure")
                    var bitmap: Bitmap
                    val icon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        R.drawable.ic_launcher_png
                    } else {
                        R.mipmap.ic_launcher
                    }
                    bitmap = BitmapFactory.decodeResource(context.resources, icon)
                    show(buildDefaultConfNotification(notificationDefaultData, bitmap))
                }

                override fun onStart(placeholder: Drawable?) {}
            })
            .build()

        Coil.imageLoader(context).enqueue(request)
    }

    /**
     * Set by `showDefaultConfNotification` and read later in `buildDefaultConfNotification`, after
     * the logo load completes.
     */
    private var confName = ""

    /**
     * On success the downloaded image is shown in large-picture style; on failure the launcher
     * icon is used and the large-picture style is turned off.
     */
    private fun getDefaultNotificationImage(notificationDefaultData: DefaultNotificationData) {
        val url = notificationDefaultData.imageUrl

        val request = ImageRequest.Builder(context)
            .data(url)
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    val resizedBitmap = result.toBitmap()
                    val notification = buildDefaultNotification(notificationDefaultData, true, resizedBitmap)
                    show(notification, notificationID = if (notificationDefaultData.type == NOTIFICATION_TYPE_DEFAULT) -2 else -1)
                }

                override fun onError(error: Drawable?) {
                    Log.d(TAG, "onFailure")
                    var bitmap: Bitmap
                    val icon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        R.drawable.ic_launcher_png
                    } else {
                        R.mipmap.ic_launcher
                    }
                    bitmap = BitmapFactory.decodeResource(context.resources, icon)
                    val notification = buildDefaultNotification(notificationDefaultData, false, bitmap)
                    show(notification, notificationID = if (notificationDefaultData.type == NOTIFICATION_TYPE_DEFAULT) -2 else -1)
                }

                override fun onStart(placeholder: Drawable?) {}
            })
            .build()

        Coil.imageLoader(context).enqueue(request)
    }

    /**
     * For an update push (`is_update`), the notification is posted only if the user has
     * `subactive` set and the event id equals `LAST_MATCH_EVENT_ID`. On Android M and later it
     * also needs an active notification with id -1 whose `match_event_id_extra` equals that id. A
     * non-update push instead records its event id; for example event 42 then accepts updates for
     * 42 and drops updates for 41.
     */
    private fun showMatchNotification(notificationData: MatchNotificationData, view: RemoteViews) {
        setContent(notificationData, view)
        if (notificationData.isUpdate) {
            if (!providePremiumNotifications()) return
            val lastEventId = sharedPrefs.getInt("LAST_MATCH_EVENT_ID", 0)
            if (lastEventId != notificationData.matchEventId) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val notifManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notifications = notifManager.activeNotifications
                // With no match notification currently showing, for instance because the user
                // dismissed it, the update is dropped rather than posted as new.
                val matchingNotif = notifications.firstOrNull { it.id == -1 } ?: return
                if (matchingNotif.notification.extras.getInt("match_event_id_extra", -1) != notificationData.matchEventId) return
            }
        } else {
            sharedPrefs.edit().putInt("LAST_MATCH_EVENT_ID", notificationData.matchEventId).apply()
        }
        val notification = buildMatchNotification(view, getNotificationChannelName(notificationData.type), notificationData.type, notificationData.isUpdate, notificationData.matchEventId)
        show(notification, isUpdate = notificationData.isUpdate)
    }

    /**
     * Below Lollipop no builder runs, and an empty `Notification()` is returned and posted.
     */
    private fun buildMatchNotification(view: RemoteViews, channelName: String, type: Int, isUpdate: Boolean, matchEventId: Int): Notification {
        var notification = Notification()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = taNotifBuilder.buildOreoAndAboveMatchNotification(view, title, notificationIntent, channelName, getNotificationChannelId(type), type, isUpdate, matchEventId)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification = taNotifBuilder.buildLollipopAndAboveMatchNotification(view, title, notificationIntent, type, isUpdate, matchEventId)
        }
        return notification
    }

    private fun buildDefaultNotification(notificationDefaultData: DefaultNotificationData, useLargePictureStyle: Boolean, logoBitmap: Bitmap? = null): Notification {
        var notification = Notification()

        val title = getTitleForCustomDefaultNotification(notificationDefaultData)
        val content = getContentForCustomDefaultNotification(notificationDefaultData)
        // A downloaded bitmap takes precedence; otherwise the card or launcher icon chosen by type
        // is used.
        val iconBitmap = logoBitmap ?: getIconForCustomDefaultNotification(notificationDefaultData)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = taNotifBuilder.buildOreoAndAboveCustomDefaultNotification(
                notificationDefaultData, iconBitmap, notificationIntent, useLargePictureStyle,
                title, content, getNotificationChannelName(notificationDefaultData.type),
                getNotificationChannelId(notificationDefaultData.type))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification = taNotifBuilder.buildLollipopAndAboveCustomDefaultNotification(
                notificationDefaultData, iconBitmap,
                notificationIntent, useLargePictureStyle, title, content)
        }
        return notification
    }

    /**
     * Receives `confName` and `title` from the fields set in `showDefaultConfNotification`, plus
     * the channel chosen for the type on Android O and later.
     */
    private fun buildDefaultConfNotification(notificationDefaultData: DefaultNotificationData, largeIcon: Bitmap): Notification {
        var notification = Notification()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = taNotifBuilder.buildOreoAndAboveDefaultConfNotification(notificationDefaultData, largeIcon, confName, title, notificationIntent, getNotificationChannelName(notificationDefaultData.type), getNotificationChannelId(notificationDefaultData.type))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification = taNotifBuilder.buildLollipopAndAboveDefaultConfNotification(notificationDefaultData, largeIcon, confName, title, notificationIntent)
        }
        return notification
    }

    /**
     * Every notification posts under id -1 unless the caller passes -2. The analytics label is
     * `new` or `overwrite` depending on whether that id is already active (checked only on Android
     * M and later, otherwise null) and becomes `update` for accepted updates.
     */
    private fun show(notification: Notification, notificationID: Int = -1, isUpdate: Boolean = false) {
        val notifyManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        try {
            var replaceType: String? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val notifications = notifyManager.activeNotifications
                replaceType = if (notifications.firstOrNull { it.id == notificationID } == null) {
                    "new"
                } else {
                    "overwrite"
                }
            }
            if (isUpdate) replaceType = "update"
            notifyManager.notify(notificationID, notification)
            AppModule.firebase.analytics().logNotificationEvent("received", pushId, pushType, replaceType)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Premium features (the scorer names in titles and accepting update pushes) depend only on the
     * locally stored `subactive` flag.
     */
    private fun providePremiumNotifications(): Boolean {
        return isActiveSubscription()
    }

    private fun isActiveSubscription(): Boolean {
        return sharedPrefs.getBoolean("subactive", false)
    }

    /**
     * Groups types into six channel ids, each paired by position with the names in
     * `getNotificationChannelName`; for example types 7, 11 and 26 give
     * `channel_id_goal_disallowed`, and type 1 or any unlisted type gives `channel_id_news`.
     */
    private fun getNotificationChannelId(type: Int): String {
        return when(type) {
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED_BOTH,
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED,
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED_VAR -> "channel_id_goal_disallowed"

            NOTIFICATION_TYPE_GOAL_WITHOUT_MINUTE,
            NOTIFICATION_TYPE_GOAL_WITH_MINUTE,
            NOTIFICATION_TYPE_GOAL_BOTH -> "channel_id_goal"

            NOTIFICATION_TYPE_KICKOFF,
            NOTIFICATION_TYPE_BREAK,
            NOTIFICATION_TYPE_CONF_SECOND_HALF,
            NOTIFICATION_TYPE_CONF_KICKOFF,
            NOTIFICATION_TYPE_CONF_BREAK,
            NOTIFICATION_TYPE_SECOND_HALF,
            NOTIFICATION_TYPE_EXTRA,
            NOTIFICATION_TYPE_PENALTIES -> "channel_id_match_status"

            NOTIFICATION_TYPE_ENDED,
            NOTIFICATION_TYPE_CONF_ENDED -> "channel_id_match_ended"

            NOTIFICATION_TYPE_CARD_YELLOW_RED,
            NOTIFICATION_TYPE_CARD_RED -> "channel_id_sent_off"

            NOTIFICATION_TYPE_CONF_LINEUP,
            NOTIFICATION_TYPE_LINEUP,
            NOTIFICATION_TYPE_VIDEO_HIGHLIGHTS,
            NOTIFICATION_TYPE_CONF_VIDEO_HIGHLIGHTS -> "channel_id_match_info"

            else -> "channel_id_news"
        }
    }

    /**
     * Uses the same type grouping as `getNotificationChannelId`, so each id always comes with the
     * same display name; keeping the two in step matters when a type is added.
     */
    private fun getNotificationChannelName(type: Int): String {
        return when(type) {
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED,
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED_BOTH,
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED_VAR -> "Goal disallowed"

            NOTIFICATION_TYPE_GOAL_WITHOUT_MINUTE,
            NOTIFICATION_TYPE_GOAL_WITH_MINUTE,
            NOTIFICATION_TYPE_GOAL_BOTH -> "Goal"

            NOTIFICATION_TYPE_KICKOFF,
            NOTIFICATION_TYPE_BREAK,
            NOTIFICATION_TYPE_CONF_SECOND_HALF,
            NOTIFICATION_TYPE_CONF_KICKOFF,
            NOTIFICATION_TYPE_CONF_BREAK,
            NOTIFICATION_TYPE_SECOND_HALF,
            NOTIFICATION_TYPE_EXTRA,
            NOTIFICATION_TYPE_PENALTIES -> "Match status"

            NOTIFICATION_TYPE_ENDED,
            NOTIFICATION_TYPE_CONF_ENDED -> "Match ended"

            NOTIFICATION_TYPE_CARD_RED,
            NOTIFICATION_TYPE_CARD_YELLOW_RED -> "Sent off"

            NOTIFICATION_TYPE_CONF_LINEUP,
            NOTIFICATION_TYPE_LINEUP,
            NOTIFICATION_TYPE_CONF_VIDEO_HIGHLIGHTS,
            NOTIFICATION_TYPE_VIDEO_HIGHLIGHTS -> "Match info"

            else -> "News"
        }
    }
}
