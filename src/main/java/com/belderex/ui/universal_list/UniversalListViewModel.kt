/*
 * A Hilt view model that keeps one UniversalListState per screen name. Each state is created on
 * first request through ensureState or getState, with this view model as lifecycle owner and
 * viewModelScope as its scope. The view model also remembers seen item keys for its lifetime. It
 * holds the favorites carousel flag and mirrors that flag into SharedPreferences on each toggle.
 * When the view model is cleared, each stored state has its ads reset before the base cleanup
 * runs.
 */
package com.belderex.ui.universal_list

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
import com.belderex.ui.list_items.news.VideoOverlayChannel
import com.cyreza.ads.domain.usecase.AreAdsAllowedUseCase
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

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
    val areAdsAllowedUseCase: AreAdsAllowedUseCase,
): CyreZaViewModel() {
    /**
     * Keyed by screen name; entries are never removed, so a screen reuses its state for the whole
     * life of the view model.
     */
    private val statesByScreen = hashMapOf<String, UniversalListState>()

    /**
     * Kept only in memory; the set ignores a key that is added again.
     */
    private val seenItems = mutableSetOf<String>()
    fun addSeenItem(itemHashCode: String) { seenItems.add(itemHashCode) }
    fun isSeenItem(itemHashCode: String) = seenItems.contains(itemHashCode)

    // Carousel is on by default unless the device country is listed for the forced grid
    val favoritesCarousel = MutableStateFlow(sharedPreferences.getBoolean("PREFS_KEY_FAVORITES_CAROUSEL", !remoteConfigService.getString("home_force_grid_countries", "").split(",").contains(Locale.getDefault().country)))

    fun toggleCarouselOnHomeScreen() {
        // The new value is computed once, so the flow and the stored preference get the same
        // value; apply writes the preference in the background.
        val newState = !favoritesCarousel.value
        viewModelScope.launch {  favoritesCarousel.emit(newState) }
        sharedPreferences.edit().putBoolean("PREFS_KEY_FAVORITES_CAROUSEL", newState).apply()
    }

    override fun onCleared() {
        // Ads are reset for every screen state before super.onCleared() runs.
        statesByScreen.forEachState { s, universalListState -> refreshState(s, universalListState) }
        super.onCleared()
    }

    private fun refreshState(s: String, universalListState: UniversalListState) {
        universalListState.resetAds()
    }

    fun ensureState(screenName: String) {
        // Does nothing when a state for the screen already exists, so repeated calls keep the
        // first instance.
        if (statesByScreen[screenName] == null) {
            statesByScreen[screenName] = UniversalListState(
                globalAdsRepository,
                consentManager,
                remoteConfigService,
                analytics,
                adjustService,
                externalDeviceIdManager,
                themeRepository,
                sharedPreferences,
                environmentProfilesRepository,
                owner = this,
                scope = viewModelScope,
                screenName = screenName,
                showContentAdUseCase = showContentAdUseCase
            )
        }
    }

    fun getState(screen: String): UniversalListState {
        // Builds the state the same way as ensureState, so either entry point yields the same
        // instance for each screen.
        if (statesByScreen[screen] == null) {
            statesByScreen[screen] = UniversalListState(
                globalAdsRepository,
                consentManager,
                remoteConfigService,
                analytics,
                adjustService,
                externalDeviceIdManager,
                themeRepository,
                sharedPreferences,
                environmentProfilesRepository,
                owner = this,
                scope = viewModelScope,
                screenName = screen,
                showContentAdUseCase = showContentAdUseCase
            )
        }
        // The entry is present at this point, because it was inserted just above if it was
        // missing.
        return statesByScreen[screen]!!
    }
}
