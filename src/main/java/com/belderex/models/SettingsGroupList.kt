package com.belderex.models

/**
 * The settings menu of the old settings screens, read by Gson from res/raw (settings.json,
 * debug_settings.json): groups of rows.
 */
data class SettingsGroupList(
    val data: List<SettingsGroup>,
)

/**
 * One titled group ([setting]) of settings rows.
 */
data class SettingsGroup(
    val setting: String,
    val data: List<SettingsItem>,
)

/**
 * One settings row: a switch stored under [key], or a link that opens [fragmentName].
 */
data class SettingsItem(
    val key: String? = null,
    var label: String = "",
    val icon: String? = null,
    val isSwitch: Boolean = false,
    val defaultValue: Boolean = false,
    val subline: String? = null,
    val fragmentName: String? = null,
    val maxApi: Int = Int.MAX_VALUE,
    val languages: List<String>? = null,
    val isInInstantApp: Boolean = true,
)
