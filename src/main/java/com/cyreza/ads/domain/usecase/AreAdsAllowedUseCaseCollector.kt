/*
 * Adapts a Boolean collector to take AdsState values, forwarding only each state's areAdsAllowed
 * flag.
 */
package com.cyreza.ads.domain.usecase

import com.cyreza.ads.data.model.AdsState
import kotlinx.coroutines.flow.FlowCollector

class AreAdsAllowedUseCaseCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<AdsState> {
    override suspend fun emit(value: AdsState) {
        collector.emit(value.areAdsAllowed)
    }
}
