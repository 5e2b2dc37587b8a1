package com.cyreza.ads.data.util

import com.taltator.addapptr.BannerSize
import com.cyreza.ads.data.model.AdsState
import com.cyreza.ads.data.model.AATKitContentAdPlacement

/**
 * An ad provider active in several formats appears once.
 */
fun AdsState.combinedActiveAdProviders() =
    (bannerActiveAdProviders + contentAdActiveAdProviders + interstitialActiveAdProviders).toSet()

/**
 * Only exact width and height pairs match. Any other pair falls back to 300x250.
 */
fun toBannerSize(width: Int, height: Int): BannerSize = when {
    width == 320 && height == 53 -> BannerSize.Banner320x53
    width == 768 && height == 90 -> BannerSize.Banner768x90
    width == 300 && height == 250 -> BannerSize.Banner300x250
    width == 468 && height == 60 -> BannerSize.Banner468x60
    width == 320 && height == 75 -> BannerSize.Banner320x75
    (width == 320 || width == -1) && height == 100 -> BannerSize.Banner320x100
    width == 320 && height == 150 -> BannerSize.Banner320x150
    width == 320 && height == 160 -> BannerSize.Banner320x160
    width == 320 && height == 480 -> BannerSize.Banner320x480
    else -> BannerSize.Banner300x250
}

/**
 * Remote config targeting maps hold a list of values or a single value per key; AATKit and
 * MelsaLix take lists of strings. Null values are dropped.
 */
fun Map<String, Any?>.toTargetingInfo(): Map<String, List<String>> =
    mapNotNull { (key, value) ->
        when (value) {
            null -> null
            is Iterable<*> -> key to value.mapNotNull { it?.toString() }
            else -> key to listOf(value.toString())
        }
    }.toMap()

/**
 * The content ad placement from remote config: a JSON object (id, count, width, height) or only a
 * placement id. Blank or unreadable values give the default placement.
 */
fun String.toAatKitPlacement(): AATKitContentAdPlacement {
    if (isBlank()) return AATKitContentAdPlacement()
    return runCatching {
        com.google.gson.Gson().fromJson(this, AATKitContentAdPlacement::class.java)
    }.getOrNull() ?: AATKitContentAdPlacement(id = trim())
}
