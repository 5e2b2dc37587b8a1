package com.cyreza.ads.domain.usecase

import com.cyreza.ads.data.repository.AdsManager
import javax.inject.Singleton

/**
 * Like [AreAdsAllowedUseCase], but premium users pass: for ads shown to ad-free users too.
 */
@Singleton
class AreAdsAllowedWithoutPremiumUseCase(private val manager: AdsManager) {
    operator fun invoke(): Boolean = manager.getCurrentAdsState().areAdsAllowedWithoutPremium
}
