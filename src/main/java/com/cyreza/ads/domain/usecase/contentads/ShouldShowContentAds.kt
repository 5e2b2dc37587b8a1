package com.cyreza.ads.domain.usecase.contentads

import com.cyreza.ads.domain.usecase.GetAdsStateUseCase
import javax.inject.Singleton

/**
 * Whether content ads may be shown in lists right now.
 */
@Singleton
class ShouldShowContentAds(private val getAdsStateUseCase: GetAdsStateUseCase) {
    operator fun invoke(): Boolean = getAdsStateUseCase.currentAdsState().areContentAdsAllowed
}
