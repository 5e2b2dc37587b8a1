package com.cyreza.ads.data.service

import android.content.Context
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.model.AdProvider

/**
 * One provider's interstitial; it is shown as soon as it has loaded.
 */
interface InterstitialAdService : AdService {
    val provider: AdProvider

    fun loadAndShowAd(context: Context, placementName: String, onAdEvent: (AdEvent) -> Unit)
}
