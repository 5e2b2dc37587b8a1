package com.belderex.homefeature

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.belderex.core.util.TodayUtils

/** Today's page: the day's matches, and the live toggle only today's page offers. */
class TodayViewModel(application: Application) : SingleDayViewModel(application) {

    val showLiveMatches = MutableLiveData<Boolean>(false)

    override fun getDay(): TodayUtils.SingleDay = TodayUtils.SingleDay.TODAY

    fun toggleShowLiveMatches() {
        showLiveMatches.value = showLiveMatches.value != true
    }
}
