/*
 * Holds build-specific constant values in one singleton. Each property is declared without an
 * initializer and assigned exactly once in the init block, which runs the first time any member of
 * the object is read. Callers read them through the object name, e.g. FlavourConstants.APP_FLAVOR.
 */
package com.belderex

/**
 * A Kotlin object is initialized through JVM class initialization on first access, so every value
 * below is set before any reader sees it, even when the first reads come from several threads.
 */
object FlavourConstants {
    /**
     * Kotlin allows these vals without initializers only because the init block assigns each one.
     * A property added here but not assigned there, or assigned twice, fails to compile.
     */
    val APP_FLAVOR: String
    val CUP_COMPETITION_ID: Int
    val BASE_PATH: String
    val BOTTOM_NAV_MENU: Int
    val ENABLE_CUSTOM_THEMING: Boolean
    val ENABLE_PREMIUM_PUSH: Boolean
    val PREMIUM_SUBSCRIPTION_AVAILABLE: Boolean

    /**
     * This group holds short, opaque string identifiers. Nothing here checks their format, so a
     * mistyped value still compiles and only shows up where the value is used.
     */
    val ADJUST_TOKEN: String
    val ADJUST_LIVE_WIDGET_LOADED: String
    val ADJUST_NEWS_LOADED: String
    val ADJUST_IS_LOYAL_USER: String
    val ADJUST_LONG_SESSION: String
    val ADJUST_NOTIFICATION_RECEIVED: String
    val ADJUST_NOTIFICATION_CLICKED: String
    val ADJUST_NOTIFICATION_SHARED: String
    val ADJUST_REVENUE_EARNED: String
    val ADJUST_SCREEN_VIEWED: String
    val ADJUST_ODD_VIEWED: String
    val ADJUST_ODD_CLICKED: String
    val ADJUST_OTT_VIEWED: String
    val ADJUST_OTT_CLICKED: String
    val ADJUST_SETTINGS_CHANGED: String
    val ADJUST_AD_BANNER_VIEWED: String
    val ADJUST_AD_FULLSCREEN_VIEWS: String
    val ADJUST_AD_MRT_VIEWED: String
    val ADJUST_AD_NATIVE_VIEWED: String
    val ADJUST_PREROLL_VIEWED: String
    val ADJUST_PREROLL_CLICKED: String
    val ADJUST_MIDROLL_VIEWED: String
    val ADJUST_MIDROLL_CLICKED: String
    val ADJUST_DAZN_PLAYER_LOADED: String
    val ADJUST_STADIUM_BANNER_VIEWED: String
    val ADJUST_STADIUM_BANNER_CLICKED: String
    val ADJUST_CONTENT_AD_VIEWED: String

    /**
     * These placement names are literal strings and are not built from APP_FLAVOR or BASE_PATH, so
     * changing those two values leaves these unchanged.
     */
    val PLACEMENT_BANNER: String
    val PLACEMENT_BANNER_BELOW_NAV: String
    val PLACEMENT_NATIVE: String
    val PLACEMENT_MRT: String
    val PLACEMENT_FULL_SCREEN: String



            /**
             * No value in this block is computed from another, so the order of the assignments has
             * no effect on the results.
             */
            init {
        APP_FLAVOR = "ta"
        CUP_COMPETITION_ID = -1
        BASE_PATH = "ta"
        // R.menu.nav_menu is an int resource id generated at build time. It resolves only against
        // this app package's Resources.
        BOTTOM_NAV_MENU = R.menu.nav_menu
        ENABLE_CUSTOM_THEMING = false
        ENABLE_PREMIUM_PUSH = false
        PREMIUM_SUBSCRIPTION_AVAILABLE = true

        ADJUST_TOKEN = "m4ajyskb0av4"
        ADJUST_LIVE_WIDGET_LOADED = "n8rpn9"
        ADJUST_NEWS_LOADED = "sr35pt"
        ADJUST_IS_LOYAL_USER = "718rrq"
        ADJUST_LONG_SESSION = "36jgn6"
        ADJUST_NOTIFICATION_RECEIVED = "71hu91"
        ADJUST_NOTIFICATION_CLICKED = "ownoss"
        ADJUST_NOTIFICATION_SHARED = "wtm20f"
        ADJUST_REVENUE_EARNED = "ld91yk"
        ADJUST_SCREEN_VIEWED = "qw1vrw"
        ADJUST_ODD_VIEWED = "2ob3pj"
        ADJUST_ODD_CLICKED = "3awtjl"
        ADJUST_OTT_VIEWED = "9wh9nx"
        ADJUST_OTT_CLICKED = "cayihr"
        ADJUST_SETTINGS_CHANGED = "9tt9qq"
        ADJUST_AD_BANNER_VIEWED = "weyhq3"
        ADJUST_AD_FULLSCREEN_VIEWS = "7sj4z9"
        ADJUST_AD_MRT_VIEWED = "oh5c49"
        ADJUST_AD_NATIVE_VIEWED = "ab4erm"
        ADJUST_PREROLL_VIEWED = "5rxp6g"
        ADJUST_PREROLL_CLICKED = "qafkkw"
        ADJUST_MIDROLL_VIEWED = "7ruvuo"
        ADJUST_MIDROLL_CLICKED = "v879ku"
        ADJUST_DAZN_PLAYER_LOADED = "zh3vn5"
        ADJUST_STADIUM_BANNER_VIEWED = "tkd1q0"
        ADJUST_STADIUM_BANNER_CLICKED = "b6nyyy"
        ADJUST_CONTENT_AD_VIEWED = "n1etu0"

        PLACEMENT_BANNER = "ta4-android-banner"
        PLACEMENT_BANNER_BELOW_NAV = "ta5-android-banner-below-nav"
        PLACEMENT_NATIVE = "ta5-android-native"
        PLACEMENT_MRT = "ta4-android-mrt"
        PLACEMENT_FULL_SCREEN = "ta4-android-fullscreen"
    }
}
