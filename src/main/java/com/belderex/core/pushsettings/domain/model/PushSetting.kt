package com.belderex.core.pushsettings.domain.model

/**
 * One push bit to switch on: [id] is the push group, [index] the bit's position in the group's
 * settings.
 */
data class PushSetting(
    val id: Int,
    val index: Int,
)
