package com.cyreza.ads.data.service

import android.content.Context
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.model.AdProvider

/**
 * One provider's content ad (an in-list banner); ContentAdRepository chains these.
 */
interface ContentAdService : AdService {
    val provider: AdProvider

    fun loadAd(context: Context, placementName: String, onAdEvent: (AdEvent) -> Unit)
}
