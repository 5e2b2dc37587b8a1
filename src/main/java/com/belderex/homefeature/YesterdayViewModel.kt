package com.belderex.homefeature

import android.app.Application
import com.belderex.core.util.TodayUtils

/** Yesterday's page of the day tabs. */
class YesterdayViewModel(application: Application) : SingleDayViewModel(application) {
    override fun getDay(): TodayUtils.SingleDay = TodayUtils.SingleDay.YESTERDAY
}
