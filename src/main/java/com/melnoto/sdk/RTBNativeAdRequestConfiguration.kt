/*
 * Native-ad configuration that passes placementId and bundleId unchanged to its parent class.
 */
package com.melnoto.sdk

class RTBNativeAdRequestConfiguration(
    placementId: Int,
    bundleId: String) : RTBAbstractRequestConfiguration(placementId, bundleId)
