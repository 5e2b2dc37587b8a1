/*
 * Gathers shared helpers with no instance state. Most read or write one SharedPreferences key with
 * a fixed default. prepareBody combines many of those readers with locale data, device build
 * fields and the premium and theme services from AppModule into one Gson JsonObject. Other helpers
 * turn Unix-second timestamps into relative or cup-round labels, convert between dp and px, look
 * up resources by name, open external apps or store pages with a browser fallback and an analytics
 * event, and report network state. getUniqueID creates and saves an ID the first time it is
 * called, and getNotificationToken and prepareBody rely on it.
 */
package com.belderex.core.util

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Patterns
import android.util.TypedValue

import androidx.appcompat.app.AppCompatDelegate

import com.belderex.AppModule
import com.belderex.Constants
import com.belderex.R
import com.belderex.core.remote.CupDeepLink
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.zip.GZIPInputStream

import kotlin.math.ceil

import org.json.JSONException
import org.json.JSONObject

object Utils {

    var isTesting: Boolean = false

    /**
     * Reverses a gzip-then-Base64 encoding. Base64.DEFAULT decoding gives the compressed bytes,
     * GZIPInputStream inflates them, and the reader decodes the result as UTF-8 text. Input that
     * is not valid Base64 or not a complete gzip stream throws instead of returning partial text.
     */
    fun decodeBase64Gzip(string: String): String {
        val decoded = Base64.decode(string, Base64.DEFAULT)

        val gZIPInputStream = GZIPInputStream(ByteArrayInputStream(decoded))
        val bf = BufferedReader(InputStreamReader(gZIPInputStream, "UTF-8"))

        // use closes the reader, which also closes the GZIP and byte streams it wraps, even when
        // readText throws.
        val s = bf.use { it.readText() }

        return s
    }

    fun getLanguage(locale: Locale): String {
        return locale.language
    }

    fun getCountry(locale: Locale): String {
        return locale.country
    }

    /**
     * Returns a fixed literal on every access; prepareBody sends it as app_version.
     */
    val versionName: String
        get() = "5.8.3"

    val versionCode: Long
        get() = 202202111L

    private val deviceOS: String
        get() = Build.VERSION.RELEASE


    /**
     * Manufacturer and model are joined with a single space and sent as device in prepareBody.
     */
    private val deviceModel: String
        get() = Build.MANUFACTURER + " " + Build.MODEL

    /**
     * Converts through the display density: with a density of 2.0, 16dp gives 32px. pxToDp below
     * is the inverse for the same Resources.
     */
    fun dpToPx(dp: Float, resources: Resources): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp,
            resources.displayMetrics
        )
    }

    /**
     * Divides by density, so with a density of 3.0 a 48px value becomes 16dp.
     */
    fun pxToDp(px: Float, resources: Resources): Float {
        val density = resources.displayMetrics.density
        return px / density
    }

    /**
     * Any country code not contained in Constants.COUNTRY_FILTER is replaced by the bucket
     * "OTHER"; a contained code is returned unchanged.
     */
    fun getCountryFilter(country: String) = if (Constants.COUNTRY_FILTER.contains(country)) {
        country
    } else {
        "OTHER"
    }

    /**
     * Applies the same membership test as getCountryFilter to the locale's country code.
     */
    fun isUserFromKnownCountry(locale: Locale): Boolean {
        return Constants.COUNTRY_FILTER.contains(getCountry(locale))
    }

    /**
     * Replaces every occurrence of the substring "EN", so "EN" becomes "GB". The match is
     * case-sensitive, so "en" is left as it is.
     */
    fun String.correctCountryCode(): String {
        return replace("EN", "GB")
    }

    /**
     * Builds one JsonObject from preferences, locale, device build data and AppModule services.
     * notificationsEnabled is read once and reused so notification_enabled and push_news agree,
     * and push_news is forced to false when notifications are off. Building the body can create
     * and save a user ID through getUniqueID, both for user_id and for the token fallback when no
     * token is stored.
     */
    fun prepareBody(prefs: SharedPreferences, settingsJSON: JsonObject, locale: Locale): JsonObject {
        val notificationsEnabled = notificationsEnabled(prefs)
        val body = JsonObject()
        with(body) {
            addProperty("token", getNotificationToken(prefs))
            add("push_type_settings", getUserPushSettings(prefs))
            add("settings", settingsJSON)
            // type, has_watch and classic_layout have the same constant value in every body built
            // here.
            addProperty("type", 1)
            addProperty("lng", getLanguage(locale))
            addProperty("notification_enabled", notificationsEnabled)
            addProperty(
                "push_news",
                if (notificationsEnabled) isNotificationNewsEnabled(prefs) else false
            )
            addProperty("app_version", versionName)
            addProperty("os", deviceOS)
            addProperty("device", deviceModel)
            addProperty("is_tablet", isTablet(prefs))
            addProperty("has_watch", false)
            addProperty("app_starts", getAppStarts(prefs))
            // hide_ads_until and premium_until both come from getPremiumUntil in separate calls.
            addProperty("hide_ads_until", adsHiddenUntil)
            addProperty("sound", getSoundFileName(prefs))
            addProperty("country", getCountry(locale))
            addProperty("user_id", getUniqueID(prefs))
            addProperty("ta3_token", getTA3Token(prefs))
            addProperty("classic_layout", false)
            addProperty("premium_until", AppModule.premiumService.getPremiumUntil())
            // The favorite team ID is sent only when all three checks pass: active subscription,
            // team display on, and team available. Otherwise the value is 0. The && chain stops at
            // the first false, so the later theme calls are skipped.
            addProperty(
                "premium_team_id",
                if (AppModule.premiumService.isActiveSubscription() && AppModule.themeRepo.showFavoriteTeam() && AppModule.themeRepo.favoriteTeamAvailable()) {
                    AppModule.themeRepo.getFavoriteTeamId()
                } else {
                    0
                }
            )
        }
        return body
    }

    /**
     * Turns the stored digit string into an array with one integer per character, so "102" gives
     * [1,0,2]. A missing key yields an empty array.
     */
    fun getUserPushSettings(prefs: SharedPreferences): JsonArray {
        val setting = prefs.getString("PREF_ITEM_NOTIFICATION_SETTINGS", "") ?: ""
        val arr = JsonArray()
        setting.forEachIndexed { _, c ->
            arr.add(c.toString().toInt())
        }
        return arr
    }

    private fun isTablet(prefs: SharedPreferences): Boolean {
        return prefs.getBoolean("isTablet", false)
    }

    fun debugAllTeamsActive(prefs: SharedPreferences): Boolean {
        return prefs.getBoolean("DEBUG_KEY_ACTIVATE_ALL_TEAMS", false)
    }

    fun isTestEnvironment(prefs: SharedPreferences): Boolean {
        return prefs.getBoolean("DEBUG_TEST_ENVIRONMENT", false)
    }

    private fun isNotificationNewsEnabled(prefs: SharedPreferences): Boolean {
        return prefs.getBoolean("PREF_ITEM_NOTIFICATION_NEWS_ENABLED", true)
    }

    /**
     * The !! relies on the non-null default that getString returns when the key is absent.
     */
    private fun getTA3Token(prefs: SharedPreferences): String {
        return prefs.getString("oldTA3Token", "")!!
    }

    private val adsHiddenUntil: Long
        get() {
            return AppModule.premiumService.getPremiumUntil()
        }

    /**
     * Returns the stored start count, or 0 when no count has been saved.
     */
    fun getAppStarts(prefs: SharedPreferences): Int {
        return if (prefs.contains("useCount")) {
            prefs.getInt(
                "useCount",
                0
            )
        } else {
            0
        }
    }

    /**
     * The stored time must be in Unix seconds, as getDaysSinceTime expects. Without a saved time
     * it measures from 0, the epoch, so a popup that was never shown counts as shown a very large
     * number of days ago.
     */
    fun getDaysSinceLastPopUpShown(prefs: SharedPreferences): Int {
        return if (prefs.contains("lastRatePopupShowed")) {
            getDaysSinceTime(prefs.getLong("lastRatePopupShowed", 0))
        } else {
            getDaysSinceTime(0)
        }
    }

    /**
     * Prefers the stored push token. Otherwise it returns "ID_" plus getUniqueID, which may create
     * and save an ID. The fallback is not stored itself, so it is rebuilt on each call and stays
     * stable as long as the unique ID does.
     */
    fun getNotificationToken(prefs: SharedPreferences): String {

        return if (prefs.contains("notificationDeviceToken")) {
            prefs.getString("notificationDeviceToken", ("ID_${getUniqueID(prefs)}"))!!
        } else {
            ("ID_${getUniqueID(prefs)}")
        }
    }

    /**
     * Creates a random UUID on first use and saves it with apply, so later calls return the same
     * value. apply writes to disk asynchronously but updates the in-memory preferences at once, so
     * a second call in the same process already sees the key.
     */
    fun getUniqueID(prefs: SharedPreferences): String {
        return if (prefs.contains("uniqueUserId")) {
            prefs.getString("uniqueUserId", "")!!
        } else {
            val uuid = UUID.randomUUID().toString()
            prefs.edit().putString("uniqueUserId", uuid).apply()

            uuid
        }
    }

    /**
     * Turns a Unix-seconds timestamp into a relative label, using the largest unit that is at
     * least 1: days, then hours, then minutes. A negative timestamp gives an empty string. For
     * example, 90 minutes ago gives hoursWithin 1, which is last_hour in long form or
     * hours_ago_short with 1 in short form. Three days ago gives days_ago with 3.
     */
    fun formatNewsDate(timestamp: Long, shortFormat: Boolean, context: Context): String {
        val nowUnix = Calendar.getInstance().timeInMillis / 1000L
        var timeStampInMinutes: Int
        var minutesWithin = 0
        var hoursWithin = 0
        var daysWithin = 0
        var localizedString = ""

        if (timestamp < 0) {
            return ""
        }

        // Integer division truncates, so 119 seconds is 1 minute and 1439 minutes is still 0 days.
        timeStampInMinutes = (nowUnix - timestamp).toInt() / 60

        daysWithin = (timeStampInMinutes / 60 / 24).toInt()
        hoursWithin = (timeStampInMinutes / 60).toInt()
        minutesWithin = timeStampInMinutes.toInt()

        // Days are checked first and ignore shortFormat; exactly one day uses the fixed last_day
        // text.
        if (daysWithin >= 1) {
            localizedString = if (daysWithin >= 2) {
                context.getString(R.string.days_ago).format(daysWithin)
            } else {
                context.getString(R.string.last_day)
            }
        } else if (hoursWithin >= 1) {
            if (shortFormat) {
                localizedString = context.getString(R.string.hours_ago_short).format(hoursWithin)
            } else {
                localizedString = if (hoursWithin >= 2) {
                    context.getString(R.string.hours_ago).format(hoursWithin)
                } else {
                    context.getString(R.string.last_hour)
                }
            }
        } else {
            // Under two minutes the label is just_now. This includes future timestamps, because
            // they make every count zero or negative.
            localizedString = if (minutesWithin >= 2) {
                if (shortFormat) {
                    context.getString(R.string.minutes_ago_short).format(minutesWithin)
                } else {
                    context.getString(R.string.minutes_ago).format(minutesWithin)
                }
            } else {
                context.getString(R.string.just_now)
            }
        }

        return localizedString
    }

    /**
     * Stores the token that getNotificationToken prefers over its ID-based fallback.
     */
    fun setNotificationToken(prefs: SharedPreferences, token: String) {
        return prefs.edit().putString("notificationDeviceToken", token)
            .apply()
    }

    fun liveNotificationsEnabled(prefs: SharedPreferences): Boolean {
        return prefs.getBoolean("PREF_ITEM_NOTIFICATION_ENABLED", true)
    }

    fun debugNotificationsEnabled(prefs: SharedPreferences): Boolean {
        return prefs.getBoolean("DEBUG_KEY_ACTIVATE_TEST_PUSHES", false)
    }

    /**
     * The API debug switch picks which preference key controls notifications. The debug key
     * defaults to off and the live key defaults to on.
     */
    fun notificationsEnabled(prefs: SharedPreferences): Boolean {

        return if (AppModule.remoteService.isApiDebug()) {
            debugNotificationsEnabled(prefs)
        } else {
            liveNotificationsEnabled(prefs)
        }
    }

    /**
     * Look up localized string resource based on resource name String
     *
     * @param setting     name of the string resource in the strings.xml
     * @param resources   the apps resources object
     * @param packageName the apps package
     * @return the localized string or empty string (if resource identifier was not found)
     */
    fun getStringResourceFromName(
        setting: String,
        resources: Resources,
        packageName: String
    ): String {
        // getIdentifier returns 0 for an unknown name, and getString(0) throws; the catch turns
        // that into the empty string.
        return try {
            resources.getString(resources.getIdentifier(setting, "string", packageName))
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Look up drawable resource based on resource name String
     *
     * @param icon        name of the drawable resource
     * @param resources   the apps resources object
     * @param packageName the apps package
     * @return the drawable or null (if resource identifier was not found)
     */
    fun getDrawableResourceFromName(
        icon: String,
        resources: Resources,
        packageName: String,
        theme: Resources.Theme
    ): Drawable? {
        // Same lookup as getStringResourceFromName but for the drawable type; an unknown name
        // yields null through the caught exception.
        return try {
            resources.getDrawable(resources.getIdentifier(icon, "drawable", packageName), theme)
        } catch (e: Exception) {
            null
        }
    }

    fun setSoundEnabled(prefs: SharedPreferences, soundOn: Boolean) {
        return prefs.edit().putBoolean("PREF_ITEM_SOUND_IS_ENABLED", soundOn).apply()
    }

    fun soundEnabled(prefs: SharedPreferences): Boolean {
        return prefs.getBoolean("PREF_ITEM_SOUND_IS_ENABLED", true)
    }

    fun popupNotificationsEnabled(prefs: SharedPreferences): Boolean {
        return prefs.getBoolean("PREF_ITEM_POPUP_NOTIFICATION", true)
    }

    fun soundUserSelected(prefs: SharedPreferences): Boolean {
        return prefs.getBoolean("PREF_ITEM_NOTIFICATION_SOUND_SELECTED", false)
    }

    fun vibrationEnabled(prefs: SharedPreferences): Boolean {
        return prefs.getBoolean("PREF_ITEM_VIBRATION_ENABLED", true)
    }

    /**
     * Without a saved choice the default depends on the OS: API 28 and below never use night mode,
     * and newer versions follow the system setting.
     */
    fun getDarkMode(prefs: SharedPreferences): Int {
        return prefs.getInt(
            "PREF_ITEM_DARK_MODE",
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        )
    }

    fun openFAQ(context: Context) {
        // The event is logged before startActivity, so it is recorded even when no app can open
        // the URL and startActivity throws.
        AppModule.firebase.analytics().logBounceApp("open_faq")
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppModule.firebase.getString("faq_url"))))
    }

    /**
     * Tries the Facebook app URI built from the profile key first. Only ActivityNotFoundException
     * triggers the web URL fallback. The finally block logs the event after success, after the
     * fallback, and even when the fallback itself throws.
     */
    fun openFacebook(context: Context) {
        try {
            //Try to open facebook page in Facebook app
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("fb://page/" + AppModule.firebase.getString("social_facebook_profile"))
                )
            )
        } catch (failedFacebookException: android.content.ActivityNotFoundException) {
            //Facebook is not installed. Open page in browser
            failedFacebookException.printStackTrace()
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(AppModule.firebase.getString("social_facebook_url"))
                )
            )
        } finally {
            AppModule.firebase.analytics().logBounceApp("open_facebook")
        }
    }

    /**
     * setPackage limits the intent to the Instagram app. If that app is absent, the same URI is
     * started again without a package so any other handler can take it. The analytics event is
     * logged in finally in every case.
     */
    fun openInstagram(context: Context) {
        val uri = Uri.parse(AppModule.firebase.getString("social_instagram_url"))
        val intent = Intent(Intent.ACTION_VIEW, uri)

        intent.setPackage("com.instagram.android")

        try {
            context.startActivity(intent)
        } catch (failedInstagramException: android.content.ActivityNotFoundException) {
            //Instagram is not installed. Open page in browser
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } finally {
            AppModule.firebase.analytics().logBounceApp("open_instagram")
        }
    }

    /**
     * Same pattern as openInstagram, using the Twitter app package and its URL key.
     */
    fun openTwitter(context: Context) {
        val uri = Uri.parse(AppModule.firebase.getString("social_twitter_url"))
        val intent = Intent(Intent.ACTION_VIEW, uri)

        intent.setPackage("com.twitter.android")

        try {
            context.startActivity(intent)
        } catch (failedTwitterException: android.content.ActivityNotFoundException) {
            //Twitter is not installed. Open page in browser
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } finally {
            AppModule.firebase.analytics().logBounceApp("open_twitter")
        }
    }

    /**
     * A stored choice wins. Without one, the default is 2 if the user has picked a sound before,
     * otherwise 0.
     */
    fun getSoundPreference(sharedPreferences: SharedPreferences): Int {
        return sharedPreferences.getInt(
            "PREF_ITEM_SOUND_PREFERENCES",
            if (soundUserSelected(sharedPreferences)) {
                2
            } else {
                0
            }
        )
    }

    fun setSoundPreference(prefs: SharedPreferences, soundChoice: Int) {
        return prefs.edit().putInt("PREF_ITEM_SOUND_PREFERENCES", soundChoice).apply()
    }

    fun getSound(sharedPreferences: SharedPreferences, packageName: String): Uri {
        val soundFileName = getSoundFileName(sharedPreferences)

        return if (soundFileName.isNullOrEmpty()) {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        } else {
            Uri.parse("android.resource://" + packageName + "/raw/" + soundFileName)
        }
    }

    /**
     * Defaults to "sound_1" when nothing is stored, so getSound uses the system default only when
     * an empty name has been saved.
     */
    fun getSoundFileName(sharedPreferences: SharedPreferences): String? {
        return sharedPreferences.getString(
            "PREF_ITEM_SELECTED_SOUND_FILE",
            "sound_1"
        )
    }

    fun setSoundFileName(sharedPreferences: SharedPreferences, fileName: String) {
        sharedPreferences.edit().putString("PREF_ITEM_SELECTED_SOUND_FILE", fileName)
            .apply()
    }

    fun setNotificationSoundSelected(prefs: SharedPreferences, isPersonalised: Boolean) {
        return prefs.edit().putBoolean("PREF_ITEM_NOTIFICATION_SOUND_SELECTED", isPersonalised).apply()
    }

    fun setDarkMode(sharedPreferences: SharedPreferences, mode: Int) {
        sharedPreferences.edit().putInt("PREF_ITEM_DARK_MODE", mode).apply()
    }

    /**
     * Empty input is rejected first; otherwise the whole string must match the platform email
     * pattern, because matches is used rather than find.
     */
    fun isValidEmail(target: String): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    /**
     * Tries the market: URI first, with the NO_HISTORY and MULTIPLE_TASK flags. Any exception from
     * startActivity falls back to the web store page, which is started without those flags. The
     * finally block logs the event in both cases.
     */
    fun openGooglePlay(context: Context, packageName: String) {
        val url = "market://details?id=" + packageName
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val flags =
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        intent.addFlags(flags)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
                )
            )
        } finally {
            AppModule.firebase.analytics().logBounceApp("open_store")
        }
    }

    /**
     * An app counts as installed only if it exposes a launcher intent, so an installed app with no
     * launcher entry reports false.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            val intent = context.packageManager.getLaunchIntentForPackage(packageName)

            intent != null
        } catch (exception: Exception) {
            exception.printStackTrace()
            false
        }
    }

    /**
     * Launches the app when it has a launcher intent, otherwise opens its market: store page. Any
     * failure, including no handler for market:, is only printed, so the call may do nothing
     * visible.
     */
    fun openAppIfInstalled(context: Context, packageName: String) {
        try {
            val pm = context.packageManager
            val launchIntent = pm.getLaunchIntentForPackage(packageName)
            val intent = launchIntent
                ?: Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)
                )
            context.startActivity(intent)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Current time in whole Unix seconds, truncated; this is the unit the date helpers here use.
     */
    fun getUtcTimestamp(): Long {
        return System.currentTimeMillis() / 1000L
    }

    /**
     * Formats as minutes:seconds with the seconds padded to two digits, so 125 gives "2:05" and
     * 600 gives "10:00". Minutes are neither padded nor capped at 60.
     */
    fun formatDuration(seconds: Int): String {
        return (seconds / 60).toString() + ":" + (if (seconds % 60 < 10) "0" else "") + seconds % 60
    }

    /**
     * A missing first-use time defaults to now, which gives 0 days. getDaysSinceFirstStart instead
     * defaults to 0 and so counts days since the epoch.
     */
    fun daysWithApp(sharedPrefs: SharedPreferences): Int {
        return getDaysSinceTime(
            sharedPrefs.getLong(
                "userHasAppSince",
                System.currentTimeMillis() / 1000L
            )
        )
    }

    /**
     * Whole days between a Unix-seconds timestamp and now, truncated toward zero: 47 hours ago
     * gives 1. A timestamp ten hours in the future gives 0, and one two days ahead gives -2.
     */
    fun getDaysSinceTime(timestamp: Long): Int {
        return ((System.currentTimeMillis() / 1000L - timestamp) / 60L / 60L / 24).toInt()
    }

    fun getDaysSinceFirstStart(sharedPrefs: SharedPreferences): Int {
        return getDaysSinceTime(sharedPrefs.getLong("userHasAppSince", 0))
    }

    fun shouldShowActionButton(
        context: Context,
        showNotificationActionButton: Boolean
    ): Boolean {
        // All four conditions must hold: the remote JSON flag button_visible, WhatsApp installed,
        // the caller's flag, and API 24 or later. The JSON is parsed first, even when the caller's
        // flag is false. Malformed config or a missing key throws JSONException, which returns
        // false.
        return try {
            JSONObject(AppModule.firebase.getString("notification_action_share_button")).getBoolean("button_visible") &&
                    isAppInstalled(context, "com.whatsapp") &&
                    showNotificationActionButton &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        } catch (e: JSONException) {
            e.printStackTrace()
            false
        }
    }

    fun isNewsAvailable(): Boolean {
        // Splits the remote comma list, trims each entry and looks for an exact match with the
        // default locale's country, so "DE, AT" matches AT.
        val newsForCountry =
            AppModule.firebase.getString("news_for_countries").split(",").map { it.trim() }.firstOrNull { it == Locale.getDefault().country }
        return newsForCountry != null
    }

    /**
     * Chooses a cup-round label by comparing phase start times with an adjusted now. The local UTC
     * offset is subtracted, so in a zone at UTC+2 the compared value is 7200 seconds below
     * getUtcTimestamp. Before compStart the label shows the days left. After that the first
     * matching range wins, and because ranges share endpoints, a time exactly on a boundary gets
     * the earlier phase's label. A time between compStart and groupPhase matches no range and
     * yields an empty string.
     */
    fun getCurrentRoundForDeeplink(
        cupDeepLink: CupDeepLink,
        resources: Resources,
        packageName: String
    ): String {
        val timezone = Calendar.getInstance().timeZone
        val currentOffsetInSeconds = timezone.getOffset(System.currentTimeMillis()) / 1000
        val utcTimestamp = getUtcTimestamp() - currentOffsetInSeconds

        val resultString: String

        if (cupDeepLink.compStart > utcTimestamp) {
            val diff = (cupDeepLink.compStart - utcTimestamp).toFloat()
            // ceil counts any partial day as a whole one: 36 hours left is 1.5 days, which gives 2
            // and uses x_days_left, while 10 hours gives 1 and uses one_day_left.
            val daysLeft = ceil((diff / 60 / 60 / 24).toDouble()).toInt()

            resultString = if (daysLeft == 0 || daysLeft == 1) {
                getStringResourceFromName("one_day_left", resources, packageName)
            } else {
                String.format(
                        getStringResourceFromName("x_days_left", resources, packageName),
                        daysLeft
                    )
            }
        } else if (utcTimestamp in cupDeepLink.groupPhase..cupDeepLink.finalSixteen) {
            resultString = getStringResourceFromName("table_header_group_phase", resources, packageName)
        } else if (utcTimestamp in cupDeepLink.finalSixteen..cupDeepLink.quarterFinal) {
            resultString = getStringResourceFromName("round_item_final_of_16", resources, packageName)
        } else if (utcTimestamp in cupDeepLink.quarterFinal..cupDeepLink.semiFinal) {
            resultString = getStringResourceFromName("round_item_quarter_final", resources, packageName)
        } else if ((cupDeepLink.thirdPlace > 0 && utcTimestamp in cupDeepLink.semiFinal..cupDeepLink.thirdPlace) || (cupDeepLink.thirdPlace <= 0 && utcTimestamp in cupDeepLink.semiFinal..cupDeepLink.final)) {
            resultString = getStringResourceFromName("round_item_semi_final", resources, packageName)
        } else if (cupDeepLink.thirdPlace > 0 && utcTimestamp in cupDeepLink.thirdPlace..cupDeepLink.final) {
            resultString = getStringResourceFromName("round_item_3rd_place_playoff", resources, packageName)
        } else if (utcTimestamp > cupDeepLink.final) {
            resultString = getStringResourceFromName("round_item_final", resources, packageName)
        } else {
            resultString = ""
        }

        return resultString
    }

    /**
     * Resolves which activity handles the HOME intent, which is the current launcher, and compares
     * its package with one fixed launcher package. An exception or no resolved activity leaves the
     * result false.
     */
    fun isHuaweiEmuiDevice(context: Context): Boolean {
        var result = false

        try {
            val homeIntent = Intent(Intent.ACTION_MAIN)
            homeIntent.addCategory(Intent.CATEGORY_HOME)

            val resolveInfo = context.packageManager
                .resolveActivity(homeIntent, 0)
            val currentHomePackage = resolveInfo?.activityInfo?.packageName
            result =
                currentHomePackage == "com.huawei.android.launcher"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    fun blockCupDeepLink(sharedPreferences: SharedPreferences?, competitionName: String) {
        // Only one name is kept under this key, so a later call replaces the earlier one.
        // clearCupDeeplink overwrites it with the empty string. Null preferences make either call
        // a no-op.
        sharedPreferences?.edit()?.putString("PREF_ITEM_CUP_DESELECTED", competitionName)?.apply()
    }

    fun clearCupDeeplink(sharedPreferences: SharedPreferences?) {
        sharedPreferences?.edit()?.putString("PREF_ITEM_CUP_DESELECTED", "")?.apply()
    }

    fun setDebugAnalyticsText(sharedPreferences: SharedPreferences?, analyticsString: String) {
        sharedPreferences?.edit()?.putString("DEBUG_KEY_SHOW_ANALYTICS", analyticsString)?.apply()
    }

    /**
     * Null preferences and a missing key both read as the empty string.
     */
    fun getDebugAnalyticsText(sharedPreferences: SharedPreferences?) = sharedPreferences?.getString("DEBUG_KEY_SHOW_ANALYTICS", "") ?: ""

    /**
     * Reports offline when there is no active network or it is not connected. It uses the
     * NetworkInfo API on every OS version, unlike getNetworkState.
     */
    fun isOffline(context: Context) : Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo == null || !networkInfo.isConnected
    }

    fun getNetworkState(context: Context): String {
        val systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and later, transports are tested in a fixed order, so a network with several
        // transports reports the first one listed. The no-internet label is reached only when none
        // of the listed transports match.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = systemService.activeNetwork
            // The elvis return exits the whole function when there is no active network or it has
            // no capabilities.
            val capabilities = network?.let { systemService.getNetworkCapabilities(it) } ?: return "No active network"
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Data"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> "Bluetooth"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
                !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> "Network has no internet connection"
                else -> "Unknown connection"
            }
        } else {
            // With no active network the type is null and isAvailable is not true, so the result
            // is the no-internet label.
            when (systemService.activeNetworkInfo?.type) {
                ConnectivityManager.TYPE_WIFI -> "Wi-Fi"
                ConnectivityManager.TYPE_MOBILE -> "Data"
                ConnectivityManager.TYPE_BLUETOOTH -> "Bluetooth"
                ConnectivityManager.TYPE_ETHERNET -> "Ethernet"
                ConnectivityManager.TYPE_VPN -> "VPN"
                else -> if (systemService.activeNetworkInfo?.isAvailable == true) "Unknown connection" else "Network has no internet connection"
            }
        }
    }
}
