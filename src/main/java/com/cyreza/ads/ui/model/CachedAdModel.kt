package com.cyreza.ads.ui.model

/**
 * What a content ad card holds: a [CachedAd] once the card has an ad to load, [Initial] before.
 */
sealed class CachedAdModel

/** No ad model yet; the card shows an error placeholder. */
data object Initial : CachedAdModel()

/**
 * Where a cached ad's card is: not yet shown, on screen (its ad is loading or loaded) or scrolled
 * off.
 */
sealed class CachedAdModelScreenState {
    data object Init : CachedAdModelScreenState()
    data object OnScreen : CachedAdModelScreenState()
    data object OffScreen : CachedAdModelScreenState()
}
