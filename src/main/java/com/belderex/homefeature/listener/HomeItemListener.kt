package com.belderex.homefeature.listener

import com.belderex.models.coredata.Competition

/**
 * Callbacks of the old home lists, implemented by the hosting activity.
 */
interface HomeItemListener {
    interface View {
        fun onHomeItemClicked(competition: Competition)
        fun onHomeEmptyClicked()
        fun onTodayMoreButtonClicked(day: Int)
        fun openCupGroupFragment(group: Int, groupName: String, roundNumber: Int, isFinal: Boolean, showTable: Boolean)
    }

    interface User
}
