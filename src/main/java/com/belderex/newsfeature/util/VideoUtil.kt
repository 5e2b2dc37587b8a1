/*
 * Reports a video-load event whose revenue comes from remote config, read under a key built from
 * the provider name lowercased in the root locale.
 */
package com.belderex.newsfeature.util

import android.util.Log

import com.belderex.AppModule

import java.util.Locale

object VideoUtil {
    fun logVideoEventToAdjust(provider: String) {
        // The root locale keeps lowercasing the same on every device, so "Sample" always yields
        // the key suffix "sample".
        val formattedProviderName = provider.lowercase(Locale.ROOT)
        val revenue = AppModule.firebase.getDouble("adjust_cpm_video_loaded_#PROVIDER_NAME#".replace("#PROVIDER_NAME#", formattedProviderName))
        Log.d("ADJUST", "[VIDEO] Revenue from firebase is $revenue")
        AppModule.adjust.trackEvent("zh3vn5", revenue)
    }
}
