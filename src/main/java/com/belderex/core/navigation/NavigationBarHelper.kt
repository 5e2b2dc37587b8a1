package com.belderex.core.navigation

import android.view.MenuItem
import com.belderex.R

/**
 * Hands a tap on a bottom navigation item (menu nav_menu) to the listener's matching destination.
 */
class NavigationBarHelper(private val listener: NavigationBarListener) {

    fun onItemSelected(item: MenuItem) {
        when (item.itemId) {
            R.id.navigation_home -> listener.openHome()
            R.id.navigation_leagues -> listener.openAllLeagues(editMode = false, changeTab = true)
            R.id.navigation_news -> listener.openNews(postponeLoadingNews = false)
            R.id.navigation_settings -> listener.openSettings()
        }
    }
}
