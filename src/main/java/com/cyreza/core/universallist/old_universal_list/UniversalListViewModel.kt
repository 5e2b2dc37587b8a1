/*
 * Keeps one UniversalListState per screen name and a carousel-versus-grid choice for the home
 * screen. Callers get or create a screen's state by name. Each new state is built from the
 * injected services, with this view model as owner and viewModelScope as its scope. The carousel
 * flag starts from a stored preference and is flipped by toggleCarouselOnHomeScreen, which updates
 * both the flow and the preference. When the view model is cleared, every stored state has its ads
 * reset.
 */
package com.cyreza.core.universallist.old_universal_list

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import com.belderex.core.AdjustService
import com.belderex.core.ExternalDeviceIdManager
import com.belderex.core.GlobalAdsRepository
import com.belderex.core.RemoteConfigService
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import com.belderex.core.chromesession.ChromeSessionProvider
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.manager.UIManager
import com.belderex.core.premium.PremiumManager
import com.belderex.core.premium.FentenoManager
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.ThemeRepository
import com.cyreza.ads.domain.usecase.AreAdsAllowedUseCase
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase
import com.cyreza.core.news.ui.VideoOverlayChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class UniversalListViewModel @Inject constructor(
    val remoteConfigService: RemoteConfigService,
    val analytics: CyreZaAnalytics,
    val adjustService: AdjustService,
    val consentManager: SourcePointConsentManager,
    val sharedPreferences: SharedPreferences,
    val environmentProfilesRepository: EnvironmentProfilesRepository,
    val globalAdsRepository: GlobalAdsRepository,
    val chromeSessionProvider: ChromeSessionProvider,
    val videoOverlayChannel: VideoOverlayChannel,
    private val fentenoManager: FentenoManager,
    val premiumManager: PremiumManager,
    val externalDeviceIdManager: ExternalDeviceIdManager,
    val themeRepository: ThemeRepository,
    val remoteConfigHelper: RemoteConfigHelper,
    val getValidContentAdIfAvailableUseCase: GetValidContentAdIfAvailableUseCase,
    private val uiManager: UIManager,
    private val showContentAdUseCase: ShowContentAdUseCase,
    val areAdsAllowedUseCase: AreAdsAllowedUseCase
) : CyreZaViewModel() {

    /**
     * Screen states keyed by screen name. Entries are added lazily by ensureScreenState or
     * getScreenState and are never removed, so a screen keeps the same state until onCleared.
     */
    private val universalListStates = HashMap<String, UniversalListState>()
    private val screenSet = LinkedHashSet<String>()

    // Carousel is shown by default unless the device country is in the remote "force grid" list
    private val carouselOnHomeScreen: MutableStateFlow<Boolean> =
        MutableStateFlow(
            value =
                sharedPreferences.getBoolean(
                    "PREFS_KEY_FAVORITES_CAROUSEL",
                    !remoteConfigService
                        .getString("home_force_grid_countries", "")
                        .split(",")
                        .contains(Locale.getDefault().country)
                )
        )

    /**
     * Once the preference has been written, its stored value wins. Until then the default comes
     * from the remote list. For example, with "DE,AT" and locale country "DE", the split gives
     * [DE, AT], contains is true and the carousel starts off. This getter returns the same flow
     * instance.
     */
    val carouselOnHomeScreenFlow: MutableStateFlow<Boolean>
        get() = carouselOnHomeScreen

    /**
     * Resets the given state's ads. It is called for each stored state when the view model is
     * cleared.
     */
    private fun refreshScreen(screenName: String, state: UniversalListState) {
        state.resetAds()
    }

    fun toggleCarouselOnHomeScreen() {
        // The new value is taken from the current value at call time. The emit runs later inside
        // viewModelScope, while the preference write via apply is queued right away, so the stored
        // value can change before collectors see the new flow value.
        val updatedState = carouselOnHomeScreen.value.not()

        viewModelScope.launch {
            carouselOnHomeScreen.emit(updatedState)
        }

        sharedPreferences.edit().putBoolean("PREFS_KEY_FAVORITES_CAROUSEL", updatedState).apply()
    }

    /**
     * Resets ads for every screen state first, then hands off to the base class.
     */
    override fun onCleared() {
        universalListStates.forEach { (screenName, state) ->
            refreshScreen(screenName, state)
        }
        super.onCleared()
    }

    /**
     * Builds a state only when none exists for this name, so repeated calls keep the first
     * instance and whatever it has loaded. Nothing is returned.
     */
    fun ensureScreenState(screenName: String) {
        if (universalListStates[screenName] == null) {
            universalListStates[screenName] = UniversalListState(
                globalAdsRepository = globalAdsRepository,
                consentManager = consentManager,
                remoteConfigService = remoteConfigService,
                analytics = analytics,
                adjustService = adjustService,
                externalDeviceIdManager = externalDeviceIdManager,
                themeRepository = themeRepository,
                sharedPreferences = sharedPreferences,
                environmentProfilesRepository = environmentProfilesRepository,
                owner = this,
                scope = viewModelScope,
                screenName = screenName,
                showContentAdUseCase = showContentAdUseCase
            )
        }
    }

    /**
     * Uses the same lazy creation as ensureScreenState but also returns the state, so screens can
     * call this directly without ensuring first.
     */
    fun getScreenState(screen: String): UniversalListState {
        if (universalListStates[screen] == null) {
            universalListStates[screen] = UniversalListState(
                globalAdsRepository = globalAdsRepository,
                consentManager = consentManager,
                remoteConfigService = remoteConfigService,
                analytics = analytics,
                adjustService = adjustService,
                externalDeviceIdManager = externalDeviceIdManager,
                themeRepository = themeRepository,
                sharedPreferences = sharedPreferences,
                environmentProfilesRepository = environmentProfilesRepository,
                owner = this,
                scope = viewModelScope,
                screenName = screen,
                showContentAdUseCase = showContentAdUseCase
            )
        }
        // The !! cannot fail here, because the entry was either already present or inserted just
        // above. Only these two methods write the map.
        return universalListStates[screen]!!
    }
}
