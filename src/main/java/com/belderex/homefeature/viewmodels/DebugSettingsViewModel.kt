/*
 * Backs a debug settings screen by exposing SharedPreferences-backed LiveData and flows for its
 * switches. Each setter writes the same key that the matching LiveData observes, so the screen
 * learns of the change through observation, not through a return value. Many setters also sync
 * notification settings to the server in viewModelScope, or pass the value to the debug menu
 * repository, the premium manager or WebView. Environment profiles come from an Rx Single, and the
 * resulting list always ends with a built-in production profile. Each profile's stored mute
 * timestamp decides whether that profile counts as enabled. Consent details are held as a snapshot
 * in a StateFlow, which fetchConsentData keeps rebuilding; muteNotifications acts on the profile
 * given to setSelectedProfile, so that call must come first.
 */
package com.belderex.homefeature.viewmodels

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.SharedPreferences
import android.webkit.WebView
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belderex.core.AdjustService
import com.belderex.core.ExternalDeviceIdManager
import com.belderex.core.GlobalAdsRepository
import com.belderex.core.NotificationService
import com.belderex.core.PermissionManager
import com.belderex.core.RemoteConfigService
import com.belderex.core.UserHomeSettingsRepository
import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.base.util.Utils
import com.belderex.core.base.util.booleanLiveData
import com.belderex.core.base.util.intLiveData
import com.belderex.core.base.util.longLiveData
import com.belderex.core.base.util.sharedPreferencesFlow
import com.belderex.core.base.util.stringLiveData
import com.belderex.core.base.util.zipWith
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.manager.UIManager
import com.belderex.core.models.coredata.Endpoint
import com.belderex.core.models.coredata.EnvironmentProfile
import com.belderex.core.premium.PremiumManager
import com.belderex.core.repositories.ConfigRepository
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.UserPushSettingsRepository
import com.belderex.core.repositories.environmentBooleanLiveData
import com.belderex.core.repositories.prefixWithProfile
import com.belderex.domain.MatchWidgetManger
import com.belderex.domain.NewsWidgetManger
import com.belderex.homefeature.settings.model.DebugConsentData
import com.belderex.homefeature.utils.SettingsUtils
import com.cyreza.ads.domain.usecase.ClearAdConfigurationCacheUseCase
import com.cyreza.ads.domain.usecase.ReloadMelsaLixConfigUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

/**
 * Two SharedPreferences instances are injected. Every key written here goes to sharedPreferences,
 * while googleSharedPreferences is only read, for two consent strings in buildConsentData.
 */
@HiltViewModel
class DebugSettingsViewModel @Inject constructor(
    private val context: Application,
    private val environmentRepository: EnvironmentProfilesRepository,
    private val sharedPreferences: SharedPreferences,
    private val configRepository: ConfigRepository,
    private val remoteService: CyreZaRemoteService,
    private val notificationService: NotificationService,
    private val clipboardManager: ClipboardManager,
    private val userPushSettingsRepository: UserPushSettingsRepository,
    private val settingsUtils: SettingsUtils,
    private val externalDeviceIdManager: ExternalDeviceIdManager,
    private val permissionManager: PermissionManager,
    private val analytics: CyreZaAnalytics,
    private val globalAdsRepository: GlobalAdsRepository,
    private val premiumManager: PremiumManager,
    private val remoteConfigHelper: RemoteConfigHelper,
    val remoteConfigService: RemoteConfigService,
    val sourcePointConsentManager: SourcePointConsentManager,
    private val googleSharedPreferences: SharedPreferences,
    private val userHomeSettingsRepository: UserHomeSettingsRepository,
    private val adjustService: AdjustService,
    private val uiManager: UIManager,
    val debugMenuRepository: DebugMenuRepository,
    private val clearAdConfigurationCache: ClearAdConfigurationCacheUseCase,
    private val reloadMelsalixConfig: ReloadMelsaLixConfigUseCase,
    private val matchWidgetManger: MatchWidgetManger,
    private val newsWidgetManger: NewsWidgetManger
) : ViewModel() {

    // Seeded with a snapshot taken during construction, so collectors see current values even
    // before fetchConsentData runs. Later snapshots replace it wholesale rather than patching
    // fields.
    private val debugConsentState = MutableStateFlow(buildConsentData())
    val consentState: StateFlow<DebugConsentData> = debugConsentState.asStateFlow()

    private val mutableEnvironmentProfiles = MutableLiveData<List<EnvironmentProfile>>()
    val environmentProfiles: LiveData<List<EnvironmentProfile>>
        get() = mutableEnvironmentProfiles
    // Set true by loadProfiles and set back to false in onProfilesLoaded, whether the fetch
    // succeeded or failed.
    val isLoading = MutableLiveData(false)

    // Holds the current profile fetch so that a repeated loadProfiles or onCleared can dispose it.
    private var loadDisposable: Disposable? = null
    // Target of muteNotifications. It stays null until setSelectedProfile is called, and while
    // null, muting does nothing.
    private var selectedProfile: EnvironmentProfile? = null

    // A missing or blank stored name is shown as PRODUCTION, the same value the underlying
    // LiveData uses as its default.
    val profileNameLiveData = sharedPreferences.stringLiveData("PREFS_ITEM_DEBUG_ENV_PROFILE_NAME", "PRODUCTION")
        .map { it.defaultProfileName() }

    val favouriteAllTeamsFlow = sharedPreferences.sharedPreferencesFlow(environmentRepository.prefixKey("DEBUG_KEY_FAVOURITE_ALL_TEAMS"))
    // The default of -1 is also the id that onProfilesLoaded gives the built-in production
    // profile.
    val profileIdLiveData = sharedPreferences.intLiveData("PREFS_ITEM_DEBUG_ENV_PROFILE_ID", -1)

    // Each emitted last-update value is rendered with Joda's medium date-time style.
    val formattedDateFlow = configRepository.lastUpdateFlow.map { DateTimeFormat.mediumDateTime().print(it) }
    val webViewDebuggableLiveData = sharedPreferences.booleanLiveData("DEBUG_KEY_WEBVIEW_DEBUGGABLE", false)
    val allTeamsActiveLiveData = sharedPreferences.environmentBooleanLiveData("DEBUG_KEY_ACTIVATE_ALL_TEAMS", false)

    // The fallback is the remote config flag, read once when the ViewModel is built. So this
    // reflects the remote setting until a debug override has been stored.
    val topicFilteringLiveData = sharedPreferences.environmentBooleanLiveData(
        "DEBUG_KEY_FORCE_TOPIC_FILTERING",
        remoteConfigHelper.isAppSidePushFilteringEnabled
    )
    val externalIdLiveData = sharedPreferences.booleanLiveData("DEBUG_KEY_FORCE_NO_EXTERNAL_ID", false)
    val adInfoLiveData = sharedPreferences.booleanLiveData("DEBUG_KEY_SHOW_AD_INFO", false)
    // The default is premiumManager.isPremium, evaluated at construction. setForcePremiumEnabled
    // writes through this same key.
    val premiumLiveData = sharedPreferences.booleanLiveData("force_premium_key", premiumManager.isPremium)
    val pureLiveData = sharedPreferences.booleanLiveData("force_pure_key", false)
    val frameRateLiveData = sharedPreferences.booleanLiveData("DEBUG_SHOW_FRAME_RATE", false)
    val firebaseLiveData = sharedPreferences.booleanLiveData("use_experimental_firebase_prefs", false)
    val ratePopupLiveData = sharedPreferences.booleanLiveData("debug_always_show_rate_popup", false)

    // Pairs notification permission with this profile's stored mute timestamp and formats each
    // pair into the label. The text itself comes from formatDuration.
    fun observeMuteLabel(profile: EnvironmentProfile): LiveData<String> {
        val liveData = observeMuteDuration(profile)
        return permissionManager.notificationsEnabled.zipWith(liveData)
            .map { (enabled, duration) ->
                formatDuration(context.applicationContext, enabled, duration, true)
            }
    }

    // True only when notification permission is granted and the profile's mute timestamp lies in
    // the past. Example: a non-production profile with nothing stored defaults to Long.MAX_VALUE,
    // never expires and reads false. Production defaults to 0 and reads true while permission is
    // granted.
    fun observeProfileEnabled(profile: EnvironmentProfile): LiveData<Boolean> {
        val liveData = observeMuteDuration(profile)
        return permissionManager.notificationsEnabled.zipWith(liveData.map { it.isExpired() })
            .map { it.areBothEnabled }
    }

    // Emits again whenever either repository flow emits. Every known booking is tagged with
    // whether the current combined list contains it, and that membership test uses the booking's
    // equals.
    val globalAdBookingsFlow = combine(
        globalAdsRepository.bookingsFlow,
        globalAdsRepository.combinedAdsFlow
    ) { allBookings, currentBookings ->
        allBookings.map { DebugBookingItem(currentBookings.contains(it), it) }
    }

    // Applies the same PRODUCTION fallback as the preference default, and also covers null and
    // whitespace-only names.
    private fun String?.defaultProfileName() =
        if (isNullOrBlank()) "PRODUCTION" else this

    // Mute timestamps are stored in Unix seconds
    private fun Long.isExpired() = this < System.currentTimeMillis() / 1000L

    // Reads the zipped permission/expiry pair and is true only when both parts are true.
    private val Pair<Boolean, Boolean>.areBothEnabled get() = first && second

    // Reads every value fresh on each call. The granular status fields go through toString, so a
    // missing gdpr block gives the text "null" for them, while the other gdpr fields stay null.
    // nonPersonalizedAds falls back to "false", and isAdjustOn is the negation of the current
    // offline-mode value.
    private fun buildConsentData(): DebugConsentData =
        DebugConsentData(
            isActivePremium = premiumManager.isSubscriptionActive(),
            isActivePure = premiumManager.isPureActive(),
            isAcceptAllConsent = sourcePointConsentManager.hasConsentedAll(),
            isRejectAllConsent = sourcePointConsentManager.hasRejectedAll(),
            defaultConsent = sourcePointConsentManager.userConsents.gdpr
                ?.consent?.consentStatus?.granularStatus?.defaultConsent,
            consentedAll = sourcePointConsentManager.userConsents.gdpr
                ?.consent?.consentStatus?.consentedAll,
            consentedToAny = sourcePointConsentManager.userConsents.gdpr
                ?.consent?.consentStatus?.consentedToAny,
            rejectedLI = sourcePointConsentManager.userConsents.gdpr
                ?.consent?.consentStatus?.rejectedLI,
            rejectedAny = sourcePointConsentManager.userConsents.gdpr
                ?.consent?.consentStatus?.rejectedAny,
            applies = sourcePointConsentManager.userConsents.gdpr
                ?.consent?.applies,
            hasConsentData = sourcePointConsentManager.userConsents.gdpr
                ?.consent?.consentStatus?.hasConsentData,
            vendorListAdditions = sourcePointConsentManager.userConsents.gdpr
                ?.consent?.consentStatus?.vendorListAdditions,
            legalBasisChanges = sourcePointConsentManager.userConsents.gdpr
                ?.consent?.consentStatus?.legalBasisChanges,
            purposeConsent = sourcePointConsentManager.userConsents.gdpr
                ?.consent?.consentStatus?.granularStatus?.purposeConsent.toString(),
            vendorConsent = sourcePointConsentManager.userConsents.gdpr
                ?.consent?.consentStatus?.granularStatus?.vendorConsent.toString(),
            purposeLegInt = sourcePointConsentManager.userConsents.gdpr
                ?.consent?.consentStatus?.granularStatus?.purposeLegInt.toString(),
            vendorLegInt = sourcePointConsentManager.userConsents.gdpr
                ?.consent?.consentStatus?.granularStatus?.vendorLegInt.toString(),
            previousOptInAll = sourcePointConsentManager.userConsents.gdpr
                ?.consent?.consentStatus?.granularStatus?.previousOptInAll.toString(),
            tcfString = sourcePointConsentManager.tcString,
            consentUUID = sourcePointConsentManager.userConsents.gdpr
                ?.consent?.uuid,
            vendorConsents = sourcePointConsentManager.vendorConsents,
            vendorLegitimateInterests = sourcePointConsentManager.vendorLegitimateInterests,
            publisherConsent = sourcePointConsentManager.publisherConsent,
            publisherLegitimateInterests = sourcePointConsentManager.publisherLegitimateInterests,
            purposeConsents = sourcePointConsentManager.purposeConsents,
            purposeLegitimateInterests = sourcePointConsentManager.purposeLegitimateInterests,
            nonPersonalizedAds = googleSharedPreferences.getString("non_personalized_ads", "false"),
            consentSettings = googleSharedPreferences.getString("consent_settings", ""),
            isAdjustOn = !adjustService.offlineMode.value
        )

    // Reads the profile's prefixed key as a Long in Unix seconds. An empty profile name is treated
    // like PRODUCTION and defaults to 0, which has already expired, so such a profile starts
    // unmuted.
    private fun observeMuteDuration(profile: EnvironmentProfile): LiveData<Long> {
        val key = environmentRepository.prefixKey("PREF_ITEM_NOTIFICATION_MUTE_DURATION", profile)
        val profileName = profile.profileName
        // Non-production profiles are muted forever unless a mute duration was stored
        val defaultValue = if (profileName != "" && profileName != "PRODUCTION") Long.MAX_VALUE else 0L
        return sharedPreferences.longLiveData(key, defaultValue)
    }

    // Copies only the app version code to the clipboard.
    fun copyDebugInfo() {
        val clip = ClipData.newPlainText("simple text", Utils.getVersionCode().toString())
        clipboardManager.setPrimaryClip(clip)
    }

    fun copyConsentInfo() {
        val clip = ClipData.newPlainText("simple text", sourcePointConsentManager.tcString)
        clipboardManager.setPrimaryClip(clip)
    }

    fun copyPreferencesInfo() {
        val clip = ClipData.newPlainText("simple text", Utils.getNotificationDeviceToken(sharedPreferences))
        clipboardManager.setPrimaryClip(clip)
    }

    // After copying, reads deviceId again to return it to the caller.
    fun copyExternalDeviceId(): String {
        val clip = ClipData.newPlainText("simple text", externalDeviceIdManager.deviceId)
        clipboardManager.setPrimaryClip(clip)
        return externalDeviceIdManager.deviceId
    }

    // Writes through premiumLiveData.key so the switch observes its own change. It then reports
    // the change under the current profile name in a coroutine, without blocking the caller.
    fun setForcePremiumEnabled(isOn: Boolean) {
        sharedPreferences.edit().putBoolean(premiumLiveData.key, isOn).apply()
        viewModelScope.launch {
            notificationService.syncSettings("changed_settings", "force_premium", "general", environmentRepository.getProfileName())
        }
    }

    // Unlike setForcePremiumEnabled, this also hands the value straight to premiumManager, right
    // after the sync coroutine is launched.
    fun setForcePureEnabled(isOn: Boolean) {
        sharedPreferences.edit().putBoolean(pureLiveData.key, isOn).apply()
        viewModelScope.launch {
            notificationService.syncSettings("changed_settings", "force_pure", "general", environmentRepository.getProfileName())
        }
        premiumManager.setForcePure(isOn)
    }

    fun setForceTopicFiltering(isOn: Boolean) {
        sharedPreferences.edit { putBoolean(environmentRepository.prefixKey("DEBUG_KEY_FORCE_TOPIC_FILTERING"), isOn) }
    }

    // Switching the mock off also clears the cached ad configuration; switching it on only stores
    // the flag.
    fun setMockMelsaLixConfig(isOn: Boolean) {
        sharedPreferences.edit {
            putBoolean("DEBUG_KEY_MOCK_MELSALIX_CONFIG", isOn)
        }
        if (!isOn) {
            clearAdConfigurationCache()
        }
    }

    // If permission is missing, this opens the system notification settings but still stores 0 as
    // the mute timestamp. Because 0 is always in the past, the profile reads as unmuted once
    // permission exists. With sync true, the remote service switches to this profile and the
    // settings sync runs in its callback, tagged with this profile's name rather than the active
    // one.
    fun enableNotifications(profile: EnvironmentProfile, sync: Boolean = true) {
        if (!permissionManager.notificationsEnabledFlow.value) {
            permissionManager.openNotificationSettings()
        }
        sharedPreferences.edit { putLong(environmentRepository.prefixKey("PREF_ITEM_NOTIFICATION_MUTE_DURATION", profile), 0) }

        if (sync) {
            viewModelScope.launch {
                remoteService.switchToProfile(profile) {
                    notificationService.syncSettings("changed_settings", "notification_change_env", "notifications", profile.profileName, true)
                }
            }
        }
    }

    // Must be called before muteNotifications, which otherwise does nothing.
    fun setSelectedProfile(profile: EnvironmentProfile) {
        selectedProfile = profile
    }

    fun setRemoteAnalyticsDebug(isOn: Boolean) {
        sharedPreferences.edit { putBoolean("DEBUG_KEY_REMOTE_ANALYTICS_DEBUG", isOn) }
    }

    // Each call starts a new collector that lives until the ViewModel is cleared. Every consent
    // update replaces the state with a newly built snapshot.
    fun fetchConsentData() {
        viewModelScope.launch {
            sourcePointConsentManager.consentUpdates.collectLatest {
                debugConsentState.update { buildConsentData() }
            }
        }
    }

    fun setShowDebugToastForInterstitials(isOn: Boolean) {
        debugMenuRepository.toggleShowDebugToastForInterstitials(isOn)
    }

    // Returns the Job of a load started with true, so callers can join on it.
    fun refreshConfig(): Job = configRepository.loadConfigData(true)

    fun setShowFrameRate(isOn: Boolean) {
        sharedPreferences.edit { putBoolean(frameRateLiveData.key, isOn) }
    }

    fun reloadMelsaLixConfig() {
        reloadMelsalixConfig()
    }

    fun setRatePopupEnabled(isOn: Boolean) {
        sharedPreferences.edit { putBoolean(ratePopupLiveData.key, isOn) }
    }

    // The order is: store the flag, log the change, then start a remote config fetch once the new
    // value is already stored.
    fun setExperimentalFirebase(isOn: Boolean) {
        sharedPreferences.edit { putBoolean(firebaseLiveData.key, isOn) }
        analytics.logExperimentalFirebase(isOn)
        remoteConfigService.fetchConfig()
    }

    // Takes effect right away for WebViews in the whole app process, and is also stored under the
    // key that webViewDebuggableLiveData observes.
    fun setWebContentsDebugging(isOn: Boolean)  {
        WebView.setWebContentsDebuggingEnabled(isOn)
        sharedPreferences.edit { putBoolean(webViewDebuggableLiveData.key, isOn) }
    }

    fun setMelsaLixTestAds(enabled: Boolean) {
        debugMenuRepository.toggleMelsaLixTestAds(enabled)
    }

    // Switching off removes the current profile's stored favourite competitions, if there are any;
    // with nothing stored it does nothing. Switching on saves every competition from the loaded
    // core data as a favourite, and skips the save when none are available.
    fun toggleAllCompetitions(isOn: Boolean) {
        viewModelScope.launch {
            if (!isOn && sharedPreferences.contains(environmentRepository.prefixKey("PREF_ITEM_FAVORITE_COMPETITIONS"))) {
                sharedPreferences.edit { remove(environmentRepository.prefixKey("PREF_ITEM_FAVORITE_COMPETITIONS")) }
            } else if (isOn) {
                // join suspends until this load has finished, so the competitions read next come
                // after it.
                configRepository.loadConfigData().join()
                configRepository.coreDataState.value?.competitions?.let {
                    userHomeSettingsRepository.saveFavourites(it)
                }
            }
        }
    }

    fun setFakeAds(isOn: Boolean) {
        debugMenuRepository.toggleFakeAds(isOn)
    }

    fun toggleShowAdsDebugMenu() {
        debugMenuRepository.toggleShowAdsDebugMenu()
    }

    // Disposes any earlier subscription before subscribing, so only the latest fetch reaches
    // onProfilesLoaded.
    fun loadProfiles() {
        isLoading.value = true
        val profilesSingle = environmentRepository.fetchProfiles()
        loadDisposable?.dispose()
        loadDisposable = profilesSingle.subscribe(::onProfilesLoaded)
    }

    // Disposes a pending profile fetch so that onProfilesLoaded is not called after the ViewModel
    // is cleared.
    override fun onCleared() {
        loadDisposable?.dispose()
        super.onCleared()
    }

    // The timestamp is in Unix seconds, like the other mute values. The server sync matches the
    // one enableNotifications performs with sync set to true.
    fun muteNotifications(timestamp: Long) {
        selectedProfile?.let { profile ->
            sharedPreferences.edit { putLong(environmentRepository.prefixKey("PREF_ITEM_NOTIFICATION_MUTE_DURATION", profile), timestamp) }

            viewModelScope.launch {
                remoteService.switchToProfile(profile) {
                    notificationService.syncSettings("changed_settings", "notification_change_env", "notifications", profile.profileName, true)
                }
            }
        }
    }

    // Receives either a list or an error from the Single. On error, profiles is null and the
    // result holds only the production profile.
    private fun onProfilesLoaded(profiles: List<EnvironmentProfile>?, error: Throwable?) {
        isLoading.value = false
        // The production entry is rebuilt on every load from the remote service's current data,
        // user and image domains. It has id -1 and is appended after the fetched profiles.
        val prodProfile = EnvironmentProfile(-1, "PRODUCTION", "PRODUCTION", "", "",
            listOf(
            Endpoint(0, -1, "DATA", remoteService.getDataDomain()),
            Endpoint(1, -1, "USER", remoteService.getUserDomain()),
            Endpoint(2, -1, "IMAGE", remoteService.getImageDomain()))
        )
        mutableEnvironmentProfiles.value = if (profiles != null) {
            (profiles + prodProfile).toList()
        } else {
            listOf(prodProfile)
        }
    }

    fun resetOnboarding() {
        sharedPreferences.edit { putBoolean("SHOULD_SHOW_ONBOARDING", true) }
    }

    // First suspends until the current profile's notification settings are loaded, then sends the
    // support message carrying the push token in a separate coroutine. The function returns before
    // sending finishes, and a failure there is only printed, so the caller never sees an error.
    suspend fun sendTokenToSupport() {
        val result = userPushSettingsRepository.getAllNotificationSettingsForProfile(
            environmentRepository.getProfileName(),
            false
        )
        viewModelScope.launch {
            try {
                val supportMessage =
                    "INTERNAL DEBUG MESSAGE - TOKEN: " + Utils.getNotificationDeviceToken(sharedPreferences)
                settingsUtils.sendSupportMessage(supportMessage, "debug@support.example", result)
                Timber.tag("UTILS").d("Success")
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
    }

    fun setAatKitTestAds(enabled: Boolean) {
        debugMenuRepository.toggleAATKitTestAds(enabled)
    }

    // Writes the same prefixed key that favouriteAllTeamsFlow watches, then syncs the change under
    // the current profile name.
    fun setAllCompetitionsFavoured(isOn: Boolean) {
        sharedPreferences.edit { putBoolean(environmentRepository.prefixKey("DEBUG_KEY_FAVOURITE_ALL_TEAMS"), isOn) }
        viewModelScope.launch {
            notificationService.syncSettings("changed_settings", "favourite_all_teams", "general", environmentRepository.getProfileName())
        }
    }

    fun setAllTeamsEnabled(isOn: Boolean) {
        sharedPreferences.edit { putBoolean(environmentRepository.prefixKey("DEBUG_KEY_ACTIVATE_ALL_TEAMS"), isOn) }
        viewModelScope.launch {
            notificationService.syncSettings("changed_settings", "notification_all_teams", "general", environmentRepository.getProfileName())
        }
    }

    fun setShowAdInfo(isOn: Boolean) {
        sharedPreferences.edit { putBoolean(adInfoLiveData.key, isOn) }
    }

    fun setDebugShake(isOn: Boolean) {
        sharedPreferences.edit { putBoolean("DEBUG_KEY_DEBUG_SHAKE", isOn) }
    }

    // enableNotifications is called with sync false, so for an unknown profile it only stores 0,
    // with no server round trip. After that, the active profile is switched and any pinned match
    // or news widget is refreshed in a coroutine.
    fun setEnvironmentProfile(profile: EnvironmentProfile) {
        // Profiles without a stored notification setting start unmuted
        if (!sharedPreferences.contains(environmentRepository.prefixKey("PREF_ITEM_NOTIFICATION_MUTE_DURATION", profile))) enableNotifications(profile, false)

        environmentRepository.setEnvironmentProfile(profile)
        viewModelScope.launch {
            if (matchWidgetManger.isWidgetPinned(context)) {
                matchWidgetManger.refreshWidget(context)
            }
            if (newsWidgetManger.isWidgetPinned(context)) {
                newsWidgetManger.refreshWidget(context)
            }
        }
    }

    fun setForceAds(isOn: Boolean) {
        debugMenuRepository.toggleForceAds(isOn)
    }

    // For each pushgroup key in the current profile's notification settings, removes the matching
    // prefixed active-teams entry if it exists. If the settings come back null, nothing is
    // removed.
    suspend fun clearPushgroupModifications() {
        val result = userPushSettingsRepository.getAllNotificationSettingsForProfile(
            environmentRepository.getProfileName(),
            false
        )
        result?.keySet()?.forEach { pushgroup ->
            val key = environmentRepository.prefixKey("PREF_ITEM_ACTIVE_TEAMS_$pushgroup")
            if (sharedPreferences.contains(key)) {
                sharedPreferences.edit { remove(key) }
            }
        }
    }

    fun setForceNoExternalId(isOn: Boolean) {
        sharedPreferences.edit { putBoolean(externalIdLiveData.key, isOn) }
    }
}
