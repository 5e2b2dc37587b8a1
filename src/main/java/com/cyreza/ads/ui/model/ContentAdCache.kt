/*
 * Models one content ad slot as exclusive states: initial, loading, no ad, or a loaded view.
 */
package com.cyreza.ads.ui.model

import android.view.View

import com.belderex.core.currentMillis

sealed class ContentAdCache {

    data object Initial : ContentAdCache() {
        override fun toString(): String = "Initial"
    }

    data object Loading : ContentAdCache() {
        override fun toString(): String = "Loading"
    }

    data object NoAd : ContentAdCache() {
        override fun toString(): String = "NoAd"
    }

    /**
     * The default uuid is the creation time, so two Ads wrapping the same view differ if built at
     * different moments.
     */
    data class Ad(val view: View, val uuid: Long = currentMillis()) : ContentAdCache()
}
