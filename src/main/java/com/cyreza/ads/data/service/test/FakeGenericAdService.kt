/*
 * Serves banner and content placements with a yellow TextView that carries the placement name. The
 * view is built on the caller's thread and returned through the same callback within one loadAd
 * call. The last view is kept in adView until reset or onDestroy clears it, and the resume and
 * pause calls do nothing.
 */
package com.cyreza.ads.data.service.test

import android.graphics.Color
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.model.AdProvider
import com.cyreza.ads.data.service.BannerAdService
import com.cyreza.ads.data.service.ContentAdService
import javax.inject.Singleton

/**
 * Fake banner and content ad for the debug menu's fake ads: a plain labelled view, delivered at
 * once, without any ad request.
 */
@Singleton
class FakeGenericAdService : BannerAdService, ContentAdService {

    private var adView: View? = null

    override val provider: AdProvider
        get() = AdProvider.FakeAds

    override fun loadAd(context: Context, placementName: String, onAdEvent: (AdEvent) -> Unit) {
        // AdLoading comes first in every call, and AdLoaded or AdError follows it synchronously.
        onAdEvent(AdEvent.AdLoading)
        try {
            val view = TextView(context).apply {
                text = "TEST AD $placementName"
                setTextColor(Color.BLACK)
                setBackgroundColor(Color.YELLOW)
                gravity = Gravity.CENTER
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Each tap on the view reports AdClicked with FakeAds as the provider name.
                setOnClickListener { onAdEvent(AdEvent.AdClicked(adProviderName = provider.name)) }
            }
            adView = view
            onAdEvent(AdEvent.AdLoaded(ad = view, adProviderName = provider.name))
        } catch (e: Throwable) {
            // Any failure while building the view is reported as AdError instead of being thrown,
            // so the caller still gets a terminal event.
            onAdEvent(AdEvent.AdError(e))
        }
    }

    override fun reset() {
        adView = null
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
        adView = null
    }
}
