/*
 * Decides when to show a remotely configured popup and hands it to the UI through two state flows.
 * After startup completes, one collector reacts to each new screen name and another to app state
 * changes. Both pick the first config whose screenName matches and pass it to showPopup. showPopup
 * runs a chain of checks before emitting the config, raising the visibility flag and saving the
 * key. Show-once popups are remembered in SharedPreferences, while everySession popups are tracked
 * in an in-memory set that is cleared when the app goes to the background.
 */
package com.belderex.ui.popup

import analytics.Analytics
import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import com.belderex.core.RemoteConfigService
import com.belderex.core.StartUpService
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import purchase.PurchaselyManager
import startup.waitForStartUp
import user.UserFlags
import viewmodel.BaseViewModel

class UniversalPopupViewModel(
    private val analytics: Analytics,
    private val remoteConfigService: RemoteConfigService,
    private val sharedPreferences: SharedPreferences,
    private val startUpService: StartUpService,
    private val fentenoManager: PurchaselyManager,
) : BaseViewModel() {

    /**
     * Holds keys shown in the current session. It is consulted only for everySession popups and is
     * emptied on BACKGROUND.
     */
    private val shownKeys = mutableSetOf<String>()

    val dialogVisible = MutableStateFlow(false)

    val popupFlow = MutableStateFlow<UniversalPopupConfig?>(null)

    /**
     * When the remote string equals this value, loadPopups returns cachedPopups without parsing
     * again or reapplying user flags.
     */
    private var cachedJson: String = ""
    private var cachedPopups: List<UniversalPopupConfig> = emptyList()

    init {
        viewModelScope.launch {
            waitForStartUp()
            // Check for a popup whenever the visible screen changes
            launch {
                analytics.screenNameFlow()
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { screenName ->
                        val config = loadPopups().find { p -> p.screenName == screenName }
                        if (config != null) showPopup(config)
                    }
            }
            // A new session starts after the app went to the background
            launch {
                analytics.appStateFlow()
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { appState ->
                        if (appState == Analytics.AppState.BACKGROUND) shownKeys.clear()
                        if (appState == Analytics.AppState.OPEN) {
                            // The screen-name collector filters out repeats, so returning to OPEN
                            // on the same screen would emit nothing; this reads the current name
                            // directly instead.
                            val screenName = analytics.screenNameFlow().value
                            val config = loadPopups().find { p -> p.screenName == screenName }
                            if (config != null) showPopup(config)
                        }
                    }
            }
        }
    }

    private fun loadPopups(): List<UniversalPopupConfig> {
        val json = remoteConfigService.getString("universal_popup")
        if (cachedJson == json) return cachedPopups
        if (json.isBlank()) return emptyList()
        try {
            cachedPopups = Gson().fromJson(json, Array<UniversalPopupConfig>::class.java).toList()
            cachedJson = json
        } catch (e: Exception) {
            cachedPopups = emptyList()
            cachedJson = json
        }
        applyNewUserFlags()
        return cachedPopups
    }

    // Popups targeted at the other user group are marked as already shown
    private fun applyNewUserFlags() {
        cachedPopups.forEach { config ->
            val flag = config.showForNewUsers ?: return@forEach
            val isNewUser = UserFlags.isNewUser(sharedPreferences)

            // For example, with showForNewUsers=false and a new user, the key is stored as true,
            // so showPopup treats the popup as already shown.
            if (flag != isNewUser) {
                sharedPreferences.edit().putBoolean((config.popupKey()), true).apply()
            }
        }
    }

    private suspend fun showPopup(config: UniversalPopupConfig) {
        if (
            (config.everySession == true && shownKeys.contains(config.popupKey()))
            || (config.everySession != true && sharedPreferences.getBoolean(config.popupKey(), false))
        ) return
        if (config.active == false) return
        // Each check is skipped when its config field is null.
        if (config.minAppStarts != null && UserFlags.getAppStartCount(sharedPreferences) < config.minAppStarts) return
        if (config.afterDays != null && UserFlags.getDaysSinceFirstStart(sharedPreferences) < config.afterDays) return
        if (config.minSessionDuration != null
            && (System.currentTimeMillis() - startUpService.getSessionStartTime()) < config.minSessionDuration * 1000L) return
        if (config.showForPremiumUsers != null && config.showForPremiumUsers != (fentenoManager.isPremium())) return

        // Adding the key before emitting means that, within the same session, a later trigger for
        // an everySession popup returns early.
        shownKeys.add(config.popupKey())
        popupFlow.emit(config)
        dialogVisible.emit(true)
        sharedPreferences.edit().putBoolean((config.popupKey()), true).apply()
    }

    fun dismiss() {
        viewModelScope.launch {
            dialogVisible.emit(false)
        }
    }
}
