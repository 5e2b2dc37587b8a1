/*
 * Passes a push category and its new checked state to the handler.
 */
package com.belderex.homefeature.listener

import com.belderex.core.models.PushCategory

interface OnNotificationSettingClickedListener {
    fun onNotificationClicked(pushCategory: PushCategory, isChecked: Boolean)
}
