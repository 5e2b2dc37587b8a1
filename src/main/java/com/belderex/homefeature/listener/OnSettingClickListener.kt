package com.belderex.homefeature.listener

/**
 * Implemented by the host activity: opens the settings screen named by fragmentName under title.
 */
interface OnSettingClickListener {
    fun settingSelected(fragmentName: String, title: String)
}
