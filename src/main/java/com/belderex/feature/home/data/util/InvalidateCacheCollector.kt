/*
 * Checks cached home entities against the current device state before passing them to a downstream
 * collector, which receives either the list unchanged or an empty list. Each emit runs the cache
 * callbacks first, so cleanup finishes before downstream sees the value.
 */
package com.belderex.feature.home.data.util

import com.belderex.core.a_newstructure.data.local.room.model.HomeEntity
import com.belderex.core.models.coredata.DeviceStateDataModel
import com.belderex.core.models.coredata.isEqual
import kotlinx.coroutines.flow.FlowCollector

class InvalidateCacheCollector <T> (
    private val downstream: FlowCollector<List<*>>,
    private val clearCache: suspend () -> Unit,
    private val removeStale: suspend () -> Int
) : FlowCollector<List<HomeEntity>> {
    override suspend fun emit(value: List<HomeEntity>) {
        val emitValue = run {
            val currentState = DeviceStateDataModel.current
            val cachedState = value
                .firstOrNull { it.type == "CACHED_DEVICE_STATE" }
                ?.data
                ?.cachedDeviceState
            if (currentState.isEqual(cachedState) || value.isEmpty()) {
                // If any stale rows were removed, this list is discarded too and an empty list
                // goes downstream.
                if (removeStale() > 0) emptyList() else value
            } else {
                clearCache()
                emptyList<HomeEntity>()
            }
        }
        downstream.emit(emitValue)
    }
}
