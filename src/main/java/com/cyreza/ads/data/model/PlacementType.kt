package com.cyreza.ads.data.model

/**
 * The ad placements whose providers AdsManager resolves from remote config.
 */
enum class PlacementType {
    BANNER,
    CONTENT_AD,
    INTERSTITIAL,
}
