/*
 * Each native-ad layout wrapper implements three steps: bind the content, attach it to the ad, and
 * detach.
 */
package com.belderex.view_holders

import com.belderex.adlibrary.NativeAd

abstract class NativeAdView(val useMainImage: Boolean = true) {
    abstract fun attach(nativeAd: NativeAd)

    abstract fun bind(nativeAd: NativeAd)

    abstract fun detach()
}
