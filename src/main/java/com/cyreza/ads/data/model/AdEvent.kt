/*
 * Models an ad's lifecycle as a sealed set of events, so a when over AdEvent can cover every case
 * without an else branch.
 */
package com.cyreza.ads.data.model

import android.view.View

/**
 * Lifecycle events of an ad.
 */
sealed class AdEvent {

    data object Initial : AdEvent()

    data object AdLoading : AdEvent()

    /**
     * Only adProviderName is required; the view and debug info may be null.
     */
    data class AdLoaded(
        val ad: View? = null,
        val debugInfo: com.cyreza.ads.data.model.MelsaLixDebugInfo? = null,
        val multiSizeEnabled: Boolean = false,
        val adProviderName: String,
        val adNetworkName: String? = null,
    ) : AdEvent()

    data class AdError(val error: Throwable? = null) : AdEvent()

    data class AdClicked(
        val adProviderName: String,
        val adNetworkName: String? = null,
    ) : AdEvent()

    data object AdClosed : AdEvent()
}
