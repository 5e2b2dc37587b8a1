/*
 * A Hilt view model for a settings screen that exposes notification mute state, dark mode, app
 * update availability, the favorite team and social links, mostly as LiveData or StateFlow built
 * from SharedPreferences, remote config and injected managers. Notification state combines the
 * permission stream with a mute timestamp in epoch seconds. Muting and enabling both write that
 * timestamp under a profile-prefixed key, log an analytics event and then launch a settings sync.
 * Update checks go through the Play app update manager and publish the result into
 * updateAvailableFlow. The top-level formatDuration turns a mute timestamp into the label shown
 * for the mute state.
 */
package com.belderex.homefeature.viewmodels

import android.app.Application
import android.content.SharedPreferences
import android.os.Build

import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.belderex.core.AccessibilityService
import com.belderex.core.NotificationService
import com.belderex.core.PermissionManager
import com.belderex.core.RemoteConfigService
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaAndroidViewModel
import com.belderex.core.base.util.sharedPreferencesIntLiveData
import com.belderex.core.base.util.zipWith
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.manager.UIManager
import com.belderex.core.premium.PremiumManager
import com.belderex.core.premium.FentenoManager
import com.belderex.core.repositories.ConfigRepository
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.environmentBooleanLiveData
import com.belderex.core.repositories.environmentLongLiveData
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import com.cyreza.core.team.domain.usecase.GetFavoriteTeamUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import android.content.Context
import com.belderex.core.R
import com.belderex.core.base.util.toGermanDatePattern
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

@HiltViewModel
class SettingsViewModel @Inject constructor(
    application: Application,
    accessibilityService: AccessibilityService,
    private val sharedPreferences: SharedPreferences,
    val analytics: CyreZaAnalytics,
    val remoteConfigService: RemoteConfigService,
    private val notificationService: NotificationService,
    private val environmentProfilesRepository: EnvironmentProfilesRepository,
    val permissionManager: PermissionManager,
    private val appUpdateManager: AppUpdateManager,
    val fentenoManager: FentenoManager,
    private val configRepository: ConfigRepository,
    val remoteConfigHelper: RemoteConfigHelper,
    val premiumManager: PremiumManager,
    val uiManager: UIManager,
    private val getFavoriteTeamUseCase: GetFavoriteTeamUseCase,
) : CyreZaAndroidViewModel(application) {

    /**
     * Collection starts eagerly when the view model is created, and the value stays null until the
     * use case first emits.
     */
    val favoriteTeamFlow = getFavoriteTeamUseCase()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Id of the push group containing the cup app competition, or -1 if none matches
    private val pushGroupIdFlow: StateFlow<Int> =
        configRepository.coreDataState
            .map { coreData ->
                coreData?.pushGroupInfos
                    ?.firstOrNull { pushGroupInfo ->
                        pushGroupInfo.pushGroupCompetitions.any {
                            // The first push group that lists the competition wins, and both sides
                            // are compared as Ints after toInt.
                            it.toInt() == remoteConfigHelper.cupAppCompetitionId.toInt()
                        }
                    }
                    ?.id
                    ?: -1
            }
            .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, -1)

    val activateAllTeamsLiveData = sharedPreferences.environmentBooleanLiveData(
        prefKey = "DEBUG_KEY_ACTIVATE_ALL_TEAMS",
        defaultValue = false
    )

    /**
     * An empty profile prefix maps to 0, which counts as already expired; any other prefix maps
     * to Long.MAX_VALUE, which never expires.
     */
    private fun parseMuteDuration(profilePrefix: String) =
        if (profilePrefix == "") 0L else Long.MAX_VALUE

    /**
     * Compares epoch seconds with the current time in seconds. A value of 0 is always expired and
     * Long.MAX_VALUE never is, and a timestamp equal to now still counts as muted because the
     * comparison is strict.
     */
    private fun isMuteExpired(mutedUntilSeconds: Long) =
        mutedUntilSeconds < System.currentTimeMillis() / 1000L

    private fun isBothEnabled(pair: Pair<Boolean, Boolean>) = pair.first && pair.second

    /**
     * When the preference is unset, the default comes from parseMuteDuration applied to the
     * profile prefix.
     */
    private val muteDurationLiveData = sharedPreferences.environmentLongLiveData(
        "PREF_ITEM_NOTIFICATION_MUTE_DURATION",
        environmentDependableDefaultValue = ::parseMuteDuration
    )

    /**
     * True only when the permission is granted and the mute has expired; for example, permission
     * true with a mute until tomorrow gives false.
     */
    val notificationsEnabledLiveData =
        permissionManager.notificationsEnabled.zipWith(muteDurationLiveData
            .map(::isMuteExpired))
            .map(::isBothEnabled)

    /**
     * timeStamp is in epoch seconds, the unit isMuteExpired expects, and the analytics event is
     * logged only when analyticsDuration is non-null.
     */
    fun muteNotifications(timeStamp: Long, analyticsDuration: String?) {
        // apply writes asynchronously, so the LiveData readers see the new value slightly after
        // this call returns.
        with(sharedPreferences.edit()) {
            putLong(
                environmentProfilesRepository.prefixKey("PREF_ITEM_NOTIFICATION_MUTE_DURATION"),
                timeStamp
            )
            apply()
        }
        if (analyticsDuration != null) {
            analytics.logSettingsEvent(
                eventType = "disabled",
                settingsType = "notifications",
                item = analyticsDuration
            )
        }
        environmentProfilesRepository.getProfileName()
        // The sync runs in viewModelScope, so it is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            notificationService.syncSettings(
                analyticsReason = "changed_settings",
                appOrigin = "notification_changed",
                analyticsSettingType = "notifications",
                profileName = environmentProfilesRepository.getProfileName()
            )
        }
    }

    private fun formatMuteStatus(
        application: Application,
        pair: Pair<Boolean, Long>
    ): String {
        // The zipped pair holds the permission state first and the mute seconds second.
        val (permissionState, mutedUntilSeconds) = pair
        return formatDuration(application.applicationContext, permissionState, mutedUntilSeconds)
    }

    /**
     * Shows the G0 string when permission is off, an empty label for an indefinite, unset or past
     * mute, and otherwise the formatted end time.
     */
    val muteDurationLabelLiveData = permissionManager.notificationsEnabled
        .zipWith(muteDurationLiveData)
        .map { formatMuteStatus(application, it) }

    /**
     * The same default feeds both darkModeLiveData and darkMode, so they agree while the
     * preference is unset.
     */
    private val defaultDarkMode =
        // Default dark mode setting differs between Android 9 (Pie) and below and newer versions.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) 1 else -1

    val darkModeLiveData = sharedPreferencesIntLiveData(
        sharedPreferences = sharedPreferences,
        key = "PREF_ITEM_DARK_MODE",
        defaultValue = defaultDarkMode
    )

    /**
     * Read once at construction and not refreshed by setDarkMode; darkModeLiveData follows later
     * changes.
     */
    val darkMode = sharedPreferences.getInt("PREF_ITEM_DARK_MODE", defaultDarkMode)

    val touchExplorationFlow: MutableStateFlow<Boolean> = accessibilityService.touchExplorationFlow

    /**
     * Writes the unprefixed key that both dark mode readers use.
     */
    fun setDarkMode(darkMode: Int) {
        with(sharedPreferences.edit()) {
            putInt("PREF_ITEM_DARK_MODE", darkMode)
            apply()
        }
    }

    /**
     * Read once at construction, with true used when remote config has no value.
     */
    val showUpdateOption: Boolean =
        remoteConfigService.getBoolean(
        "show_update_option_in_settings",
        true
    )

    val updateAvailableFlow = MutableStateFlow(false)

    /**
     * Only a success listener is attached, so on failure nothing is emitted and the flow keeps its
     * last value.
     */
    fun checkForUpdate() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo: AppUpdateInfo -> // hier wird handleUpdateInfo(appUpdateInfo) aufgerufen
                handleUpdateInfo(appUpdateInfo)
            }
    }

    private fun handleUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        viewModelScope.launch {
            val availabilityStatus = appUpdateInfo.updateAvailability()
            // An update counts only when Play reports one available and its version code is
            // greater than the fixed installed code; an equal code gives false.
            if (availabilityStatus == UpdateAvailability.UPDATE_AVAILABLE) {
                updateAvailableFlow.emit(
                    // Version code of the installed app
                    202506262 < appUpdateInfo.availableVersionCode()
                )
            } else {
                updateAvailableFlow.emit(false)
            }
        }

    }

    /**
     * System settings open only when permission is missing, but the mute is cleared in every case.
     */
    fun enableNotifications() {
        if (!permissionManager.notificationsEnabledFlow.value) {
            permissionManager.openNotificationSettings()
        }

        // Writing 0 makes isMuteExpired report the mute as over, which re-enables notifications
        // once permission is granted.
        with(sharedPreferences.edit()) {
            putLong(
                environmentProfilesRepository.prefixKey("PREF_ITEM_NOTIFICATION_MUTE_DURATION"),
                0L
            )
            apply()
        }
        analytics.logSettingsEvent(eventType = "enabled", settingsType = "notifications", item = "0")
        viewModelScope.launch {
            notificationService.syncSettings(
                analyticsReason = "changed_settings",
                appOrigin = "notification_changed",
                analyticsSettingType = "notifications",
                profileName = environmentProfilesRepository.getProfileName()
            )
        }
    }


    /**
     * The order sets firstSocialUrl's priority: WhatsApp, Instagram, Twitter, Facebook, then the
     * Facebook profile.
     */
    private fun getSocialUrls() = listOf(
        whatsAppUrl, instagramUrl, twitterUrl, facebookUrl, facebookProfileUrl
    )

    /**
     * Each getter queries remote config again on every access.
     */
    val whatsAppUrl
        get() = remoteConfigService.getString("social_whats_app_url")
    val facebookProfileUrl
        get() = remoteConfigService.getString("social_facebook_profile")
    val facebookUrl
        get() = remoteConfigService.getString("social_facebook_url")
    val instagramUrl
        get() = remoteConfigService.getString("social_instagram_url")
    val twitterUrl
        get() = remoteConfigService.getString("social_twitter_url")

    /**
     * first throws NoSuchElementException when all URLs are blank, so check hasSocialUrls before
     * reading this.
     */
    val firstSocialUrl
        get() = getSocialUrls().first {
            it.isNotBlank()
        }

    val hasSocialUrls
        get() = getSocialUrls().any {
            it.isNotBlank()
        }

}

/**
 * Formats the time [seconds] for display; empty if it is unset or already passed.
 */
fun formatDuration(context: Context, isScheduled: Boolean, seconds: Long, debug: Boolean = false): String {
    // When not scheduled, the G0 string is returned whatever the seconds value.
    if (!isScheduled) return context.getString(R.string.G0)
    // Long.MAX_VALUE (indefinite), 0 (enabled) and past timestamps all produce an empty label.
    return if (seconds == Long.MAX_VALUE || seconds == 0L || seconds <= System.currentTimeMillis() / 1000) ""
        else {
            // Seconds are converted to milliseconds for DateTime.
            val dateTime = DateTime(seconds*1000)
            when {
                // A timestamp on today's date shows only the short time inside the M1 template.
                dateTime.dayOfYear == DateTime.now().dayOfYear && dateTime.year == DateTime.now().year ->
                                 String.format(
                        context.getString(R.string.M1),
                        DateTimeFormat.shortTime().print(dateTime))
                // Tomorrow is found by day of year alone; for example, on day 365 a target on day
                // 1 gives 0, which does not match, so it falls to the long-date branch.
                dateTime.dayOfYear - 1 == LocalDateTime.now().dayOfYear -> {
                    // Exactly midnight tomorrow shows just the lowercased D2 word with no time.
                    if (dateTime.hourOfDay == 0 && dateTime.minuteOfHour == 0)
                        String.format(
                            context.getString(R.string.M1),
                            context.getString(R.string.D2).lowercase()
                        )
                    else {
                        DateTimeFormat.shortTime()
                        String.format(
                            context.getString(R.string.M1),
                            context.getString(R.string.D2).lowercase() + " " +
                                    DateTimeFormat.shortTime().print(dateTime))
                    }
                }
                else -> {
                    // "L-": long date style without time
                    var pattern = DateTimeFormat.patternForStyle("L-", Locale.getDefault())
                    // Unless debug is set, the locale's long-date pattern goes through
                    // toGermanDatePattern before formatting.
                    if (!debug) {
                        pattern = pattern.toGermanDatePattern()
                    }
                    String.format(
                        context.getString(R.string.M1),
                        DateTimeFormat.forPattern(pattern).print(dateTime)
                    )
                }
            }
        }
}
