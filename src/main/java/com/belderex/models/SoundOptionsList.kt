package com.belderex.models

/**
 * The notification sounds offered by the old sound settings (res/raw/sounds.json).
 */
data class SoundOptionsList(
    val items: List<Sound>,
)

data class Sound(
    val id: Int = 0,
    val name: String? = null,
    val filename: String? = null,
)
