package com.cyreza.ads.domain.usecase

import com.cyreza.ads.data.model.AdsState
import com.cyreza.ads.data.repository.AdsManager
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class GetAdsStateUseCase(private val manager: AdsManager) {
    /** Every computed ads state, from the first one on. */
    fun execute(): Flow<AdsState> = manager.getAdsStateFlow()

    /** Waits for the first computed ads state. */
    suspend fun getAdsState(): AdsState = manager.fetchAdsState()

    /** The state as it stands, without waiting (a default state before the first one). */
    fun currentAdsState(): AdsState = manager.getCurrentAdsState()
}
