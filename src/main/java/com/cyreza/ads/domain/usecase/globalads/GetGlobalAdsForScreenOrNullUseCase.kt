package com.cyreza.ads.domain.usecase.globalads

import com.belderex.core.GlobalAdsRepository
import com.belderex.core.models.coredata.GlobalAdModel

/**
 * The global (booked) ad of the booking now toggled on for the given screen, or null.
 */
class GetGlobalAdsForScreenOrNullUseCase(
    private val globalAdsRepository: GlobalAdsRepository,
) {
    operator fun invoke(screenName: String): GlobalAdModel? =
        globalAdsRepository.toggledBookingFlow.value?.globalAds?.firstOrNull { it.screenName == screenName }
}
