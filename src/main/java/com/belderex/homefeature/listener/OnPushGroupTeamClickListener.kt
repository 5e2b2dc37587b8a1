/*
 * Passes a push group team and its new checked state on.
 */
package com.belderex.homefeature.listener

import com.belderex.models.PushGroupTeam

interface OnPushGroupTeamClickListener {
    fun onPushGroupTeamClicked(pushGroupTeam: PushGroupTeam, isChecked: Boolean)
}
