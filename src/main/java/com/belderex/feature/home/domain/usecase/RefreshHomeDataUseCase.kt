package com.belderex.feature.home.domain.usecase

import com.belderex.feature.home.data.HomeRepository

/**
 * Fetches the home content for a range of days (epoch seconds) into the local cache, which
 * [HomeRepository.homeFlow] then emits.
 */
class RefreshHomeDataUseCase(
    private val homeRepository: HomeRepository
) {
    suspend operator fun invoke(fromDayTimeStampInSeconds: Long, toDayTimeStampInSeconds: Long? = null) {
        homeRepository.fetchHomeContent(fromDayTimeStampInSeconds, toDayTimeStampInSeconds)
    }

    suspend fun refresh(date: Long) = invoke(date)
}
