/*
 * Gathers the app's shared string keys, numeric codes and the URL builders for its three backends
 * (data, user and image) in one object. The get…Url functions append a fixed path to a base host,
 * and the staging TEST_* constants are precomputed the same way. The private imageUrl getter
 * chooses the image base every time it is read: the staging address in API debug mode, otherwise
 * the remote config value with the production default. Every icon helper below builds its path on
 * top of imageUrl, so a change in debug mode or in remote config shows up in the next URL built,
 * with nothing cached.
 */
package com.belderex

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

object Constants {
    const val PUSH_ID_KEY = "push_id_key"
    const val PUSH_TYPE_KEY = "push_type_key"
    const val PUSH_TRACKING_TYPE = "push_tracking_type"

    const val STRING_ARTICLE_ID = "articleId"
    const val STRING_ARTICLE_TITLE = "acrticleProviderTitle"
    const val STRING_ARTICLE_PROVIDER_NAME = "acrticleProviderName"
    const val STRING_ARTICLE_PROVIDER_ID = "articleProviderId"
    const val STRING_ARTICLE_PROVIDER_COLOR = "acrticleProviderColor"



    const val STRING_MATCH_ID = "matchId"
    const val STRING_PREV_NAV_ID = "previousNavId"
    const val STRING_NEWS_LINK = "newsLink"
    const val STRING_NEWS_LINK_TO_SHARE = "newsLinkShare"
    const val STRING_COMPETITION_ID = "competitionId"
    const val STRING_SHOW_LINEUP = "showLineUp"
    const val STRING_SHOW_TABLE = "showTable"
    const val STRING_SHOW_SCORER = "showScorers"
    const val STRING_SHOW_VIDEO_HIGHLIGHT = "showVideoHighlight"
    const val STRING_SHOW_STATS = "showStats"
    const val STRING_MATCH_INFO = "matchInfo"

    const val STRING_VIDEO_PROVIDER_NAME = "videoProviderName"
    const val STRING_VIDEO_ID = "videoArticleId"


    /**
     * Remote config keys for the three domains; imageUrl reads REMOTE_CONFIG_IMAGE_URL and falls
     * back to BASE_IMAGE_URL when remote config does not supply it.
     */
    const val REMOTE_CONFIG_BASE_URL = "app_domain_data"
    const val REMOTE_CONFIG_USER_URL = "app_domain_user"
    const val REMOTE_CONFIG_IMAGE_URL = "app_domain_image"
    const val BASE_DATA_URL = "https://data.example"
    const val BASE_IMAGE_URL = "https://image.example"
    const val BASE_USER_URL = "https://user.example"
    const val BASE_TEST_DATA_URL = "https://data.staging.example"
    const val BASE_TEST_IMAGE_URL = "https://image.staging.example"
    const val BASE_TEST_USER_URL = "https://user.staging.example"
    /**
     * Used both by getDataUrl at runtime and by TEST_DATA_URL at compile time, so changing it
     * moves the production and staging data paths together.
     */
    const val API_VERSION = "v6"
    fun getDataUrl(baseDataUrl: String): String {
        return baseDataUrl + "/${API_VERSION}/apps/ta/"
    }
    fun getUserUrl(baseUserUrl: String): String {
        return baseUserUrl + "/ta/users/"
    }
    fun getImageUrl(baseImageUrl: String): String {
        return baseImageUrl + "/ta/images/"
    }

    /**
     * Written out as string templates rather than calls to the get…Url functions, because a const
     * val must be a compile-time constant. The three must be kept in step with those functions by
     * hand.
     */
    const val TEST_DATA_URL = "$BASE_TEST_DATA_URL/${API_VERSION}/apps/ta/"
    const val TEST_USER_URL = "$BASE_TEST_USER_URL/ta/users/"
    const val TEST_IMAGES_URL = "$BASE_TEST_IMAGE_URL/ta/images/"


    /**
     * Keys looked up in remote config; the string value is the lookup key, so renaming one points
     * it at a different config entry.
     */
    const val REMOTE_CONFIG_FAQ = "faq_url"
    const val REMOTE_CONFIG_LEGAL = "legal_notice_url"
    const val REMOTE_CONFIG_COUNT_POPUP_USE = "rate_popup_use_count"
    const val REMOTE_CONFIG_DAYS_POPUP_USE = "rate_popup_use_days"
    const val REMOTE_LOYAL_USER_DAYS = "loyal_user_after_days"
    const val REMOTE_AD_NEWS_INTERVAL = "ads_news_interval"
    const val REMOTE_AD_FIRST_ITEM = "ads_news_first_item"
    const val REMOTE_CONFIG_STACK_SIZE = "ads_native_stack_size"
    const val REMOTE_CONFIG_HOME_FORCE_GRID_COUNTRIES = "home_force_grid_countries"
    const val REMOTE_CONFIG_NEWS_FOR_COUNTRIES = "news_for_countries"
    const val REMOTE_CONFIG_NEWS_FOR_LANGUAGES = "news_for_languages"
    const val REMOTE_CONFIG_AATKIT_PRELOAD_CACHE = "aatkit_preload_cache"
    const val REMOTE_CONFIG_DISABLED_AATKIT_NETWORKS = "disabled_aatkit_networks"
    const val REMOTE_CONFIG_RATE_POPUP_ACTIVE = "rate_popup_active"
    const val REMOTE_CONFIG_USE_CHROME_TABS = "use_chrome_tabs_for_news"
    const val REMOTE_CONFIG_NOTIFICATION_ACTION_SHARE_BUTTON = "notification_action_share_button"
    const val REMOTE_CONFIG_ACTIVE_INTERSTITIAL_TRIGGERS = "active_interstitial_trigger"
    const val REMOTE_CONFIG_SHOW_CMP = "show_cmp_popup"
    const val REMOTE_CONFIG_SHOW_CMP_AFTER_DAYS = "show_cmp_popup_after_days"
    const val REMOTE_CONFIG_PRIVACY_HINT = "privacy_statement_hint_text"
    const val REMOTE_CONFIG_PRIVACY_CTA = "privacy_statement_cta_link"
    const val REMOTE_CONFIG_NEWS_INTERNAL_URL_PATTERNS = "news_internal_url_patterns"
    const val REMOTE_CONFIG_SOCIAL_TWITTER_URL = "social_twitter_url"
    const val REMOTE_CONFIG_SOCIAL_INSTAGRAM_URL = "social_instagram_url"
    const val REMOTE_CONFIG_SOCIAL_FACEBOOK_URL = "social_facebook_url"
    const val REMOTE_CONFIG_SOCIAL_FACEBOOK_PROFILE = "social_facebook_profile"
    const val REMOTE_CONFIG_PREMIUM_BACKGROUND = "premium_view_background"
    const val REMOTE_CONFIG_PREMIUM_LOGO = "premium_view_logo"
    const val REMOTE_CONFIG_PREMIUM_VIEW_SUBSCRIBED = "premium_view_subscribed"
    const val REMOTE_CONFIG_PREMIUM_FEATURES = "premium_view_features"
    const val REMOTE_CONFIG_PREMIUM_CONFIG = "premium_view_configuration"
    const val REMOTE_CONFIG_PREMIUM_LEGAL = "premium_view_legal"
    const val REMOTE_CONFIG_PREMIUM_ABOUT_US = "premium_view_about_us"
    const val REMOTE_CONFIG_PREMIUM_CONTINUE_FREE = "premium_view_continue_free"
    const val REMOTE_CONFIG_PREMIUM_PURCHASE_ITEMS = "premium_view_purchase_items"
    const val REMOTE_CONFIG_SHOW_BANNER_BELOW_NAVIGATION_BAR = "banner_below_navigation_bar"
    const val REMOTE_CONFIG_HOME_DEEPLINK_CONFIG = "home_deeplink_configs"
    const val REMOTE_CONFIG_THEME_POPUP_CONFIG = "theming_popup"

    /**
     * One "days without ads" key per ad format; the five keys differ only in their suffix.
     */
    const val REMOTE_CONFIG_DAYS_WITHOUT_FULLSCREEN = "days_wo_ads_fullscreen"

    const val REMOTE_CONFIG_DAYS_WITHOUT_BANNER = "days_wo_ads_banner"

    const val REMOTE_CONFIG_DAYS_WITHOUT_NATIVE = "days_wo_ads_native"

    const val REMOTE_CONFIG_DAYS_WITHOUT_MRT = "days_wo_ads_mrt"

    const val REMOTE_CONFIG_DAYS_WITHOUT_CONTENT = "days_wo_ads_content"

    /*
    Firebase.analytics values for adjust
     */
    const val FIREBASE_ADJUST_BANNER_VIEWED = "adjust_cpm_ad_banner_viewed"
    const val FIREBASE_ADJUST_FULLSCREEN_VIEWED = "adjust_cpm_ad_fullscreen_viewed"
    const val FIREBASE_ADJUST_NATIVE_AD_VIEWED = "adjust_cpm_ad_native_viewed"
    const val FIREBASE_ADJUST_MRT_VIEWED = "adjust_cpm_ad_mrt_viewed"
    /**
     * Unlike the fixed event names around it, this one and the two provider-based names below
     * contain a "#…#" marker instead of a final suffix. Nothing in this object replaces the
     * marker.
     */
    const val FIREBASE_ADJUST_CONTENT_AD_VIEWED = "adjust_cpm_ad_#FORMAT#"
    const val FIREBASE_ADJUST_DAZN_PLAYER_LOADED = "adjust_cpm_dazn_player_loaded"
    const val FIREBASE_ADJUST_VIDEO_LOADED = "adjust_cpm_video_loaded_#PROVIDER_NAME#"
    const val FIREBASE_ADJUST_NEWS_LOADED = "adjust_cpm_news_loaded_#PROVIDER_NAME#"
    const val FIREBASE_ADJUST_ODD_VIEWED = "adjust_cpm_ad_odd"
    const val FIREBASE_ADJUST_OTT_VIEWED = "adjust_cpm_ad_ott_viewed"
    const val FIREBASE_ADJUST_STADIUM_BANNER_VIEWED = "adjust_cpm_ad_stadium_board_viewed"
    const val FIREBASE_ADJUST_MIDROLL_VIEWED = "adjust_cpm_ad_midroll_viewed"
    const val FIREBASE_ADJUST_PREROLL_VIEWED = "adjust_cpm_ad_preroll_viewed"
    const val FIREBASE_SHOW_X_PROMO_ON_BANNER = "show_x_promo_on_banner"

    const val FIREBASE_ODDS_REFRESH_AFTER_SECONDS = "odds_refresh_after_seconds"
    const val FIREBASE_LIVE_ANIMATION_AUTOPLAY = "live_animation_autoplay"

    /*
    Adjust event token
     */
    const val ADJUST_AD_BANNER_VIEWED = "weyhq3"
    const val ADJUST_AD_FULLSCREEN_VIEWS = "7sj4z9"
    const val ADJUST_AD_NATIVE_VIEWED = "ab4erm"
    const val ADJUST_AD_MRT_VIEWED = "oh5c49"
    const val ADJUST_REVENUE_EARNED = "ld91yk"
    const val ADJUST_DAZN_PLAYER_LOADED = "zh3vn5"
    const val ADJUST_CONTENT_AD_VIEWED = "n1etu0"
    const val ADJUST_NEWS_LOADED = "sr35pt"
    const val ADJUST_ODD_VIEWED = "2ob3pj"
    const val ADJUST_ODD_CLICKED = "3awtjl"
    const val ADJUST_OTT_VIEWED = "9wh9nx"
    const val ADJUST_STADIUM_BANNER_VIEWED = "tkd1q0"
    const val ADJUST_STADIUM_BANNER_CLICKED = "b6nyyy"
    const val ADJUST_MIDROLL_VIDEO_VIEWED = "7ruvuo"
    const val ADJUST_PREROLL_VIEWED = "5rxp6g"
    const val ADJUST_LIVE_WIDGET_LOADED = "n8rpn9"
    const val ADJUST_PREROLL_CLICKED = "qafkkw"
    const val ADJUST_OTT_CLICKED = "cayihr"
    const val ADJUST_MIDROLL_VIDEO_CLICKED = "v879ku"
    const val ADJUST_NOTIFICATION_RECEIVED = "71hu91"
    const val ADJUST_NOTIFICATION_CLICKED = "ownoss"
    const val ADJUST_NOTIFICATION_SHARED = "wtm20f"
    const val ADJUST_SETTINGS_CHANGED = "9tt9qq"
    const val ADJUST_SCREEN_VIEWED = "qw1vrw"
    const val ADJUST_LONG_SESSION = "36jgn6"
    const val ADJUST_IS_LOYAL_USER = "718rrq"

    /*
    Sound file names for raw folder
     */
    const val SOUND_ITEM_GOAL = "goal"
    const val SOUND_ITEM_GOAL_DISALLOWED = "goal_disallowed"
    const val SOUND_ITEM_SENT_OFF = "sent_off"
    const val SOUND_ITEM_MATCH_STATUS = "match_status"
    const val SOUND_ITEM_MATCH_ENDED = "match_ended"
    const val SOUND_ITEM_NEWS = "news"
    const val SOUND_ITEM_MATCH_INFO = "match_info"
    /**
     * Four distinct sound preference codes, 0 to 3, with 0 as the default. A stored value outside
     * this range matches none of them.
     */
    const val SOUND_PREF_NO_SOUND = 3
    const val SOUND_PREF_ITEM_LEGACY = 2
    const val SOUND_PREF_ITEM_SYSTEM = 1
    const val SOUND_PREF_ITEM_DEFAULT = 0

    /*
    Preference item names
     */
    const val PREF_ITEM_VIBRATION_ENABLED = "PREF_ITEM_VIBRATION_ENABLED"
    const val PREF_ITEM_NOTIFICATION_ENABLED = "PREF_ITEM_NOTIFICATION_ENABLED"
    const val PREF_ITEM_NOTIFICATION_NEWS_ENABLED = "PREF_ITEM_NOTIFICATION_NEWS_ENABLED"
    const val PREF_ITEM_NOTIFICATION_SOUND = "PREF_ITEM_SELECTED_SOUND_FILE"
    const val PREF_ITEM_NOTIFICATION_SETTINGS = "PREF_ITEM_NOTIFICATION_SETTINGS"
    const val PREF_ITEM_NOTIFICATION_SOUND_PREFERENCES="PREF_ITEM_SOUND_PREFERENCES"
    const val PREF_ITEM_NOTIFICATION_SOUND_ENABLED = "PREF_ITEM_SOUND_IS_ENABLED"
    const val PREF_ITEM_NOTIFICATION_SOUND_SELECTED = "PREF_ITEM_NOTIFICATION_SOUND_SELECTED"
    const val PREF_ITEM_LAST_MATCH_EVENT_ID = "LAST_MATCH_EVENT_ID"
    const val PREF_ITEM_POPUP_NOTIFICATION = "PREF_ITEM_POPUP_NOTIFICATION"
    const val PREF_ITEM_FAVOURITE_TEAM_NAME = "PREF_ITEM_FAVOURITE_TEAM_NAME"
    const val PREF_ITEM_FAVOURITE_TEAM_ID = "PREF_ITEM_FAVOURITE_TEAM_ID"
    const val PREF_ITEM_FAVOURITE_TEAM_GUID = "PREF_ITEM_FAVOURITE_TEAM_GUID"
    const val PREF_ITEM_ACTIVE_TEAMS = "PREF_ITEM_ACTIVE_TEAMS_"
    const val PREF_ITEM_CUP_DESELECTED = "PREF_ITEM_CUP_DESELECTED"
    const val PREF_ITEM_SHOW_FAVOURITE_TEAM = "PREF_ITEM_SHOW_FAVOURITE_TEAM"
    const val PREF_ITEM_TODAY_ONLY_FAVE_ON = "PREF_ITEM_TODAY_ONLY_FAVORITE_CMP"
    const val PREF_ITEM_DARK_MODE="PREF_ITEM_DARK_MODE"

    const val PREF_CHANNEL_ID = "PREF_CHANNEL_ID"
    const val PREF_IS_FIRST_START = "PREF_FIRST_START"

    const val PREF_FIRST_START_TIME = "userHasAppSince"

    const val PREF_UNIQUE_USER_ID = "uniqueUserId"

    const val USER_FAVOURITES = "PREF_ITEM_FAVORITE_COMPETITIONS"
    const val MATCH_EVENT_ID_EXTRA = "match_event_id_extra"

    const val PREF_USER_SETTINGS = "ta4PrefFile"
    const val NOTIFICATION_TOKEN = "notificationDeviceToken"
    const val DEFAULT_DECORATION_PIXELS = 8
    const val ROTATION_DEGREES_VARIATION = 30

    /**
     * A fixed string of "0" characters; emptySelections below builds the same kind of string at
     * any length.
     */
    const val EMPTY_SELECTIONS = "0000000000000000000000000000000000000000000000000000000000000000"

    // Builds a string of the given number of "0" characters
    fun emptySelections(selectionCnt: Int):String {
        var empty = ""
        for(i in 0 until selectionCnt) empty += "0"
        return empty
    }

    /**
     * Picked once, when the object is first initialised, from the build flavor: the "br" flavor
     * gets only "BR", and every other flavor gets the fixed list of European codes.
     */
    val COUNTRY_FILTER = if (BuildConfig.FLAVOR == "br")
        listOf("BR")
    else
        listOf("GB", "DE", "FR", "IT", "CH", "AT", "TR", "PT", "NL", "ES", "BE")

    /**
     * Integer identifiers for the four backends; DATA_API is 0, so a zero default selects the data
     * backend.
     */
    const val USER_API = 1
    const val DATA_API = 0
    const val IMAGE_API = 2
    const val ENVIRONMENTS_API = 3

    /**
     * A computed property with no backing field, so the try block runs on every read and each icon
     * URL reflects the current debug flag and remote config value.
     */
    private val imageUrl: String
        get() {
            var image = ""

            try {
                // Debug mode uses the precomputed staging images URL; otherwise the remote config
                // domain goes through getImageUrl to gain the "/ta/images/" path.
                image = if (AppModule.remoteService.isApiDebug()) {
                    TEST_IMAGES_URL
                } else {
                    getImageUrl(AppModule.firebase.getString(REMOTE_CONFIG_IMAGE_URL, BASE_IMAGE_URL))
                }
            } catch (e: Exception) {
                // Any exception from the debug check or the config read is reported to Crashlytics
                // instead of being thrown. The URL is then rebuilt from remote config, skipping
                // the debug check. If that second read also throws, the exception leaves the
                // getter.
                FirebaseCrashlytics.getInstance().recordException(e)
                image = getImageUrl(AppModule.firebase.getString(REMOTE_CONFIG_IMAGE_URL, BASE_IMAGE_URL))
            }
            return image
        }

    /**
     * There is no size segment here; id 5 with inverted "" gives "<imageUrl>pushsettings/5", and
     * inverted is appended right after the id.
     */
    fun getNotificationSettingIcon(id: Int, inverted: String): String {
        return "${imageUrl}pushsettings/${id}${inverted}"
    }

    /**
     * Only 256 is honoured as a size; any other value, including 0 or 128, falls back to 64. So
     * teamId 12 with size 128 gives "<imageUrl>teams/12/64", and inverted is appended directly
     * after the size with no separator.
     */
    fun getTeamIconUrl(teamId: Int, size: Int, inverted: String = ""): String {
        return if (size == 256)
            "${imageUrl}teams/${teamId}/256${inverted}"
        else "${imageUrl}teams/${teamId}/64${inverted}"
    }

    /**
     * Same rule as the team icons under "competitions/": size 256 gives ".../256", every other
     * size gives ".../64".
     */
    fun getCompetitionIconUrl(competitionId: Int, size: Int, inverted: String = ""): String {
        return if (size == 256)
            "${imageUrl}competitions/${competitionId}/256${inverted}"
        else "${imageUrl}competitions/${competitionId}/64${inverted}"
    }

    /**
     * Same rule again under "pushgroups/", with the id inserted unchanged.
     */
    fun getPushgroupIconUrl(pushgroupId: Int, size: Int, inverted: String = ""): String {
        return if (size == 256)
            "${imageUrl}pushgroups/${pushgroupId}/256${inverted}"
        else "${imageUrl}pushgroups/${pushgroupId}/64${inverted}"
    }


    /**
     * The code is lowercased with the root locale before it goes into the path, so
     * "DE" with size 64 becomes "<imageUrl>countries/de/64". Any size other than 256 gives 64.
     */
    fun getFlagIconUrl(flagCode: String, size: Int, inverted: String = ""): String {
        return if (size == 256)
            "${imageUrl}countries/${flagCode.lowercase(Locale.ROOT)}/256${inverted}"
        else "${imageUrl}countries/${flagCode.lowercase(Locale.ROOT)}/64${inverted}"
    }

    /**
     * Mirrors getFlagIconUrl under "other/". Locale.ROOT keeps the lowercasing independent of the
     * device language, so a code with "I" does not become a dotless "ı" on Turkish devices.
     */
    fun getOtherIconUrl(flagCode: String, size: Int, inverted: String = ""): String {
        return if (size == 256)
            "${imageUrl}other/${flagCode.lowercase(Locale.ROOT)}/256${inverted}"
        else "${imageUrl}other/${flagCode.lowercase(Locale.ROOT)}/64${inverted}"
    }

    const val FILTER_OTHER = "OTHER"
    const val DEVICE_TYPE = 1
    /**
     * In Android's vibrator timing format, which alternates off and on durations starting with
     * off, this array means no delay followed by 500 ms of vibration.
     */
    val VIBRATE_PATTERN: LongArray = longArrayOf(0, 500)

    /**
     * A compile-time true, so any branch that tests it is fixed at build time rather than at
     * runtime.
     */
    const val WIDGET_EXPANDABLE = true

    /**
     * Remote config keys for the final-stage flag and the in-app update switches.
     */
    const val REMOTE_CONFIG_EC_IS_FINAL_STAGE = "ec_app_is_final_stage"
    const val REMOTE_CONFIG_IN_APP_UPDATES_FORCE_IMMEDIATE = "in_app_updates_force_immediate"
    const val REMOTE_CONFIG_IN_APP_UPDATES_FORCE_FLEX = "in_app_updates_force_flex"
    const val REMOTE_CONFIG_IN_APP_UPDATES_ENABLED = "in_app_updates_enabled"

    /**
     * Preference keys for the rate and premium popup counters and timestamps; as with the other
     * keys, changing a value means data stored under the old key is no longer read.
     */
    const val PREFS_KEY_USE_COUNT = "useCount"
    const val PREFS_KEY_LAST_RATE_POPUP_SHOWED = "lastRatePopupShowed"
    const val PREFS_KEY_PREMIUM_APP_STARTS_SINCE_POPUP = "total_app_starts_since_popup"
    const val PREFS_KEY_PREMIUM_TIMES_POPUP_SHOWN = "times_popup_shown"
    const val PREFS_KEY_PREMIUM_TIME_OF_LAST_POPUP = "total_app_days_since_popup"
    const val PREFS_KEY_THEME_POPUP_SHOWN = "PREFS_KEY_THEME_POPUP_SHOWN"
    const val PREFS_KEY_ADJUST_REVENUE_STACK = "adjustRevenueStack"

    /**
     * Keys for the last sync times and the tablet flag.
     */
    const val PREFS_KEY_LAST_USER_SYNC = "lastUserSync"
    const val PREFS_KEY_LAST_ICON_SYNC = "lastIconSync"
    const val PREFS_IS_TABLET = "isTablet"
    const val PREFS_KEY_FAVORITES_CAROUSEL = "PREFS_KEY_FAVORITES_CAROUSEL"

    const val URL_ADFREE_IMG = "subscription_image_url"

    /**
     * Trigger names in hyphenated form; they are values to compare against rather than config
     * keys, and each one is distinct.
     */
    const val INTERSTITIAL_TRIGGER_START_APP = "start-app"
    const val INTERSTITIAL_TRIGGER_OPEN_KNOCKOUT_PHASE = "open-knockout-phase"
    const val INTERSTITIAL_TRIGGER_HOME_CHANGE_TAB = "home-change-tab"
    const val INTERSTITIAL_TRIGGER_ON_NOTIFICATION = "on-notification"
    const val INTERSTITIAL_TRIGGER_DETAILS_CHANGE_TAB = "details-change-tab"
    const val INTERSTITIAL_TRIGGER_OPEN_MATCH = "open-match"
    const val INTERSTITIAL_TRIGGER_OPEN_COMPETITION = "open-competition"
    const val INTERSTITIAL_TRIGGER_OPEN_NEWS_ARTICLE = "open-news-article"
    const val INTERSTITIAL_TRIGGER_SELECT_ROUND = "select-round"
    const val INTERSTITIAL_TRIGGER_OPEN_GROUP = "open-group"
    const val INTERSTITIAL_TRIGGER_COMPETITION_CHANGE_TAB = "competition-change-tab"
    const val INTERSTITIAL_TRIGGER_BACK_BUTTON = "back-button"
}
