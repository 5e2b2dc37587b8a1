package com.fentalix.inapppurchase.utils

import com.google.android.material.tabs.TabLayout

/**
 * Tab listener of the period tabs: a selection (and a reselection) is handed to tabSelected.
 */
abstract class TabSelectedListener : TabLayout.OnTabSelectedListener {
    abstract fun tabSelected(tab: TabLayout.Tab?)

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabSelected(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {
        tabSelected(tab)
    }
}
