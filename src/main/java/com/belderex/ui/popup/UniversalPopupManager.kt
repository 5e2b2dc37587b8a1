/*
 * Decides which remote-configured popup, if any, to show for the current screen, and publishes it
 * through state flows for the UI to observe. Each time the screen name, detail id or visibility
 * flag changes, the configs are parsed (cached by raw JSON) and passed one by one to showPopup.
 * showPopup runs a chain of eligibility checks and, on success, emits the config, records it in
 * memory and in SharedPreferences, and logs a view event. The popup-shown flags in
 * SharedPreferences are shared by markNewUserPopups and showPopup, so pre-marking a key blocks
 * that popup like a real showing would.
 */
package com.belderex.ui.popup

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belderex.core.RemoteConfigService
import com.belderex.core.StartUpService
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.analytics.model.UniversalPopupAnalyticsEventType
import com.belderex.core.base.util.Utils
import com.belderex.core.base.util.parseToMillis
import com.belderex.core.premium.PremiumManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class UniversalPopupManager @Inject constructor(
    private val analytics: CyreZaAnalytics,
    private val remoteConfigService: RemoteConfigService,
    private val sharedPreferences: SharedPreferences,
    private val startUpService: StartUpService,
    private val premiumManager: PremiumManager,
) : ViewModel() {
    /**
     * Keys shown in this process; holds session-scoped popups to one showing until the singleton
     * is recreated.
     */
    private val shownPopupKeys = mutableSetOf<String>()
    /**
     * Null until the UI first reports visibility; showPopup treats null like true and shows
     * nothing.
     */
    val popupVisible = MutableStateFlow<Boolean?>(null)
    val popupShowing = MutableStateFlow(false)
    val popupConfigFlow = MutableStateFlow<UniversalPopupConfig?>(null)
    private var lastConfigJson: String = ""
    private var configs: List<UniversalPopupConfig> = listOf()

    init {
        viewModelScope.launch {
            awaitFrame()
            // A change to the screen name, detail id or visibility re-checks the configs in order,
            // in one coroutine, stopping at the first one shown.
            combine(analytics.screenNameFlow, analytics.detailIdFlow, popupVisible) { screenName, detailsId, visible ->
                viewModelScope.launch {
                    for (config in parseConfigs()) {
                        val shownBefore = popupConfigFlow.value
                        showPopup(config, currentScreenName = screenName ?: "", screenDetailsId = detailsId)
                        // Identity comparison detects whether showPopup emitted a new config
                        // during this pass.
                        if (popupConfigFlow.value !== shownBefore) break
                    }
                }
            }.collect()
        }
    }

    fun setPopupVisible(visible: Boolean) {
        popupVisible.value = visible
    }

    /**
     * Sets the shown flag for configs whose new-user setting differs from the current engagement
     * state, so the persistent check in showPopup rejects them.
     */
    private fun markNewUserPopups() {
        configs.forEach { config ->
            if (config.showForNewUsers != null && config.showForNewUsers != Utils.isNotEngagedUser(sharedPreferences)) {
                sharedPreferences.edit { putBoolean(config.popupKey(), true) }
            }
        }
    }

    private fun parseConfigs(): List<UniversalPopupConfig> {
        val json = remoteConfigService.getString("universal_popup")
        // Parsing is skipped while the remote string is unchanged, so repeated screen changes
        // reuse the same list.
        if (json == lastConfigJson) return configs
        if (json.isNotBlank()) {
            try {
                val parsed = Gson().fromJson(json, Array<UniversalPopupConfig>::class.java).toList()
                configs = parsed
                lastConfigJson = json
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                "json: ${e.localizedMessage}"
                configs = listOf()
                lastConfigJson = json
            }
        } else {
            // A blank string yields no popups but leaves the cached configs and string as they
            // were.
            return listOf()
        }
        // This runs on every changed, non-blank string; one that fails to parse leaves no configs.
        markNewUserPopups()
        return configs
    }

    suspend fun resetPopupShowing() {
        popupShowing.emit(false)
    }

    fun trackPositiveAction(id: String?) {
        analytics.logUniversalPopupEvent(UniversalPopupAnalyticsEventType.POSITIVE_ACTION, id.orEmpty())
    }

    fun trackNegativeAction(id: String?) {
        analytics.logUniversalPopupEvent(UniversalPopupAnalyticsEventType.NEGATIVE_ACTION, id.orEmpty())
    }

    fun trackDismissed(id: String?) {
        analytics.logUniversalPopupEvent(UniversalPopupAnalyticsEventType.DISMISSED, id.orEmpty())
    }

    /**
     * The time and app-start count default to the clock and stored use count, and callers may pass
     * their own.
     */
    suspend fun showPopup(
        config: UniversalPopupConfig,
        currentTimeMillis: Long = System.currentTimeMillis(),
        appStarts: Int = Utils.getUseCount(sharedPreferences),
        currentScreenName: String = "",
        screenDetailsId: Int = -1,
    ) {
        Timber.d("config: $config")
        Timber.d("config: ${config.entityId}")
        Timber.d("config: ${config.entityType}")
        Timber.d("currentScreenName: $currentScreenName")
        Timber.d("screenDetailsId: $screenDetailsId")

        if (popupVisible.value == null || popupVisible.value == true) return
        if (!config.active) return
        if (config.screenName != null && config.screenName != currentScreenName) return
        if (config.entityType != null && config.entityId != null) {
            Timber.d("config.isCorrectEntity(screenName = currentScreenName, detailsId = screenDetailsId): ${config.isCorrectEntity(screenName = currentScreenName, detailsId = screenDetailsId)}")
            if (!config.isCorrectEntity(screenName = currentScreenName, detailsId = screenDetailsId)) return
        }
        // Session-scoped popups are limited by the in-memory set; others by the persistent flag,
        // so they appear at most once per install.
        if (config.everySession == true || config.everyNthSession != null) {
            if (config.popupKey() in shownPopupKeys) return
        } else {
            if (sharedPreferences.getBoolean(config.popupKey(), false)) return
        }
        config.everyNthSession?.let {
            // On matching sessions the persistent flag is ignored: with everyNthSession 3,
            // appStarts 6 passes, while appStarts 7 is blocked once the popup has been shown
            // before.
            if (appStarts != 0 && appStarts % it == 0) return@let
            if (sharedPreferences.getBoolean(config.popupKey(), false)) return
        }
        config.minAppStarts?.let { if (appStarts < it) return }
        config.afterDays?.let { if (Utils.getDaysSinceAppStart(sharedPreferences) < it) return }
        // minSessionDuration is in seconds: 30 requires 30000 ms since the recorded start time.
        config.minSessionDuration?.let { if (currentTimeMillis - startUpService.getStartTimeMillis() < it * 1000L) return }
        config.showForPremiumUsers?.let { if (it != premiumManager.isPremium) return }
        config.customStart?.let { customStart ->
            val startTime = customStart.parseToMillis()
            if (startTime > currentTimeMillis) return
        }
        config.customEnd?.let { customEnd ->
            val endTime = customEnd.parseToMillis()
            if (currentTimeMillis >= endTime) return
        }
        config.daysPremiumExpired?.let { daysPremiumExpired ->
            val expiryMillis = premiumManager.getPremiumUntil() * 1000
            if (expiryMillis == 0L || premiumManager.isPremium) return
            // Integer division floors, so 36 hours after expiry counts as 1 day.
            val daysSinceExpiration = ((currentTimeMillis - expiryMillis) / (1000 * 60 * 60 * 24)).toInt()
            // A value of 0 admits any time after expiry, including a negative day count.
            if (daysSinceExpiration >= daysPremiumExpired || daysPremiumExpired == 0) {
                // Continue
            } else {
                return
            }
        }
        // The key goes into the in-memory set and into preferences, so later passes skip this
        // popup under either check in showPopup.
        shownPopupKeys.add(config.popupKey())
        popupConfigFlow.emit(config)
        popupShowing.emit(true)
        sharedPreferences.edit { putBoolean(config.popupKey(), true) }
        analytics.logUniversalPopupEvent(UniversalPopupAnalyticsEventType.VIEWED, config.id.orEmpty())
    }
}
