package com.belderex.feature.home.data.util

import com.belderex.core.a_newstructure.data.local.room.model.HomeEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Passes each cached home list through [InvalidateCacheCollector]: [before] drops stale rows (an
 * emission that removed any becomes empty), [doOnNull] wipes the cache when the device state
 * stored with it no longer matches.
 */
fun Flow<List<HomeEntity>>.withSuspendHooks(
    before: suspend () -> Int,
    doOnNull: suspend () -> Unit,
): Flow<List<HomeEntity>> = flow<List<*>> {
    collect(InvalidateCacheCollector<HomeEntity>(this, clearCache = doOnNull, removeStale = before))
}.map { list -> list.filterIsInstance<HomeEntity>() }
