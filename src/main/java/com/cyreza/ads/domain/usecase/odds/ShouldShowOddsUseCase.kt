package com.cyreza.ads.domain.usecase.odds

import com.belderex.core.a_newstructure.data.repository.UserPreferencesRepository
import com.cyreza.ads.data.repository.AdsManager
import com.cyreza.ads.domain.usecase.contentads.ShouldShowContentAds
import javax.inject.Singleton

/**
 * Odds are content ads: users with ads see them where content ads are allowed; ad-free (premium)
 * users see them only when they switched odds on in the ad settings.
 */
@Singleton
class ShouldShowOddsUseCase(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val shouldShowContentAds: ShouldShowContentAds,
    private val adsManager: AdsManager,
) {
    operator fun invoke(): Boolean {
        val adsState = adsManager.getCurrentAdsState()
        return if (adsState.isUserPremium) {
            userPreferencesRepository.isOddsVisible() && adsState.areAdsAllowedWithoutPremium
        } else {
            shouldShowContentAds()
        }
    }
}
