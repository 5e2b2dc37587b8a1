package com.cyreza.ads.domain.usecase

import com.cyreza.ads.data.repository.AdsManager
import javax.inject.Singleton

/**
 * Whether ads are allowed at all (consent given, not premium, no TalkBack, or forced in debug).
 */
@Singleton
class AreAdsAllowedUseCase(private val manager: AdsManager) {
    operator fun invoke(): Boolean = manager.getCurrentAdsState().areAdsAllowed
}
