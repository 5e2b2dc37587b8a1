/*
 * Receives the PushGroupInfo of the push group row that was clicked.
 */
package com.belderex.homefeature.listener

import com.belderex.models.coredata.PushGroupInfo

interface OnPushGroupInfoClickListener {
    fun onPushGroupInfoClicked(pushGroupInfo: PushGroupInfo)
}
