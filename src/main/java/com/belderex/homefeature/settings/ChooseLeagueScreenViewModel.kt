/*
 * Gives the settings screen its push groups from the repository, narrowed to the ones meant to
 * appear there.
 */
package com.belderex.homefeature.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.belderex.core.UserHomeSettingsRepository
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import com.belderex.core.models.coredata.PushGroupInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChooseLeagueScreenViewModel @Inject constructor(
    private val userHomeSettingsRepository: UserHomeSettingsRepository,
    val analytics: CyreZaAnalytics
) : CyreZaViewModel() {

    /**
     * Null data becomes an empty list. A null showInSettings counts as shown, so ids -1 and 3 with
     * null flags leave only 3.
     */
    val groups: LiveData<List<PushGroupInfo>> = userHomeSettingsRepository.pushGroups().map { res ->
        res.data?.filter { it.id >= 0 && it.showInSettings != false } ?: emptyList()
    }
}
