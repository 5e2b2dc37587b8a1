/*
 * A Hilt-injected view model that holds two preference-backed observables, one for the theme team
 * id and one for whether the team is shown. The theme repository and premium manager are injected
 * alongside them.
 */
package com.belderex.ui.appbar

import android.content.SharedPreferences
import com.belderex.core.base.CyreZaViewModel
import com.belderex.core.base.util.sharedPreferencesBooleanLiveData
import com.belderex.core.base.util.sharedPreferencesIntLiveData
import com.belderex.core.premium.PremiumManager
import com.belderex.core.repositories.ThemeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FavoriteTeamAppBarActionViewModel @Inject constructor(
    private val themeRepository: ThemeRepository,
    private val sharedPreferences: SharedPreferences,
    private val premiumManager: PremiumManager
) : CyreZaViewModel(){

    /**
     * Passes -1 as the fallback for the "theme_team_id" key.
     */
    private val teamIdLiveData = sharedPreferencesIntLiveData(sharedPreferences, "theme_team_id", -1)
    private val showTeamLiveData = sharedPreferencesBooleanLiveData(sharedPreferences, "theme_show_team", false)
}
