package com.belderex.homefeature

import android.app.Application
import com.belderex.core.util.TodayUtils

/** Tomorrow's page of the day tabs. */
class TomorrowViewModel(application: Application) : SingleDayViewModel(application) {
    override fun getDay(): TodayUtils.SingleDay = TodayUtils.SingleDay.TOMORROW
}
