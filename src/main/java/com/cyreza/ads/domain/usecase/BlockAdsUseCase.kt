/*
 * Holds no state of its own; the flag and reason pass unchanged to AdsManager.blockAds, which
 * decides the effect.
 */
package com.cyreza.ads.domain.usecase

import com.cyreza.ads.common.model.AdBlockReason
import com.cyreza.ads.data.repository.AdsManager
import javax.inject.Singleton

/**
 * Block and unblock ads through [AdsManager]
 */
@Singleton
class BlockAdsUseCase(private val adsManager: AdsManager) {
    fun blockAds(block: Boolean, blockReason: AdBlockReason) {
        adsManager.blockAds(block, blockReason)
    }
}
