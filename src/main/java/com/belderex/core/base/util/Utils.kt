/*
 * Gathers app-wide helpers for settings kept in SharedPreferences, day counting from stored
 * epoch-second timestamps, device and network queries, and intents that open other apps. Most
 * getters read one key and return a fixed default when it is absent; many keys are passed through
 * prefixWithProfile with a profile name, so each profile keeps its own value. buildSettingsPayload
 * calls most of these getters, together with premium, consent, theme, permission, accessibility
 * and Adjust collaborators, to assemble one JSON object. Reading the user ID or device token
 * creates and stores a UUID on first use, so those reads have a side effect. The open* helpers try
 * a specific app first, fall back to a generic view intent, and log an analytics event.
 */
package com.belderex.core.base.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.Patterns
import com.belderex.core.AccessibilityService
import com.belderex.core.AdjustService
import com.belderex.core.PermissionManager
import com.belderex.core.RemoteConfigService
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.remote.CupDeepLink
import com.belderex.core.getDisplayScalePercent
import com.belderex.core.getFontScalePercent
import com.belderex.core.isBoldTextEnabled
import com.belderex.core.premium.PremiumManager
import com.belderex.core.premium.FentenoManager
import com.belderex.core.repositories.ThemeRepository
import com.belderex.core.repositories.prefixWithProfile
import com.belderex.core.stringOrEmpty
import com.belderex.core.util.extensions.getDarkModeValue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.joda.time.DateTime
import java.io.ByteArrayInputStream
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.zip.GZIPInputStream
import kotlin.math.ceil

/**
 * Holds no state of its own; every function receives the preferences, context or resources it
 * works on as arguments.
 */
object Utils {

    /**
     * Gives the ad-free expiry in epoch seconds. A permanent entitlement is reported as now plus
     * one year (86400 * 365 = 31,536,000 seconds), for example 1,000,000 becomes 32,536,000;
     * otherwise the manager's stored premium expiry is passed through unchanged.
     */
    private fun getAdFreeUntil(premiumManager: PremiumManager): Long {
        return if (premiumManager.isAdFreePermanent()) {
            (System.currentTimeMillis() / 1000) + (86400 * 365)
        } else {
            premiumManager.getPremiumUntil()
        }
    }

    /**
     * Same rule as getAdFreeUntil, for the pure entitlement: permanent means now plus one year in
     * seconds, otherwise the manager's stored pure expiry.
     */
    private fun getPureUntil(premiumManager: PremiumManager): Long {
        return if (premiumManager.isPurePermanent()) {
            (System.currentTimeMillis() / 1000) + (86400 * 365)
        } else {
            premiumManager.getPureUntil()
        }
    }

    /**
     * Hardcoded; buildSettingsPayload sends it as app_version.
     */
    fun getVersionName(): String {
        return "7.2.5"
    }

    fun getVersionCode(): Long {
        return 202506262L
    }

    fun getCurrentEpochSeconds(): Long {
        return System.currentTimeMillis() / 1000
    }

    /**
     * When no explicit choice is stored, the default depends on the sound-selected flag: 2 if it
     * is set, 0 otherwise. buildSettingsPayload maps 0, 1, 2 and 3 to default, system, the
     * selected file and mute.
     */
    fun getSoundPreference(sharedPreferences: SharedPreferences): Int {
        return sharedPreferences.getInt(
            "PREF_ITEM_SOUND_PREFERENCES",
            if (isNotificationSoundSelected(sharedPreferences)) 2 else 0
        )
    }

    /**
     * True if the isTADevice flag in the ta4PrefFile preferences is set; otherwise falls back to
     * checking whether the device name contains the literal [TA]. The ta_undefined fallback name
     * never matches, so a device with no readable name is only flagged through the preference.
     */
    fun Context.isTADevice(): Boolean {
        return if (getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE).getBoolean("isTADevice", false)) {
            true
        } else getDeviceName().contains("[TA]")
    }


    /**
     * Reads a per-profile debug switch that defaults to false; hasDebugForceTopicFilteringKey
     * below tells an explicit false apart from an absent key.
     */
    fun isDebugForceTopicFiltering(prefs: SharedPreferences, profileName: String): Boolean {
        return prefs.getBoolean(
            "DEBUG_KEY_FORCE_TOPIC_FILTERING".prefixWithProfile(
                profileName
            ), false
        )
    }

    fun hasDebugForceTopicFilteringKey(
        prefs: SharedPreferences,
        profileName: String
    ): Boolean {
        return prefs.contains(
            "DEBUG_KEY_FORCE_TOPIC_FILTERING".prefixWithProfile(
                profileName
            )
        )
    }

    /**
     * Offline when there is no active network info at all, or when the active one reports it is
     * not connected.
     */
    fun isOffline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return (activeNetworkInfo == null) || !activeNetworkInfo.isConnected
    }

    /**
     * @param timestamp Timestamp in seconds!
     */
    fun getDaysSince(timestamp: Long): Int {
        // Distance is in seconds, so the timestamp must be in seconds too; a future timestamp
        // gives a negative distance.
        val distance: Long =
            System.currentTimeMillis() / 1000 - timestamp
        // Integer division truncates, so partial days are dropped: 200,000 seconds is 2 days, not
        // 2.3.
        val daysInTimeStamp = distance / 60 / 60 / 24
        return daysInTimeStamp.toInt()
    }

    /**
     * @param timestamp Timestamp in seconds!
     */
    fun getDaysSinceCalendar(timestamp: Long): Int {
        // Counts elapsed days and then adds one when the current hour of day is earlier than the
        // stored one, so crossing midnight counts as a new day even when less than 24 hours have
        // passed.
        val currentUnix = System.currentTimeMillis() / 1000

        val distance = (currentUnix - timestamp)
        val seconds = (distance / 60.0)
        val minutes = (seconds / 60.0)
        // Despite the names, hours holds the distance divided by 60, 60 and 24, that is the
        // distance in days. Example: 90,000 seconds gives 1500, then 25, then about 1.04, which
        // truncates to 1.
        val hours = (minutes / 24)

        // diff holds the current moment and now holds the given timestamp; both are converted to
        // milliseconds for Date.
        val diff: Date = Date(currentUnix * 1000)
        val now: Date = Date(timestamp * 1000)

        val calDiff = Calendar.getInstance(TimeZone.getDefault())
        calDiff.setTime(diff)

        val diffHour = calDiff.get(Calendar.HOUR_OF_DAY)

        val calNow = Calendar.getInstance(TimeZone.getDefault())
        calNow.setTime(now)

        val dayHour = calNow.get(Calendar.HOUR_OF_DAY)

        // Example: stored at 22:00 yesterday, called at 08:00 today. The distance is 10 hours,
        // which truncates to 0 days, but 8 is less than 22, so the result is 1.
        if (diffHour < dayHour) {
            return hours.toInt() + 1
        }

        return hours.toInt()
    }

    fun getDaysSinceAppStartCalendar(sharedPrefs: SharedPreferences): Int {
        // Defaults to the current time, so a missing userHasAppSince value yields 0 days rather
        // than failing.
        val savedTime =
            sharedPrefs.getLong(
                "userHasAppSince",
                System.currentTimeMillis() / 1000
            )
        return getDaysSinceCalendar(savedTime)
    }

    fun getDaysSinceAppStart(sharedPrefs: SharedPreferences): Int {
        // Same default as above: with no stored start time the result is 0.
        val savedTime =
            sharedPrefs.getLong(
                "userHasAppSince",
                System.currentTimeMillis() / 1000
            )
        return getDaysSince(savedTime)
    }

    fun getTotalDaysSinceFirstStart(sharedPrefs: SharedPreferences): Int {
        // Unlike getDaysSinceAppStart, the default here is 0, so with no stored value the result
        // counts days since the start of the epoch, a very large number. isEngagedUser builds on
        // this value.
        val savedTime = sharedPrefs.getLong("userHasAppSince", 0L)
        return getDaysSince(savedTime)
    }

    fun getNotificationSoundUri(
        sharedPreferences: SharedPreferences,
        packageName: String
    ): Uri {
        // Null or empty falls back to the system default notification sound; any other value is
        // resolved as a raw resource of the given package by name.
        val selectedSound = getSelectedSoundFile(sharedPreferences)
        return if (selectedSound.isNullOrEmpty()) {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        } else {
            Uri.parse("android.resource://$packageName/raw/$selectedSound")
        }
    }

    /**
     * Returns sound_1 only when the key is absent; a stored null or empty string is returned as is
     * and handled by the caller.
     */
    fun getSelectedSoundFile(sharedPreferences: SharedPreferences): String? =
        sharedPreferences.getString(
            "PREF_ITEM_SELECTED_SOUND_FILE",
            "sound_1"
        )

    /**
     * The default depends on the API level: -1 above API 28, otherwise 1.
     */
    fun getDarkMode(prefs: SharedPreferences): Int {
        return prefs.getInt(
            "PREF_ITEM_DARK_MODE",
            if (Build.VERSION.SDK_INT > 28)
                -1
            else
                1
        )
    }

    /**
     * The first call generates a random UUID and stores it with apply, an asynchronous write;
     * later calls read it back, so the ID stays stable across launches. The !! relies on the key
     * holding a non-null string once it exists.
     */
    fun getOrCreateUserId(prefs: SharedPreferences): String {
        return if (prefs.contains("uniqueUserId")) {
            prefs.getString("uniqueUserId", "")!!
        } else {
            val newUserId = UUID.randomUUID().toString()
            prefs.edit().putString("uniqueUserId", newUserId).apply()
            newUserId
        }
    }

    fun setSoundEnabled(prefs: SharedPreferences, soundOn: Boolean) {
        prefs.edit().putBoolean("PREF_ITEM_SOUND_IS_ENABLED", soundOn).apply()
    }

    fun isSoundEnabled(prefs: SharedPreferences): Boolean {
        return prefs.getBoolean("PREF_ITEM_SOUND_IS_ENABLED", true)
    }

    fun setSoundPreference(prefs: SharedPreferences, soundChoice: Int) {
        prefs.edit().putInt("PREF_ITEM_SOUND_PREFERENCES", soundChoice).apply()
    }

    fun saveNotificationDeviceToken(prefs: SharedPreferences, token: String) {
        prefs.edit().putString("notificationDeviceToken", token).apply()
    }

    /**
     * Falls back to ID_ plus the user ID. The fallback argument is evaluated even when a token
     * exists, so every call also ensures a user ID has been created and stored.
     */
    fun getNotificationDeviceToken(prefs: SharedPreferences): String {
        return if (prefs.contains("notificationDeviceToken")) {
            prefs.getString("notificationDeviceToken", "ID_" + getOrCreateUserId(prefs))!!
        } else {
            "ID_${getOrCreateUserId(prefs)}"
        }
    }


    fun isDebugActivateAllTeams(prefs: SharedPreferences, profileName: String): Boolean {
        return prefs.getBoolean(
            "DEBUG_KEY_ACTIVATE_ALL_TEAMS".prefixWithProfile(profileName),
            false
        )
    }

    fun isDebugFavouriteAllTeams(prefs: SharedPreferences, profileName: String): Boolean {
        return prefs.getBoolean(
            "DEBUG_KEY_FAVOURITE_ALL_TEAMS".prefixWithProfile(profileName),
            false
        )
    }

    /**
     * Each character of the stored settings string becomes one integer element, for example "1021"
     * gives [1, 0, 2, 1]. An empty or missing string gives an empty array; any non-digit character
     * throws NumberFormatException.
     */
    fun getPushTypeSettings(prefs: SharedPreferences, profileName: String): JsonArray {
        val notificationSettings =
            prefs.getString(
                "PREF_ITEM_NOTIFICATION_SETTINGS".prefixWithProfile(profileName),
                ""
            ).orEmpty()

        val jsonArray = JsonArray()
        notificationSettings.forEachIndexed { index, char ->
            jsonArray.add(char.toString().toInt())
        }
        return jsonArray
    }

    /**
     * Reads the same stored string as getPushTypeSettings but returns a Kotlin list; each
     * character is trimmed before parsing, and a character that is not a digit throws
     * NumberFormatException.
     */
    fun getNotificationSettingsList(
        prefs: SharedPreferences,
        profileName: String
    ): List<Int> {
        val notificationSettings =
            prefs.getString(
                "PREF_ITEM_NOTIFICATION_SETTINGS".prefixWithProfile(profileName),
                ""
            ).orEmpty()

        return notificationSettings.mapIndexed { index, char ->
            char.toString().trim().toInt()
        }.toList()
    }

    /**
     * -1 is returned when no theme color has been stored; both theme color getters are sent as-is
     * in the payload.
     */
    fun getPrimaryThemeColor(prefs: SharedPreferences): Int {
        return prefs.getInt(
            "theme_primary_color", -1
        )
    }

    fun getSecondaryThemeColor(prefs: SharedPreferences): Int {
        return prefs.getInt(
            "theme_secondary_color", -1
        )
    }

    fun getLanguageCode(locale: Locale): String = locale.language

    fun getCountryCode(locale: Locale): String = locale.country

    /**
     * Having a launch intent means the package is installed and has a launchable activity; any
     * exception from the package manager is logged and reported as not installed.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getLaunchIntentForPackage(packageName) != null
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    /**
     * Checks if this string is a valid email address.
     *
     * @return `true` if the email is valid, `false` otherwise.
     */
    fun String.isValidEmail(): Boolean {
        if (TextUtils.isEmpty(this)) {
            return false
        }
        // matches requires the whole string to fit the platform email pattern, so surrounding text
        // or spaces make it invalid.
        return Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    /**
     * Opens the installed app by its launch intent, or else its store details page through a
     * market URI; if no activity can handle either, the exception is printed and swallowed.
     */
    fun openApp(context: Context, packageName: String) {
        try {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
                ?: Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            context.startActivity(launchIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Checks transports in a fixed order and the first match wins, so a network that reports both
     * Wi-Fi and VPN transports is named Wi-Fi.
     */
    fun getNetworkTypeName(context: Context): String {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        if (network != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null) {
                // Check for capabilities and transport types
                return when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Data"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> "Bluetooth"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
                    else -> {
                        // Reached only when none of the listed transports matched; the label then
                        // depends on whether the network claims internet capability.
                        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                            "Unknown connection"
                        } else {
                            "Network has no internet connection"
                        }
                    }
                }
            }
        }
        return "No active network"
    }

    fun getLocalizedString(
        setting: String,
        resources: Resources,
        packageName: String
    ): String {
        // getIdentifier returns 0 when no string resource has that name, and getString then
        // throws, so an unknown name ends in the catch and yields an empty string.
        return try {
            resources.getString(
                resources.getIdentifier(
                    setting,
                    "string",
                    packageName
                )
            )
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Returns the localized name of the cup's current phase, or the days left until it starts.
     */
    fun getCupPhaseText(
        cupDeepLink: CupDeepLink,
        resources: Resources,
        packageName: String
    ): String {
        // getOffset returns milliseconds including any daylight saving in effect; dividing by 1000
        // gives seconds, so a UTC+2 zone gives 7200 and now becomes two hours less than the epoch
        // time.
        val timeZoneOffset = Calendar.getInstance().timeZone.getOffset(System.currentTimeMillis()) / 1000
        val now = getCurrentEpochSeconds() - timeZoneOffset

        if (cupDeepLink.compStart > now) {
            // Rounds up partial days: a start 36 hours away gives 1.5, which becomes 2, and the
            // x_days_left text is formatted with 2.
            val daysLeft = ceil((cupDeepLink.compStart - now).toFloat() / 60 / 60 / 24).toInt()
            // Both 0 and 1 use the singular text; 0 cannot occur here since compStart is strictly
            // later than now, so any gap under a day rounds up to 1.
            return if (daysLeft != 0 && daysLeft != 1) {
                String.format(getLocalizedString("x_days_left", resources, packageName), daysLeft)
            } else {
                getLocalizedString("one_day_left", resources, packageName)
            }
        }

        // The ranges are inclusive and share their boundaries, so the first matching branch wins:
        // a now equal to finalSixteen still reports the group phase.
        return when {
            now in cupDeepLink.groupPhase..cupDeepLink.finalSixteen ->
                getLocalizedString("table_header_group_phase", resources, packageName)

            now in cupDeepLink.finalSixteen..cupDeepLink.quarterFinal ->
                getLocalizedString("round_item_final_of_16", resources, packageName)

            now in cupDeepLink.quarterFinal..cupDeepLink.semiFinal ->
                getLocalizedString("round_item_quarter_final", resources, packageName)

            (cupDeepLink.thirdPlace > 0L && now in cupDeepLink.semiFinal..cupDeepLink.thirdPlace) ||
                (cupDeepLink.thirdPlace <= 0L && now in cupDeepLink.semiFinal..cupDeepLink.final) ->
                getLocalizedString("round_item_semi_final", resources, packageName)

            // With a third-place time set, the final moment itself still falls in this range; only
            // times strictly after final reach the final branch.
            cupDeepLink.thirdPlace > 0L && now in cupDeepLink.thirdPlace..cupDeepLink.final ->
                getLocalizedString("round_item_3rd_place_playoff", resources, packageName)

            // Any time after the final keeps showing the final label; times matching no range,
            // such as before groupPhase, give an empty string.
            now > cupDeepLink.final ->
                getLocalizedString("round_item_final", resources, packageName)

            else -> ""
        }
    }

    /**
     * Defaults to true; only buildSettingsPayload reads it, as push_news.
     */
    private fun isNewsNotificationEnabled(prefs: SharedPreferences): Boolean {
        return prefs.getBoolean(
            "PREF_ITEM_NOTIFICATION_NEWS_ENABLED", true
        )
    }

    fun isPopupNotificationEnabled(prefs: SharedPreferences): Boolean {
        return prefs.getBoolean(
            "PREF_ITEM_POPUP_NOTIFICATION", true
        )
    }

    fun isVibrationEnabled(prefs: SharedPreferences): Boolean {
        return prefs.getBoolean(
            "PREF_ITEM_VIBRATION_ENABLED", true
        )
    }

    fun isNotificationSoundSelected(prefs: SharedPreferences): Boolean {
        return prefs.getBoolean(
            "PREF_ITEM_NOTIFICATION_SOUND_SELECTED", false
        )
    }

    fun setNotificationSoundSelected(
        prefs: SharedPreferences,
        isPersonalised: Boolean
    ) {
        prefs.edit().putBoolean(
            "PREF_ITEM_NOTIFICATION_SOUND_SELECTED",
            isPersonalised
        ).apply()
    }

    /**
     * Negation of isEngagedUser.
     */
    fun isNotEngagedUser(sharedPrefs: SharedPreferences): Boolean {
        return !isEngagedUser(sharedPrefs)
    }

    fun isEngagedUser(sharedPrefs: SharedPreferences): Boolean {
        // Needs at least 3 days since first start and more than 3 app starts: 3 days with 4 starts
        // is engaged, 3 days with 3 starts is not. With no stored start date the day test always
        // passes, because getTotalDaysSinceFirstStart counts from the epoch.
        return getTotalDaysSinceFirstStart(sharedPrefs) >= 3 && getUseCount(sharedPrefs) > 3
    }

    fun getUseCount(prefs: SharedPreferences): Int {
        return if (prefs.contains("useCount")) {
            prefs.getInt("useCount", 0)
        } else {
            0
        }
    }

    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun getDeviceModel(): String {
        return Build.MANUFACTURER + " " + Build.MODEL
    }

    /**
     * Tries the Bluetooth name from secure settings first, then the global device name; lookup
     * errors are recorded in Crashlytics and treated as empty.
     */
    fun Context.getDeviceName(): String {
        var name: String = try {
            Settings.Secure.getString(contentResolver, "bluetooth_name") ?: ""
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }

        if (name.isEmpty()) {
            name = try {
                Settings.Global.getString(contentResolver, "device_name") ?: ""
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                ""
            }
        }

        // A blank result from both sources becomes ta_undefined, so callers always receive a
        // non-blank name.
        return if (name.isBlank()) "ta_undefined" else name
    }

    /**
     * @param competitionName Name of the cup to deselect.
     */
    fun saveDeselectedCup(
        sharedPreferences: SharedPreferences?,
        competitionName: String,
        profileName: String
    ) {
        // Does nothing when preferences are null; only one deselected cup is kept per profile,
        // each save replacing the previous name.
        sharedPreferences
            ?.edit()
            ?.putString(
                "PREF_ITEM_CUP_DESELECTED".prefixWithProfile(
                    profileName
                ), competitionName
            )
            ?.apply()
    }

    fun clearDeselectedCup(
        sharedPreferences: SharedPreferences?,
        profileName: String
    ) {
        // Clears by writing an empty string rather than removing the key, so contains still
        // reports the key as present.
        sharedPreferences
            ?.edit()
            ?.putString(
                "PREF_ITEM_CUP_DESELECTED".prefixWithProfile(
                    profileName
                ), ""
            )
            ?.apply()
    }

    /**
     * Converts pixels to dp.
     */
    fun pxToDp(px: Float, resources: Resources): Float {
        // Divides by the display density, for example 300 px at density 2.0 gives 150 dp.
        return px / resources.displayMetrics.density
    }

    fun getOnboardingId(prefs: SharedPreferences, profileName: String): String {
        return prefs.getString(
            "onboarding_id".prefixWithProfile(profileName),
            ""
        ).orEmpty()
    }

    fun getFavoriteTeamId(prefs: SharedPreferences, profileName: String): Int {
        return prefs.getInt(
            "favorite_team_id".prefixWithProfile(profileName),
            0
        )
    }

    fun getFavoriteTeamUuid(prefs: SharedPreferences, profileName: String): String {
        return prefs.getString(
            "PREFS_KEY_FAV_TEAM_UUID".prefixWithProfile(profileName),
            ""
        ).stringOrEmpty()
    }

    /**
     * The stored value is a Long of epoch seconds; toInt keeps only its low 32 bits.
     */
    fun getFirstAppStartDate(prefs: SharedPreferences): Int {
        return if (prefs.contains("userHasAppSince")) {
            prefs.getLong("userHasAppSince", 0L).toInt()
        } else {
            0
        }
    }

    fun getOnboardingBounceScreenName(prefs: SharedPreferences, profileName: String): String {
        return prefs.getString(
            "onboarding_bounce_screen_name".prefixWithProfile(profileName),
            ""
        ).orEmpty()
    }

    fun saveOnboardingBounceScreenName(
        prefs: SharedPreferences,
        onboardingIdBounceScreenName: String,
        profileName: String
    ) {
        prefs.edit().putString(
            "onboarding_bounce_screen_name".prefixWithProfile(profileName), onboardingIdBounceScreenName
        ).apply()
    }

    fun getOnboardingPagesTotal(prefs: SharedPreferences, profileName: String): Int {
        return prefs.getInt(
            "onboarding_pages_total".prefixWithProfile(profileName),
            0
        )
    }

    fun saveOnboardingPagesTotal(prefs: SharedPreferences, onboardingPagesTotal: Int, profileName: String) {
        prefs.edit().putInt(
            "onboarding_pages_total".prefixWithProfile(profileName),
            onboardingPagesTotal
        ).apply()
    }

    fun getOnboardingPagesCompleted(prefs: SharedPreferences, profileName: String): Int {
        return prefs.getInt(
            "onboarding_pages_completed".prefixWithProfile(profileName),
            0
        )
    }

    fun saveOnboardingPagesCompleted(
        prefs: SharedPreferences,
        onboardingPagesCompleted: Int,
        profileName: String
    ) {
        prefs.edit().putInt(
            "onboarding_pages_completed".prefixWithProfile(profileName),
            onboardingPagesCompleted
        ).apply()
    }

    fun getOnboardingStartedAt(prefs: SharedPreferences, profileName: String): Int {
        return prefs.getInt(
            "onboarding_started_at".prefixWithProfile(profileName),
            0
        )
    }

    fun saveOnboardingStartedAt(
        prefs: SharedPreferences,
        onboardingStartedAt: Int,
        profileName: String
    ) {
        prefs.edit().putInt(
            "onboarding_started_at".prefixWithProfile(profileName),
            onboardingStartedAt
        ).apply()
    }

    fun getOnboardingCompletedAt(prefs: SharedPreferences, profileName: String): Int {
        return prefs.getInt(
            "onboarding_completed_at".prefixWithProfile(profileName),
            0
        )
    }

    fun saveOnboardingCompletedAt(
        prefs: SharedPreferences,
        onboardingCompletedAt: Int,
        profileName: String
    ) {
        prefs.edit().putInt(
            "onboarding_completed_at".prefixWithProfile(profileName),
            onboardingCompletedAt
        ).apply()
    }

    /**
     * Time until which notifications are paused; defaults to 0 for the general profile
     * and to [Long.MAX_VALUE] for any other profile.
     */
    fun getPauseNotificationsUntil(prefs: SharedPreferences, profileName: String): Long {
        // An empty profile name selects the 0 default, any other name the Long.MAX_VALUE default.
        return prefs.getLong(
            "PREF_ITEM_NOTIFICATION_MUTE_DURATION".prefixWithProfile(
                profileName
            ), if (profileName == "") 0L else Long.MAX_VALUE
        )
    }

    fun saveOnboardingId(prefs: SharedPreferences, onboardingId: String, profileName: String) {
        prefs.edit().putString(
            "onboarding_id".prefixWithProfile(profileName),
            onboardingId
        ).apply()
    }

    /**
     * The same moment without its seconds and milliseconds.
     */
    fun truncate(dateTime: DateTime): DateTime = dateTime.withSecondOfMinute(0).withMillisOfSecond(0)

    /**
     * Integer division truncates the milliseconds, so 1,500 ms becomes 1 second.
     */
    fun DateTime.getEpochSeconds(): Long =
        toInstant().millis / 1000

    /**
     * Assembles the JSON object that reports the app's notification, premium, onboarding, theme
     * and consent state; each value is read fresh from preferences or a collaborator at call time.
     * Optional keys are omitted when their value is blank or absent, so the receiver must treat a
     * missing key as unset.
     */
    fun buildSettingsPayload(
        prefs: SharedPreferences,
        premiumManager: PremiumManager,
        fentenoManager: FentenoManager,
        themeRepository: ThemeRepository,
        permissionManager: PermissionManager,
        accessibilityService: AccessibilityService,
        consentManager: SourcePointConsentManager,
        adjustService: AdjustService,
        settingsJSON: JsonObject,
        locale: Locale,
        context: Context,
        externalDeviceId: String,
        profileName: String,
        notificationsCache: List<*>?,
    ): JsonObject {
        // Reads the flow's current value once; later permission changes do not affect this
        // payload.
        val isNotificationEnabled: Boolean = permissionManager.notificationsEnabledFlow.value


        val payload = JsonObject()

        // Evaluated first, so a user ID is created and stored before user_id is added further
        // down.
        payload.addProperty("token", getNotificationDeviceToken(prefs))
        payload.add("push_type_settings", getPushTypeSettings(prefs, profileName))
        payload.add("settings", settingsJSON)
        payload.addProperty("all_teams_active", isDebugActivateAllTeams(prefs, profileName))
        payload.addProperty("all_competitions_favoured", isDebugFavouriteAllTeams(prefs, profileName))
        payload.addProperty("type", 1)
        payload.addProperty("lng", getLanguageCode(locale))

        payload.addProperty("notification_enabled", isNotificationEnabled)

        payload.addProperty("push_news", isNewsNotificationEnabled(prefs))

        // The device name is sent only for devices flagged by isTADevice.
        if (context.isTADevice()) {
            payload.addProperty("device_name", context.getDeviceName())
        }

        payload.addProperty("app_version", getVersionName())

        payload.addProperty("os", getOsVersion())

        payload.addProperty("device", getDeviceModel())

        payload.addProperty("is_tablet", isTablet(prefs))

        payload.addProperty("has_watch", false)

        payload.addProperty("app_starts", getUseCount(prefs))
        // hide_ads_until and premium_until below both come from getAdFreeUntil, so they always
        // carry the same value.
        payload.addProperty("hide_ads_until", getAdFreeUntil(premiumManager))

        // Maps the stored sound choice to its label; 2 and any unknown value send the selected
        // sound file name, which may be null.
        payload.addProperty("sound", when (getSoundPreference(prefs)) {
            0 -> {"default"}
            1 -> {"system"}
            2 -> {getSelectedSoundFile(prefs)}
            3 -> {"mute"}
            else -> { getSelectedSoundFile(prefs)}
        })

        payload.addProperty("country", getCountryCode(locale))
        payload.addProperty("user_id", getOrCreateUserId(prefs))

        if (externalDeviceId.isNotBlank()) {
            payload.addProperty("external_device_id", externalDeviceId)
        }

        payload.addProperty("classic_layout", false)

        payload.addProperty("premium_until", getAdFreeUntil(premiumManager))
        payload.addProperty("did_migrate_to_fenteno", fentenoManager.isAlreadyRestored())
        payload.addProperty("fenteno_device_id", fentenoManager.getFentenoUserId())
        // A team ID is sent only when a subscription is active and the theme both shows and has a
        // team; every other case sends 0.
        payload.addProperty("premium_team_id", if (premiumManager.isSubscriptionActive() && themeRepository.isShowTeam && themeRepository.hasTeam) themeRepository.teamId else 0)

        val purchaseToken = premiumManager.getPremiumPurchaseToken()
        if (purchaseToken.isNotBlank()) {
            payload.addProperty("purchase_token", purchaseToken)
        }

        val premiumProductId = premiumManager.getPremiumProductId()
        if (premiumProductId.isNotBlank()) {
            payload.addProperty("premium_product_id", premiumProductId)
        }

        val pureProductId = premiumManager.getPureProductId()
        if (pureProductId.isNotBlank()) {
            payload.addProperty("pure_product_id", pureProductId)
        }

        val purePurchaseToken = premiumManager.getPurePurchaseToken()
        if (purePurchaseToken.isNotBlank()) {
            payload.addProperty("pure_purchase_token", purePurchaseToken)
        }

        // pure_until is added only when the stored expiry is non-zero, and its value then comes
        // from getPureUntil, which replaces it with now plus one year for a permanent entitlement.
        // A permanent entitlement with a stored expiry of 0 sends no pure_until.
        val pureUntil = premiumManager.getPureUntil()
        if (pureUntil != 0L) {
            payload.addProperty("pure_until", getPureUntil(premiumManager))
        }

        payload.addProperty("package_name", "com.example.app")

        payload.addProperty(
            "first_app_start_date",
            getFirstAppStartDate(prefs)
        )

        payload.addProperty(
            "onboarding_id",
            getOnboardingId(prefs, profileName)
        )

        payload.addProperty(
            "favorite_team_id",
            getFavoriteTeamId(prefs, profileName)
        )

        payload.addProperty(
            "favorite_team_uuid",
            getFavoriteTeamUuid(prefs, profileName)
        )

        payload.addProperty(
            "onboarding_bounce_screen_name",
            getOnboardingBounceScreenName(
                prefs, profileName
            )
        )

        payload.addProperty(
            "onboarding_pages_total",
            getOnboardingPagesTotal(prefs, profileName)
        )

        payload.addProperty(
            "onboarding_pages_completed",
            getOnboardingPagesCompleted(prefs, profileName)
        )

        payload.addProperty(
            "onboarding_started_at",
            getOnboardingStartedAt(prefs, profileName)
        )

        payload.addProperty(
            "onboarding_completed_at",
            getOnboardingCompletedAt(prefs, profileName)
        )

        payload.addProperty(
            "app_ui_mode",
            prefs.getDarkModeValue()
        )

        payload.addProperty(
            "pause_notifications_until",
            getPauseNotificationsUntil(prefs, profileName)
        )

        payload.addProperty(
            "primary_theming_color",
            getPrimaryThemeColor(prefs)
        )

        payload.addProperty(
            "secondary_theming_color",
            getSecondaryThemeColor(prefs)
        )



        // Display zoom, text size, bold text and system UI mode are sent only when the consent
        // manager reports purpose consent 1.
        if (consentManager.hasPurposeConsent(1)) {
            payload.addProperty(
                "display_zoom",
                getDisplayScalePercent(context)
            )
            payload.addProperty(
                "dynamic_text_size",
                getFontScalePercent(context)
            )

            payload.addProperty(
                "has_bold_text",
                isBoldTextEnabled(context)
            )
            payload.addProperty(
                "system_ui_mode",
                accessibilityService.themeMode
            )
        }

        payload.addProperty(
            "iabtcf_tc_string",
            consentManager.tcString
        )
        payload.addProperty(
            "iabtcf_vendor_consents",
            consentManager.vendorConsents
        )
        payload.addProperty(
            "consent_changed_at",
            consentManager.consentChangedAt
        )
        payload.addProperty(
            "consent_updated_at",
            consentManager.consentUpdatedAt
        )
        payload.addProperty(
            "is_adjust_in_online_mode",
            !adjustService.offlineMode.value
        )

        // Each consent string is expanded into an array of single digits; a non-digit character
        // throws and aborts the whole payload.
        payload.add(
            "iabtcf_publisher_consent",
            consentManager.publisherConsent.toJsonDigitArray()
        )

        payload.add(
            "iabtcf_purpose_consent",
            consentManager.purposeConsents.toJsonDigitArray()
        )
        payload.add(
            "iabtcf_publisher_legitimate_interests",
            consentManager.publisherLegitimateInterests.toJsonDigitArray()
        )

        // A null or empty cache adds no last_pushes_android key; otherwise Gson serializes the
        // list reflectively into a JSON tree.
        notificationsCache?.let {
            if (notificationsCache.isNotEmpty()) {
                payload.add("last_pushes_android", Gson().toJsonTree(notificationsCache))
            }
        }

        // Milliseconds, while the permanent-entitlement expiries above are in seconds.
        payload.addProperty("sent_at", System.currentTimeMillis())


        // Copies every member into a new object in the payload's key order, which Gson's
        // JsonObject keeps as insertion order. The element instances are shared, not cloned.
        return JsonObject().apply {
            val propertyNames = payload.keySet().toList()
            propertyNames.forEach {
                add(it, payload.get(it))
            }
        }
    }

    /**
     * Defaults to false when the isTablet flag was never stored.
     */
    private fun isTablet(prefs: SharedPreferences): Boolean = prefs.getBoolean("isTablet", false)

    /**
     * Same instant expressed in the current default time zone.
     */
    fun DateTime.toLocalZone(): DateTime =
        withZone(DateTime.now().zone)

    /**
     * digitToInt throws IllegalArgumentException for any non-decimal character; "101" gives [1, 0,
     * 1] and an empty string gives an empty array.
     */
    private fun String.toJsonDigitArray(): JsonArray {
        val array = JsonArray()
        for (i in 0 until length) {
            array.add(this[i].digitToInt())
        }
        return array
    }


    fun openIabTcfDecoder(context: Context, consentTcf: String) {
        // The TC string is appended without URL encoding.
        val url = "https://iabtcf.com/#/decode?tcstring=$consentTcf"
        // Any failure to start a viewer is printed and swallowed.
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }.onFailure { ex ->
            ex.printStackTrace()
        }
    }

    fun openWhatsApp(
        context: Context,
        link: String,
        analytics: CyreZaAnalytics,
    ) {
        val uri: Uri = Uri.parse(link)

        val launchIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.whatsapp")
        }

        // If the specific app is not installed, the same link is opened with a generic view
        // intent; an error from that fallback propagates, and the analytics event is logged in
        // either case.
        try {
            context.startActivity(launchIntent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } finally {
            analytics.logEvent("open_whats_app")
        }
    }

    fun openInstagram(
        context: Context,
        link: String,
        analytics: CyreZaAnalytics,
    ) {
        val uri: Uri = Uri.parse(link)

        val launchIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.instagram.android")
        }

        // Same fallback and logging pattern as openWhatsApp, for the Instagram app package.
        try {
            context.startActivity(launchIntent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } finally {
            analytics.logEvent("open_instagram")
        }
    }

    fun openTwitter(
        context: Context,
        link: String,
        analytics: CyreZaAnalytics,
    ) {
        val uri: Uri = Uri.parse(link)

        val launchIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.twitter.android")
        }

        // Same fallback and logging pattern as openWhatsApp, for the Twitter app package.
        try {
            context.startActivity(launchIntent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } finally {
            analytics.logEvent("open_twitter")
        }
    }

    fun decodeGzipBase64(string: String): String {
        // Throws IllegalArgumentException on invalid Base64; data that is not gzip fails when the
        // stream is created or read.
        val decodedBytes = Base64.decode(string, Base64.DEFAULT)
        val gzipInputStream = GZIPInputStream(ByteArrayInputStream(decodedBytes))
        // Reads the whole decompressed content as UTF-8 text; use closes the reader and the
        // underlying streams, even on failure.
        return gzipInputStream.bufferedReader().use { it.readText() }
    }

    fun openFacebookPage(
        context: Context,
        pageId: String,
        link: String,
        analytics: CyreZaAnalytics,
    ) {
        // Opens the page in the app through its fb URI scheme; without a handler, the web link is
        // opened instead, and the event is logged either way.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/$pageId")))
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } finally {
            analytics.logEvent("open_facebook")
        }
    }

    fun openPlayStore(
        context: Context,
        packageName: String,
        analytics: CyreZaAnalytics?,
    ) {
        val uri: Uri = Uri.parse("market://details?id=$packageName")

        // NO_HISTORY keeps the store activity out of the back stack, and MULTIPLE_TASK lets it
        // start in a separate task.
        val launchIntent: Intent = Intent(Intent.ACTION_VIEW, uri)
            .addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )

        // Any exception, not only a missing store app, falls back to the web details page;
        // analytics is optional and skipped when null.
        try {
            context.startActivity(launchIntent)
        } catch (ex: Exception) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
                )
            )
        } finally {
            analytics?.logEvent("open_store")
        }
    }

    fun openFaq(context: Context,
                remoteConfigService: RemoteConfigService,
                analytics: CyreZaAnalytics,)  {
        // The event is logged before launching, so it is recorded even if no activity can open the
        // URL and startActivity throws.
        analytics.logEvent("open_faq")
        // The URL comes from remote config; an empty or malformed value still goes to
        // startActivity, whose exceptions are not caught here.
        val faqUrl: String = remoteConfigService.getString("faq_url")
        val launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse(faqUrl))
        context.startActivity(launchIntent)
    }

}
