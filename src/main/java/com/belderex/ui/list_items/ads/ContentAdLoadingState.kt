/*
 * Lists the phases an ad slot's load can pass through; OddsItem renders each phase differently.
 */
package com.belderex.ui.list_items.ads

sealed class ContentAdLoadingState {
    object Initial : ContentAdLoadingState()
    object Loading : ContentAdLoadingState()
    object AdTag : ContentAdLoadingState()
    object Banner : ContentAdLoadingState()
    object NoAd : ContentAdLoadingState()
    object Shimmer : ContentAdLoadingState()
}
