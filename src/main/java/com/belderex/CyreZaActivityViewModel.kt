/*
 * Holds the main activity's state, created through Hilt: the pending deep link and notification
 * data, in-app update progress and update-dialog requests, dark mode, theme and the tab set.
 * Construction runs the favourite-team modal check and starts two coroutines in viewModelScope.
 * One applies each consent value, and the other overwrites config on each fetch time, but only
 * when the debug mock flag is set. Update progress and dialog requests pass through shared flows
 * that have no replay, so only collectors that are active when a value is emitted receive it.
 */
package com.belderex

import android.app.Application
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.viewModelScope

import com.belderex.core.AdjustService
import com.belderex.core.RemoteConfigService
import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.a_newstructure.domain.usecase.ConsentUseCase
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import com.belderex.core.base.util.intLiveData
import com.belderex.core.base.util.stringLiveData
import com.belderex.core.chromesession.ChromeSessionProvider
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.manager.UIManager
import com.belderex.core.premium.PremiumManager
import com.belderex.core.premium.FentenoManager
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.ThemeRepository
import com.belderex.nav.alternateTabs
import com.belderex.nav.leaguesTabs
import com.belderex.notifications.NotificationNavigator
import com.belderex.ui.popup.UniversalPopupManager
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.cyreza.ads.domain.usecase.GetMelsaLixConfigLastFetchTimeUseCase
import com.cyreza.ads.domain.usecase.OverwriteMelsalixConfigUseCase
import com.cyreza.ads.domain.usecase.banner.ShowBannerBelowNavigationUseCase
import com.cyreza.choosefavoriteteam.domain.usecase.ShowChooseFavoriteTeamModalIfNeededUseCase
import com.cyreza.core.team.domain.usecase.OpenPlayerProfileUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class CyreZaActivityViewModel @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    themeRepository: ThemeRepository,
    showChooseFavoriteTeamModalIfNeededUseCase: ShowChooseFavoriteTeamModalIfNeededUseCase,
    val context: Application,
    val analytics: CyreZaAnalytics,
    val remoteConfigService: RemoteConfigService,
    val consentManager: SourcePointConsentManager,
    val fentenoManager: FentenoManager,
    val premiumManager: PremiumManager,
    val notificationNavigator: NotificationNavigator,
    val uiManager: UIManager,
    val universalPopupManager: UniversalPopupManager,
    private val adjustService: AdjustService,
    private val chromeSessionProvider: ChromeSessionProvider,
    private val environmentProfilesRepository: EnvironmentProfilesRepository,
    val remoteConfigHelper: RemoteConfigHelper,
    private val consentUseCase: ConsentUseCase,
    private val getMelsaLixConfigLastFetchTime: GetMelsaLixConfigLastFetchTimeUseCase,
    private val overwriteMelsalixConfig: OverwriteMelsalixConfigUseCase,
    private val debugMenuRepository: DebugMenuRepository,
    val showBannerBelowNavigationUseCase: ShowBannerBelowNavigationUseCase,
    val openPlayerProfileUseCase: OpenPlayerProfileUseCase,

    ) : CyreZaViewModel() {

    private fun observeConsentChanges() {
        viewModelScope.launch {
            // collectLatest cancels a still-running applyConsent when a newer consent value
            // arrives. Null values are skipped and leave the last applied consent as it was.
            consentUseCase.observeConsent().collectLatest { consent ->
                consent?.let {
                    consentUseCase.applyConsent(it)
                }
            }
        }
    }

    private fun observeMelsaLixConfigChanges() {
        // The flag is read once, when the view model is built. Changing it later has no effect
        // until a new instance is created.
        if (debugMenuRepository.isMockMelsaLixConfig) {
            viewModelScope.launch {
                // Each emitted fetch time triggers an overwrite. If the previous overwrite is
                // still suspended, collectLatest cancels it.
                getMelsaLixConfigLastFetchTime(context).collectLatest { fetchTime ->
                overwriteMelsalixConfig.overwriteConfig(
                    lastFetchTime = fetchTime,
                    context = context
                )}
            }
        }
    }

    var deeplinkData: Uri? = null
        private set
    /**
     * Backed by the preference key, with an empty string as the default when the key is unset.
     */
    val debugEnvProfileColorLiveData = sharedPreferences.stringLiveData("PREFS_ITEM_DEBUG_ENV_PROFILE_COLOR", "")
    val environmentProfile = environmentProfilesRepository.profileName

    /**
     * Used by both clearState and resetState, which behave identically.
     */
    private fun clearPendingData() {
        notificationData = ""
        deeplinkData = null
    }

    fun clearState() {
        clearPendingData()
    }

    fun setDeepLink(deeplinkData: Uri?) {
        this.deeplinkData = deeplinkData
    }

    fun resetState() {
        clearPendingData()
    }

    private val progressFlow = MutableSharedFlow<Int>()
    /**
     * Turns each emitted percentage into display text, so 42 becomes "Downloading... (42%)".
     */
    fun getProgress(): Flow<String> = progressFlow.map { "Downloading... ($it%)" }
    fun setProgress(state: InstallState): Job {
        return viewModelScope.launch {
            // A total of zero becomes null through takeIf, which gives a progress of 0 and avoids
            // dividing by zero. For example, 5,000,000 of 20,000,000 bytes gives 0.25 × 100 = 25.
            val progress = state.totalBytesToDownload()
                .takeIf { it != 0L }
                ?.let { ((state.bytesDownloaded().toFloat() / it.toFloat()) * 100).toInt() } ?: 0
            // With no replay and no buffer, the value is dropped if nobody is collecting
            // getProgress at this moment.
            progressFlow.emit(progress)
        }
    }

    private val updateDialogFlow = MutableSharedFlow<AppUpdateManager>()
    fun getUpdateDialog(): Flow<AppUpdateManager> = updateDialogFlow
    fun triggerUpdateDialog(appUpdateManager: AppUpdateManager): Job {
        return viewModelScope.launch {
            // Like progress, the request reaches only collectors that are active at emit time.
            updateDialogFlow.emit(appUpdateManager)
        }
    }

    /**
     * The default applies only while the preference is unset. Above API 28 it follows the system
     * setting, and otherwise night mode is off.
     */
    val darkModeLiveData = sharedPreferences.intLiveData(
        "PREF_ITEM_DARK_MODE", if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }
    )

    val themeFlow = themeRepository.theme

    var notificationData = ""
    /**
     * The tab set is chosen once, at construction, from remote config. Config changes after that
     * do not swap the tabs.
     */
    val navigationItems = when {
        remoteConfigHelper.isNewsForCurrentCountry -> leaguesTabs
        else -> alternateTabs
    }

    /**
     * Placed after all property declarations, so every field is initialized before the modal check
     * and the collectors start.
     */
    init {
        showChooseFavoriteTeamModalIfNeededUseCase.showModalIfNeeded()
        observeConsentChanges()
        observeMelsaLixConfigChanges()
    }
}
