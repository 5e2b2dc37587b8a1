package com.belderex.homefeature.listener

import com.belderex.models.coredata.Competition

/**
 * Callbacks of the old home lists, implemented by the hosting activity.
 */
interface HomeItemListener {
    interface View {
        fun onHomeItemClicked(competition: Competition)
        fun onHomeEmptyClicked()
    }

    interface User
}
