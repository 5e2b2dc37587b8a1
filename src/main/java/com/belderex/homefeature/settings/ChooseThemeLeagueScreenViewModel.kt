/*
 * Supplies the league list for the theme screen by mapping the repository's push-group resource to
 * a filtered plain list, and exposes analytics so the screen can log through it.
 */
package com.belderex.homefeature.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.belderex.core.UserHomeSettingsRepository
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import com.belderex.core.base.util.Resource
import com.belderex.core.models.coredata.PushGroupInfo

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChooseThemeLeagueScreenViewModel @Inject constructor(
    private val userHomeSettingsRepository: UserHomeSettingsRepository,
    val analytics: CyreZaAnalytics,
) : CyreZaViewModel() {

    val leagues: LiveData<List<PushGroupInfo>> = userHomeSettingsRepository.pushGroups().map {
        it.filterVisibleLeagues()
    }

    /**
     * Null data yields an empty list, and kept entries need a non-negative id and showInSettings
     * true or null. For example, ids -1, 3 (showInSettings false) and 5 (null) leave only 5.
     */
    private fun Resource<List<PushGroupInfo>>.filterVisibleLeagues(): List<PushGroupInfo> {
        return data?.filter {
            it.id >= 0 && it.showInSettings != false
        } ?: emptyList()
    }

}
