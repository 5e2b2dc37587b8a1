package com.belderex.core.navigation

/**
 * A screen of the old generation that opens the bottom navigation's destinations (and the cup
 * screens reached from them).
 */
interface NavigationBarListener {
    fun openNews(postponeLoadingNews: Boolean)
    fun openHome()
    fun openToday(day: Int, changeTab: Boolean)
    fun openAllLeagues(editMode: Boolean, changeTab: Boolean)
    fun openSettings()
    fun openAllCupMatches(changeTab: Boolean)
    fun openCupTables(showScorer: Boolean)
}
