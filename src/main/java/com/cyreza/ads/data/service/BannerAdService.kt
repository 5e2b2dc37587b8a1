package com.cyreza.ads.data.service

import android.content.Context
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.model.AdProvider

/**
 * One provider's banner; BannerAdRepository chains these in provider order.
 */
interface BannerAdService : AdService {
    val provider: AdProvider

    fun loadAd(context: Context, placementName: String, onAdEvent: (AdEvent) -> Unit)

    /** Drops a pending request before the next provider is tried. */
    fun reset() {}

    fun stopWaitingForAd() {}
}
