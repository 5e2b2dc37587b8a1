/*
 * Click callbacks for push group items, optionally with a competition id, and for their themes.
 */
package com.belderex.homefeature.listener

interface OnPushGroupItemClickListener {
    fun onPushGroupClicked(id: Int, competitionId : Int? = null)
    fun onPushGroupThemeClicked(id: Int)
}
