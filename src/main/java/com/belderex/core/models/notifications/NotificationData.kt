/*
 * Parses a push message's flat string map into typed fields, then builds from them the title, body
 * and image URLs shown in system and in-app notifications. Each field reads its key once at
 * construction, converting numbers and flags and using a default when the key is absent. The text
 * getters share one order. A translation from the payload's localization block wins when one is
 * available, with its placeholders stripped. Otherwise the numeric type picks a string resource
 * filled with team, scorer and minute fields, and unknown types fall back to the raw title or
 * text. A few predicates classify the type for routing and display.
 */
package com.belderex.core.models.notifications

import android.content.Context
import com.belderex.core.R
import com.belderex.core.models.Match
import com.google.gson.annotations.SerializedName
import java.util.Locale

class NotificationData(data: MutableMap<String, String>, showPremiumNotifications: Boolean, id: String? = "") {

    companion object {

        /**
         * Payload keys. A constant's name and its string don't always match: DEVICE_GROUP_NAME
         * reads is_device_group_push and HOME_TEAM reads name_team1, so look keys up by their
         * string.
         */
        const val TYPE = "type"
        const val PUSH_ID = "push_id"
        const val TITLE = "title"
        const val TEXT = "text"
        const val EXPIRES_AT = "expires_at"
        const val SENT_AT = "sent_at"
        const val PUSHGROUP_ID = "pushgroup_id"
        const val PUSHBITS_TEAMS = "pushbits_teams"
        const val PUSH_TYPE_BIT = "push_type_bit"
        const val TOPIC_NAME = "topic_name"
        const val DEVICE_GROUP_NAME = "is_device_group_push"
        const val COMPETITION_ID = "competition_id"
        const val COMPETITION_NAME = "competition"
        const val MATCH_ID = "match_id"
        const val HAS_TICKER = "has_ticker"
        const val HAS_LINEUP = "has_lineup"
        const val HAS_TABLE = "has_table"
        const val HAS_STATS = "has_stats"
        const val SHOW_TICKER = "show_ticker"
        const val SHOW_LINEUP = "show_lineup"
        const val SHOW_TABLE = "show_table"
        const val SHOW_SCORER = "show_scorers"
        const val SHOW_STATS = "show_stats"
        /**
         * This key is never read from the map; the premium flag comes from the constructor
         * argument, and the same string names it only for serialization.
         */
        const val SHOW_PREMIUM_NOTIFICATIONS = "show_premium_notifications"
        const val HOME_TEAM = "name_team1"
        const val AWAY_TEAM = "name_team2"
        const val HOME_TEAM_ID = "id_team1"
        const val AWAY_TEAM_ID = "id_team2"
        const val HOME_TEAM_SCORE = "score_team1"
        const val AWAY_TEAM_SCORE = "score_team2"
        const val SCORED_BY = "scoring_team"
        const val SCORER = "scorer_name"
        const val STATUS = "status"
        const val PERIOD_TIME = "period_time"
        const val NEWS = "news"
        const val NEWS_ID = "news_id"
        const val NEWS_DETAILS_TYPE = "details_type"
        const val NEWS_URL = "url"
        const val NEWS_URL_AD_FREE = "url_ad_free"
        const val NEWS_PROVIDER = "news_provider_name"
        const val NEWS_PROVIDER_ID = "news_provider_id"
        const val NEWS_PROVIDER_COLOR = "news_provider_color"
        const val IMAGE_URL = "image_url"
        const val IMAGE_URL_IN_APP = "image_url_in_app"
        const val VIDEO_ID = "video_id"
        const val FOCUS_POINT_X = "focus_point_x"
        const val FOCUS_POINT_Y = "focus_point_y"
        const val IS_PREMIUM = "is_premium"
        const val IS_UPDATE = "is_update"
        const val MATCH_EVENT_ID = "match_event_id"
        const val LAST_EVENT_HAPPENED_AT = "last_event_happened_at"
        const val PROMOTION = "promote"
        const val SETTINGS_COUNTRY = "settings_country"
        const val ACTION_SHARE = "action_share"
        const val DEEP_LINK = "deep_link"
        const val MINUTE = "minute"
        const val TEAM_NAME = "affected_team"
        const val GROUP_NUMBER = "group_number"
        const val ROUND_NUMBER = "round_number"
        const val ENVIRONMENT = "env"
        const val ENVIRONMENT_COLOR = "env_color"
        const val GROUP_BEHAVIOR = "group_behavior"
        const val LOCS = "locs"

        /**
         * Values of the type field. Only 1 and 7 to 28 are named. A payload without a type key
         * yields 0, which no named branch matches, so it takes every else path.
         */
        const val NOTIFICATION_TYPE_DEFAULT = 1

        const val NOTIFICATION_TYPE_GOAL_NOT_AWARDED_BOTH = 7
        const val NOTIFICATION_TYPE_GOAL_BOTH = 8
        const val NOTIFICATION_TYPE_GOAL_WITHOUT_MINUTE = 9
        const val NOTIFICATION_TYPE_GOAL_WITH_MINUTE = 10
        const val NOTIFICATION_TYPE_GOAL_NOT_AWARDED = 11
        const val NOTIFICATION_TYPE_KICKOFF = 12
        const val NOTIFICATION_TYPE_BREAK = 13
        const val NOTIFICATION_TYPE_ENDED = 14

        /**
         * The CONF_ variants are grouped by isConfNotification and get their own titles, but they
         * have no body branch of their own and are excluded from
         * showMatchViewForInAppNotifications.
         */
        const val NOTIFICATION_TYPE_CONF_KICKOFF = 15
        const val NOTIFICATION_TYPE_CONF_BREAK = 16
        const val NOTIFICATION_TYPE_CONF_ENDED = 17
        const val NOTIFICATION_TYPE_SECOND_HALF = 18
        const val NOTIFICATION_TYPE_CONF_SECOND_HALF = 19
        const val NOTIFICATION_TYPE_EXTRA = 20
        const val NOTIFICATION_TYPE_PENALTIES = 21
        const val NOTIFICATION_TYPE_CARD_YELLOW_RED = 22
        const val NOTIFICATION_TYPE_CARD_RED = 23
        const val NOTIFICATION_TYPE_LINEUP = 24
        const val NOTIFICATION_TYPE_CONF_LINEUP = 25
        const val NOTIFICATION_TYPE_GOAL_NOT_AWARDED_VAR = 26
        const val NOTIFICATION_TYPE_VIDEO_HIGHLIGHTS = 27
        const val NOTIFICATION_TYPE_CONF_VIDEO_HIGHLIGHTS = 28
    }

    /**
     * Missing numeric keys fall back to 0 here and to -1 for most ids below, so -1 reads as absent
     * for ids. A score of 0 cannot be told apart from a missing score.
     */
    @SerializedName(TYPE)
    val type = data[TYPE]?.toInt() ?: 0
    @SerializedName(PUSH_ID)
    val pushId = data[PUSH_ID]?.toInt() ?: 0
    @SerializedName(TITLE)
    val title = data[TITLE] ?: ""
    @SerializedName(TEXT)
    val content = data[TEXT] ?: ""
    /**
     * Timestamps stay null when absent instead of taking a default, so readers must handle null.
     */
    @SerializedName(EXPIRES_AT)
    val expiresAt = data[EXPIRES_AT]?.toLong()
    @SerializedName(SENT_AT)
    val sentAt = data[SENT_AT]?.toLong()
    @SerializedName(PUSHGROUP_ID)
    val pushgroupID = data[PUSHGROUP_ID]?.toInt() ?: -1
    @SerializedName(PUSHBITS_TEAMS)
    val pushbitTeams = data[PUSHBITS_TEAMS] ?: ""
    @SerializedName(PUSH_TYPE_BIT)
    val pushTypeBit = data[PUSH_TYPE_BIT]?.toInt() ?: -1
    @SerializedName(TOPIC_NAME)
    val topicName = data[TOPIC_NAME] ?: ""
    /**
     * Parsed as a Boolean from the is_device_group_push key, even though the name ends in Name.
     */
    @SerializedName(DEVICE_GROUP_NAME)
    val deviceGroupName = data[DEVICE_GROUP_NAME]?.toBoolean() ?: false
    @SerializedName(COMPETITION_ID)
    val compId = data[COMPETITION_ID]?.toInt() ?: -1
    @SerializedName(COMPETITION_NAME)
    val competitionName = data[COMPETITION_NAME] ?: ""
    @SerializedName(SHOW_TABLE)
    val showTable = data[SHOW_TABLE]?.toBoolean() ?: false
    @SerializedName(SHOW_SCORER)
    val showScorer = data[SHOW_SCORER]?.toBoolean() ?: false
    @SerializedName(MATCH_ID)
    val matchId = data[MATCH_ID]?.toLong() ?: -1L
    @SerializedName(LAST_EVENT_HAPPENED_AT)
    val lastEventHappenedAt = data[LAST_EVENT_HAPPENED_AT]?.toLong()
    /**
     * The ticker flags count only when the device's default language is German at construction
     * time. In any other language they are false whatever the payload says, and a later locale
     * change does not update them.
     */
    @SerializedName(HAS_TICKER)
    val hasTicker = if (Locale.getDefault().language == Locale.GERMAN.language) {
        data[HAS_TICKER]?.toBoolean() ?: false
    } else {
        false
    }
    @SerializedName(HAS_LINEUP)
    val hasLineUp = data[HAS_LINEUP]?.toBoolean() ?: false
    @SerializedName(HAS_TABLE)
    val hasTable = data[HAS_TABLE]?.toBoolean() ?: false
    @SerializedName(HAS_STATS)
    val hasStats = data[HAS_STATS]?.toBoolean() ?: false
    /**
     * Same German-only rule as hasTicker.
     */
    @SerializedName(SHOW_TICKER)
    val showTicker = if (Locale.getDefault().language == Locale.GERMAN.language) {
        data[SHOW_TICKER]?.toBoolean() ?: false
    } else {
        false
    }
    @SerializedName(SHOW_LINEUP)
    val showLineUp = data[SHOW_LINEUP]?.toBoolean() ?: false
    @SerializedName(SHOW_STATS)
    val showStats = data[SHOW_STATS]?.toBoolean() ?: false
    /**
     * Raw team names from the payload; getHomeTeamName and getAwayTeamName prefer a translated
     * name over them.
     */
    @SerializedName(HOME_TEAM)
    val homeTeam = data[HOME_TEAM] ?: ""
    @SerializedName(AWAY_TEAM)
    val awayTeam = data[AWAY_TEAM] ?: ""
    @SerializedName(HOME_TEAM_SCORE)
    val homeTeamScore = data[HOME_TEAM_SCORE]?.toInt() ?: 0
    @SerializedName(AWAY_TEAM_SCORE)
    val awayTeamScore = data[AWAY_TEAM_SCORE]?.toInt() ?: 0
    @SerializedName(HOME_TEAM_ID)
    val homeTeamId = data[HOME_TEAM_ID]?.toInt() ?: -1
    @SerializedName(AWAY_TEAM_ID)
    val awayTeamId = data[AWAY_TEAM_ID]?.toInt() ?: -1
    @SerializedName(SCORED_BY)
    val scoredBy = data[SCORED_BY] ?: ""
    /**
     * status is passed with minute to Match.formatMinute wherever a minute is shown; it is -1 when
     * absent.
     */
    @SerializedName(STATUS)
    val status = data[STATUS]?.toInt() ?: -1
    @SerializedName(PERIOD_TIME)
    val periodTime = data[PERIOD_TIME]?.toLong() ?: 0L
    /**
     * isNews holds the raw integer, -1 when absent, not a Boolean.
     */
    @SerializedName(NEWS)
    val isNews = data[NEWS]?.toInt() ?: -1
    @SerializedName(NEWS_ID)
    val newsId = data[NEWS_ID]?.toInt() ?: -1
    @SerializedName(NEWS_DETAILS_TYPE)
    val detailsType = data[NEWS_DETAILS_TYPE]?.toInt() ?: -1
    @SerializedName(NEWS_URL)
    val newsUrl = data[NEWS_URL] ?: ""
    @SerializedName(NEWS_URL_AD_FREE)
    val newsUrlAdFree = data[NEWS_URL_AD_FREE] ?: ""
    /**
     * provider is mutable and defaults to the text unknown rather than to an empty string.
     */
    @SerializedName(NEWS_PROVIDER)
    var provider = data[NEWS_PROVIDER] ?: "unknown"
    @SerializedName(NEWS_PROVIDER_ID)
    val newsProviderId = data[NEWS_PROVIDER_ID]?.toInt() ?: -1
    @SerializedName(NEWS_PROVIDER_COLOR)
    val newsProviderColor = data[NEWS_PROVIDER_COLOR] ?: ""
    @SerializedName(IMAGE_URL)
    val imageUrl = data[IMAGE_URL] ?: ""
    @SerializedName(IMAGE_URL_IN_APP)
    val imageUrlInApp = data[IMAGE_URL_IN_APP] ?: ""
    @SerializedName(VIDEO_ID)
    val videoId = data[VIDEO_ID]?.toInt() ?: -1
    /**
     * Focus points are parsed as Float and each defaults to 0.5 when absent; a value that is not a
     * number throws NumberFormatException.
     */
    @SerializedName(FOCUS_POINT_X)
    val focusPointX = data[FOCUS_POINT_X]?.toFloat() ?: 0.5f
    @SerializedName(FOCUS_POINT_Y)
    val focusPointY = data[FOCUS_POINT_Y]?.toFloat() ?: 0.5f
    @SerializedName(IS_PREMIUM)
    val isPremium = data[IS_PREMIUM]?.toBoolean() ?: false
    /**
     * The scorer name appears only in getNotificationTitle, and only together with the premium
     * flag.
     */
    @SerializedName(SCORER)
    var scorer = data[SCORER] ?: ""
    /**
     * These vars can change after construction. The text getters read them at call time, so a
     * changed minute or affectedTeam shows in the next title or body built.
     */
    @SerializedName(IS_UPDATE)
    var isUpdate = data[IS_UPDATE]?.toBoolean() ?: false
    @SerializedName(MATCH_EVENT_ID)
    var matchEventId = data[MATCH_EVENT_ID]?.toInt() ?: -1
    @SerializedName(PROMOTION)
    val promotion = data[PROMOTION] ?: ""
    @SerializedName(SETTINGS_COUNTRY)
    val settingsCountry = data[SETTINGS_COUNTRY]?.toInt() ?: -1
    @SerializedName(ACTION_SHARE)
    var showActionShare = data[ACTION_SHARE]?.toBoolean() ?: false
    @SerializedName(TEAM_NAME)
    var affectedTeam = data[TEAM_NAME] ?: ""
    @SerializedName(MINUTE)
    var minute = data[MINUTE]?.toInt() ?: 0
    @SerializedName(DEEP_LINK)
    var deepLink = data[DEEP_LINK] ?: ""
    @SerializedName(GROUP_NUMBER)
    var groupNumber = data[GROUP_NUMBER]?.toInt() ?: -1
    @SerializedName(ROUND_NUMBER)
    var roundNumber = data[ROUND_NUMBER]?.toInt() ?: -1
    @SerializedName(ENVIRONMENT)
    val environment = data[ENVIRONMENT] ?: ""
    @SerializedName(ENVIRONMENT_COLOR)
    val environmentColor = data[ENVIRONMENT_COLOR] ?: ""
    @SerializedName(GROUP_BEHAVIOR)
    val groupBehavior = data[GROUP_BEHAVIOR] ?: ""
    /**
     * The raw locs string is handed to NotificationLocalizations as is, or an empty string when
     * the key is absent. Every text getter below consults it first.
     */
    @SerializedName(LOCS)
    val notificationLocalizations: NotificationLocalizations = NotificationLocalizations(data[LOCS] ?: "")

    /**
     * Set in init from the constructor argument. It defaults to an empty string, but callers may
     * pass null.
     */
    val id: String?

    @SerializedName("show_premium_notifications")
    private val showPremiumNotifications: Boolean

    /**
     * This class never assigns it, so it stays null unless set from outside.
     */
    var notificationsGroupDestination: NotificationsGroupDestination? = null

    /**
     * Copies the two constructor arguments that are not read from the map into their properties.
     */
    init {
        this.showPremiumNotifications = showPremiumNotifications
        this.id = id
    }

    /**
     * Takes Match.formatMinute's text for minute and status and drops every apostrophe, so a text
     * like 90' becomes 90. The goal titles use this form, while the in-app goal bodies keep the
     * apostrophe.
     */
    fun formatMinute(): String {
        return Match.formatMinute(this.minute, this.status).replace("'", "")
    }

    /**
     * Starts from the payload's away name. It swaps in the translated name only when localizations
     * are available and the translation's awayTeam is non-null, so even an empty translated name
     * replaces it. country and language default to the device locale.
     */
    fun getAwayTeamName(
        country: String = Locale.getDefault().country,
        language: String = Locale.getDefault().language
    ): String {
        var localizedAwayTeamName = this.awayTeam
        if (notificationLocalizations.isLocalizationAvailable) {
            notificationLocalizations.getTranslation(country, language).awayTeam?.let {
                localizedAwayTeamName = it
            }
        }
        return localizedAwayTeamName
    }

    /**
     * Mirrors getAwayTeamName for the home side, with the same availability and non-null checks.
     */
    fun getHomeTeamName(
        country: String = Locale.getDefault().country,
        language: String = Locale.getDefault().language
    ): String {
        var localizedHomeTeamName = this.homeTeam
        if (notificationLocalizations.isLocalizationAvailable) {
            notificationLocalizations.getTranslation(country, language).homeTeam?.let {
                localizedHomeTeamName = it
            }
        }
        return localizedHomeTeamName
    }

    /**
     * Returns a translated inAppBody first, stripped by translatePattern and returned without
     * capitalisation. Otherwise it builds the body from the type and capitalises the first letter
     * of that result. Unknown types return the payload text.
     */
    fun getInAppNotificationContent(
        context: Context,
        country: String = Locale.getDefault().country,
        language: String = Locale.getDefault().language
    ): String {
        if (notificationLocalizations.isLocalizationAvailable) {
            notificationLocalizations.getTranslation(country, language).inAppBody?.let {
                return translatePattern(it)
            }
        }

        return when (this.type) {
            NOTIFICATION_TYPE_CARD_YELLOW_RED -> {
                // Card resources hold a title line and a body line split by '\n', and the body is
                // the second part. Without a newline, index 1 throws. affectedTeam then minute, as
                // an Int, fill the line's format arguments in that order.
                val yellowCard = context.getString(R.string.core_notif_yellow_red).split('\n')
                String.format(yellowCard[1], this.affectedTeam, this.minute)
            }
            NOTIFICATION_TYPE_CARD_RED -> {
                val redCard = context.getString(R.string.core_notif_red).split('\n')
                String.format(redCard[1], this.affectedTeam, this.minute)
            }
            // Unlike GOAL_NOT_AWARDED_VAR below, this case appends the formatted minute,
            // apostrophe kept, in parentheses.
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED -> {
                val localGoal = String.format(context.getString(R.string.core_notif_goal_for), this.scoredBy)
                val timeDisplay = Match.formatMinute(this.minute, this.status)
                "$localGoal ($timeDisplay)"
            }
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED_VAR -> {
                String.format(context.getString(R.string.core_notif_goal_for), this.scoredBy)
            }
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED_BOTH -> {
                String.format(context.getString(R.string.core_notif_goal_not_awarded_for), this.scoredBy)
            }
            // These types show only a title in-app, so their body is empty; the capitalisation
            // step leaves an empty string empty.
            NOTIFICATION_TYPE_LINEUP,
            NOTIFICATION_TYPE_GOAL_BOTH,
            NOTIFICATION_TYPE_KICKOFF,
            NOTIFICATION_TYPE_BREAK,
            NOTIFICATION_TYPE_ENDED,
            NOTIFICATION_TYPE_SECOND_HALF,
            NOTIFICATION_TYPE_EXTRA,
            NOTIFICATION_TYPE_PENALTIES,
            NOTIFICATION_TYPE_VIDEO_HIGHLIGHTS -> ""
            NOTIFICATION_TYPE_GOAL_WITHOUT_MINUTE -> {
                String.format(context.getString(R.string.core_notif_goal_for), this.scoredBy)
            }
            // For example, scoredBy Home and a formatted minute M give the goal_for text filled
            // with Home, followed by a space and (M).
            NOTIFICATION_TYPE_GOAL_WITH_MINUTE -> {
                val isScoredAtOwnGoal = String.format(context.getString(R.string.core_notif_goal_for), this.scoredBy)
                "$isScoredAtOwnGoal (${Match.formatMinute(this.minute, this.status)})"
            }
            else -> this.content
        }.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }

    /**
     * Uses the same translation-first order with inAppTitle. The type table matches
     * getNotificationTitle except that goal titles here are generic, with no team, scorer or
     * minute, and GOAL_NOT_AWARDED shares the plain not-awarded title. Unknown types use the
     * payload title, or the default resource when that title is blank.
     */
    fun getInAppNotificationTitle(
        context: Context,
        country: String = Locale.getDefault().country,
        language: String = Locale.getDefault().language
    ): String {
        if (notificationLocalizations.isLocalizationAvailable) {
            notificationLocalizations.getTranslation(country, language).inAppTitle?.let {
                return translatePattern(it)
            }
        }

        return when (this.type) {
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED_BOTH, NOTIFICATION_TYPE_GOAL_NOT_AWARDED -> context.getString(R.string.core_notif_goal_not_awarded)
            NOTIFICATION_TYPE_GOAL_BOTH, NOTIFICATION_TYPE_GOAL_WITHOUT_MINUTE, NOTIFICATION_TYPE_GOAL_WITH_MINUTE -> {
                context.getString(R.string.core_notif_goals)
            }
            NOTIFICATION_TYPE_KICKOFF -> context.getString(R.string.core_notif_kickoff)
            NOTIFICATION_TYPE_BREAK -> context.getString(R.string.core_notif_half_time)
            NOTIFICATION_TYPE_ENDED -> context.getString(R.string.core_notif_full_time)
            NOTIFICATION_TYPE_CONF_KICKOFF -> context.getString(R.string.core_notif_conf_kickoff)
            NOTIFICATION_TYPE_CONF_BREAK -> context.getString(R.string.core_notif_conf_half_time)
            NOTIFICATION_TYPE_CONF_ENDED -> context.getString(R.string.core_notif_conf_full_time)
            NOTIFICATION_TYPE_SECOND_HALF -> context.getString(R.string.core_notif_second_half)
            NOTIFICATION_TYPE_CONF_SECOND_HALF -> context.getString(R.string.core_notif_conf_second_half)
            NOTIFICATION_TYPE_EXTRA -> context.getString(R.string.core_notif_extra_time)
            NOTIFICATION_TYPE_PENALTIES -> context.getString(R.string.core_notif_penalties)
            // Card titles are the first line of the same two-line resources whose second line is
            // the body.
            NOTIFICATION_TYPE_CARD_YELLOW_RED -> context.getString(R.string.core_notif_yellow_red).split('\n')[0]
            NOTIFICATION_TYPE_CARD_RED -> context.getString(R.string.core_notif_red).split('\n')[0]
            NOTIFICATION_TYPE_LINEUP -> context.getString(R.string.core_notif_lineup)
            NOTIFICATION_TYPE_CONF_LINEUP -> context.getString(R.string.core_notif_conf_lineup)
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED_VAR -> context.getString(R.string.core_notif_goal_not_awarded_var)
            NOTIFICATION_TYPE_VIDEO_HIGHLIGHTS -> context.getString(R.string.core_notif_video_highlights)
            NOTIFICATION_TYPE_CONF_VIDEO_HIGHLIGHTS -> context.getString(R.string.core_notif_conf_video_highlights)
            else -> this.title.ifBlank { context.getString(R.string.core_notif_default_title) }
        }
    }

    /**
     * Unlike the text getters, this reads the translation without checking
     * isLocalizationAvailable. A null or blank translated URL falls back to the payload imageUrl,
     * which may itself be empty.
     */
    fun getLocalizedImageUrl(
        country: String = Locale.getDefault().country,
        language: String = Locale.getDefault().language
    ): String {
        notificationLocalizations.getTranslation(country, language).imageUrl?.let {
            if (it.isNotBlank()) return it
        }

        return this.imageUrl
    }

    /**
     * Falls back in three steps: a non-blank translated in-app URL, then imageUrlInApp, then
     * imageUrl when imageUrlInApp is blank.
     */
    fun getLocalizedImageUrlInApp(
        country: String = Locale.getDefault().country,
        language: String = Locale.getDefault().language
    ): String {
        notificationLocalizations.getTranslation(country, language).inAppImageUrl?.let {
            if (it.isNotBlank()) return it
        }

        return imageUrlInApp.ifBlank { imageUrl }
    }

    /**
     * System notification body, translated body first. Otherwise only the two card types are built
     * from resources, and every other type, goals included, uses the payload text. No
     * capitalisation is applied, unlike getInAppNotificationContent.
     */
    fun getNotificationContent(
        context: Context,
        country: String = Locale.getDefault().country,
        language: String = Locale.getDefault().language
    ): String {
        if (notificationLocalizations.isLocalizationAvailable) {
            notificationLocalizations.getTranslation(country, language).body?.let {
                return translatePattern(it)
            }
        }

        return when (this.type) {
            NOTIFICATION_TYPE_CARD_YELLOW_RED -> {
                val yellowCard = context.getString(R.string.core_notif_yellow_red).split('\n')
                String.format(yellowCard[1], this.affectedTeam, this.minute)
            }
            NOTIFICATION_TYPE_CARD_RED -> {
                val redCard = context.getString(R.string.core_notif_red).split('\n')
                String.format(redCard[1], this.affectedTeam, this.minute)
            }
            else -> this.content
        }
    }

    /**
     * System notification title. Goal titles name the scoring team, and WITH_MINUTE adds the
     * apostrophe-free minute from formatMinute. The scorer is added only when scorer is non-blank
     * and the premium flag passed to the constructor is true.
     */
    fun getNotificationTitle(
        context: Context,
        country: String = Locale.getDefault().country,
        language: String = Locale.getDefault().language
    ): String {
        if (notificationLocalizations.isLocalizationAvailable) {
            notificationLocalizations.getTranslation(country, language).title?.let {
                return translatePattern(it)
            }
        }

        return when (this.type) {
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED_BOTH -> context.getString(R.string.core_notif_goal_not_awarded)
            NOTIFICATION_TYPE_GOAL_BOTH -> context.getString(R.string.core_notif_goals)
            // Example: with scorer blank or premium off, the result is the goal_title resource
            // filled with scoredBy. With a scorer and premium on, the scorer variant gets scoredBy
            // then scorer.
            NOTIFICATION_TYPE_GOAL_WITHOUT_MINUTE -> if (this.scorer.isNotBlank() && showPremiumNotifications) {
                String.format(context.getString(R.string.core_notif_goal_title_scorer), this.scoredBy, this.scorer)
            } else {
                // getString with an argument formats the resource with scoredBy, just as the
                // String.format calls do.
                context.getString(R.string.core_notif_goal_title, this.scoredBy)
            }
            NOTIFICATION_TYPE_GOAL_WITH_MINUTE -> {
                if (this.scorer.isNotBlank() && showPremiumNotifications) {
                    String.format(context.getString(R.string.core_notif_goal_title_minute_scorer), this.scoredBy, this.formatMinute(), this.scorer)
                } else {
                    String.format(context.getString(R.string.core_notif_goal_title_minute), this.scoredBy, this.formatMinute())
                }
            }
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED -> {
                context.getString(R.string.core_notif_goal_not_awarded_for, this.scoredBy)
            }
            NOTIFICATION_TYPE_KICKOFF -> context.getString(R.string.core_notif_kickoff)
            NOTIFICATION_TYPE_BREAK -> context.getString(R.string.core_notif_half_time)
            NOTIFICATION_TYPE_ENDED -> context.getString(R.string.core_notif_full_time)
            NOTIFICATION_TYPE_CONF_KICKOFF -> context.getString(R.string.core_notif_conf_kickoff)
            NOTIFICATION_TYPE_CONF_BREAK -> context.getString(R.string.core_notif_conf_half_time)
            NOTIFICATION_TYPE_CONF_ENDED -> context.getString(R.string.core_notif_conf_full_time)
            NOTIFICATION_TYPE_SECOND_HALF -> context.getString(R.string.core_notif_second_half)
            NOTIFICATION_TYPE_CONF_SECOND_HALF -> context.getString(R.string.core_notif_conf_second_half)
            NOTIFICATION_TYPE_EXTRA -> context.getString(R.string.core_notif_extra_time)
            NOTIFICATION_TYPE_PENALTIES -> context.getString(R.string.core_notif_penalties)
            NOTIFICATION_TYPE_CARD_YELLOW_RED -> context.getString(R.string.core_notif_yellow_red).split('\n')[0]
            NOTIFICATION_TYPE_CARD_RED -> context.getString(R.string.core_notif_red).split('\n')[0]
            NOTIFICATION_TYPE_LINEUP -> context.getString(R.string.core_notif_lineup)
            NOTIFICATION_TYPE_CONF_LINEUP -> context.getString(R.string.core_notif_conf_lineup)
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED_VAR -> context.getString(R.string.core_notif_goal_not_awarded_var)
            NOTIFICATION_TYPE_VIDEO_HIGHLIGHTS -> context.getString(R.string.core_notif_video_highlights)
            NOTIFICATION_TYPE_CONF_VIDEO_HIGHLIGHTS -> context.getString(R.string.core_notif_conf_video_highlights)
            else -> this.title.ifBlank { context.getString(R.string.core_notif_default_title) }
        }
    }

    /**
     * True for the six CONF_ types only.
     */
    fun isConfNotification(): Boolean {
        return when (this.type) {
            NOTIFICATION_TYPE_CONF_KICKOFF,
            NOTIFICATION_TYPE_CONF_BREAK,
            NOTIFICATION_TYPE_CONF_ENDED,
            NOTIFICATION_TYPE_CONF_SECOND_HALF,
            NOTIFICATION_TYPE_CONF_VIDEO_HIGHLIGHTS,
            NOTIFICATION_TYPE_CONF_LINEUP -> true
            else -> false
        }
    }

    /**
     * Counts only the three awarded-goal types; every not-awarded type returns false.
     */
    fun isGoal(): Boolean {
        return when (this.type) {
            NOTIFICATION_TYPE_GOAL_BOTH,
            NOTIFICATION_TYPE_GOAL_WITHOUT_MINUTE,
            NOTIFICATION_TYPE_GOAL_WITH_MINUTE -> true
            else -> false
        }
    }

    /**
     * Any type other than 1 counts, including 0 from a payload with no type key and values with no
     * named constant.
     */
    fun isMatchEvent(): Boolean {
        return this.type != NOTIFICATION_TYPE_DEFAULT
    }

    /**
     * Gates the match view for in-app display. It is true for the listed non-CONF match types and
     * false for type 1, every CONF_ type and any unknown value.
     */
    fun showMatchViewForInAppNotifications(): Boolean {
        return when (this.type) {
            NOTIFICATION_TYPE_DEFAULT -> false
            NOTIFICATION_TYPE_GOAL_BOTH,
            NOTIFICATION_TYPE_GOAL_WITHOUT_MINUTE,
            NOTIFICATION_TYPE_GOAL_WITH_MINUTE,
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED_BOTH,
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED,
            NOTIFICATION_TYPE_KICKOFF,
            NOTIFICATION_TYPE_BREAK,
            NOTIFICATION_TYPE_ENDED,
            NOTIFICATION_TYPE_SECOND_HALF,
            NOTIFICATION_TYPE_EXTRA,
            NOTIFICATION_TYPE_PENALTIES,
            NOTIFICATION_TYPE_CARD_YELLOW_RED,
            NOTIFICATION_TYPE_CARD_RED,
            NOTIFICATION_TYPE_GOAL_NOT_AWARDED_VAR,
            NOTIFICATION_TYPE_LINEUP,
            NOTIFICATION_TYPE_VIDEO_HIGHLIGHTS -> true
            else -> false
        }
    }

    // Removes every "%@" placeholder up to and including the next space (or the end of the text).
    private fun translatePattern(translation: String): String {
        var translated = translation
        // Worked example: "Goal %@team for Home" has %@ at index 5 and the next space at 11, so
        // indices 5..11 are removed and it becomes "Goal for Home". Each pass removes at least the
        // two marker characters, so the loop ends.
        while (translated.contains("%@")) {
            val startIndex = translated.indexOf("%@")
            // With no space after the marker, lastIndex makes the range run to the end, so "Goal
            // %@x" becomes "Goal ".
            val endIndex = translated.indexOf(' ', startIndex).takeIf { it != -1 } ?: translated.lastIndex

            translated = translated.removeRange(startIndex..endIndex)
        }

        // trim drops whitespace left at either end, such as the space before a placeholder removed
        // at the end of the text.
        return translated.trim()
    }
}
