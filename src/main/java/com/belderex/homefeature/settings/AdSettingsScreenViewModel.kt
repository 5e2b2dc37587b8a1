/*
 * Exposes whether odds are shown and lets the settings screen change that. adSettingsState mirrors
 * the repository's oddsVisibleFlow, shared eagerly in viewModelScope and seeded with
 * isOddsVisible(), so it has a value before the flow first emits. updateOddsVisibility writes
 * through the use case and then logs an analytics event. The new value reaches adSettingsState
 * only when the repository flow emits it.
 */
package com.belderex.homefeature.settings

import androidx.lifecycle.viewModelScope
import com.belderex.core.Constants
import com.belderex.core.a_newstructure.data.repository.UserPreferencesRepository
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import com.cyreza.ads.domain.usecase.odds.SetOddsVisibilityUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AdSettingsScreenViewModel @Inject constructor(
    val analytics: CyreZaAnalytics,
    private val setOddsVisibilityUseCase: SetOddsVisibilityUseCase,
    private val userPreferencesRepository: UserPreferencesRepository,
) : CyreZaViewModel() {

    /**
     * StateFlow für den Zustand der Quotenanzeige.
     */
    val adSettingsState = userPreferencesRepository.oddsVisibleFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        userPreferencesRepository.isOddsVisible(),
    )

    /**
     * Aktualisiert den Zustand der Quotenanzeige.
     *
     * @param isOddsVisible Neuer Zustand der Quotenanzeige.
     */
    fun updateOddsVisibility(isOddsVisible: Boolean) {
        setOddsVisibilityUseCase.execute(isOddsVisible)
        // Runs after the use case call and sends a label built from the new value, together with
        // the fixed "ad_free" and "show_odds" strings.
        analytics.logSettingsEvent(
            Constants.Analytics.toLabel(isOddsVisible),
            "ad_free",
            "show_odds",
        )
    }
}
