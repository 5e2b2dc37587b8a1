package com.cyreza.ads.data.model

/**
 * Placement config for AATKit content-ad units.
 */
data class AATKitContentAdPlacement(
    val id: String = "ta-android-mrt",
    val count: Int = 1,
    val width: Int = 300,
    val height: Int = 250
)
