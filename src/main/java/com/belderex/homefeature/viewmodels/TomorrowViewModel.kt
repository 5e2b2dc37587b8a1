/*
 * Gives tomorrow's day list its day kind for the shared base and tracks refreshes under tomorrow,
 * without a live or all tag.
 */
package com.belderex.homefeature.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import com.belderex.core.UserHomeSettingsRepository
import com.belderex.core.models.coredata.ResponseData
import common.DayType
import common.Resource
import listitems.ListItemGenerator
import repositories.ConfigRepository
import repositories.SingleDayRepository
import tracking.Analytics

class TomorrowViewModel(
    application: Application,
    singleDayRepository: SingleDayRepository,
    userHomeSettingsRepository: UserHomeSettingsRepository,
    configRepository: ConfigRepository,
    listItemGenerator: ListItemGenerator,
    val analytics: Analytics,
) : DayListViewModel(application, singleDayRepository, userHomeSettingsRepository, configRepository, listItemGenerator) {

    override val type: DayType.DayKind
        get() = DayType.DayKind.TOMORROW

    override fun trackRefresh() {
        analytics.trackEvent("tomorrow", "refresh")
    }

    /**
     * There is no live filtering here, so the list is the base class's day competitions as they
     * come.
     */
    override val liveCompetitions: LiveData<Resource<List<ResponseData>>>
        get() = dayCompetitions()
}
