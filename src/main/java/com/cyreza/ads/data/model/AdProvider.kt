package com.cyreza.ads.data.model

/**
 * The ad SDKs an ad placement can be served from; FakeAds is the debug menu's test provider.
 */
enum class AdProvider {
    MelsaLix,
    AATKit,
    FakeAds,
}
