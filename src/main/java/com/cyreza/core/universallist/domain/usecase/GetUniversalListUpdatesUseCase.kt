/*
 * Exposes the manager's event flow as it is: each call returns manager.events, with no filtering,
 * mapping or buffering added here.
 */
package com.cyreza.core.universallist.domain.usecase

import com.cyreza.core.universallist.domain.UniversalListUpdateManager
import com.cyreza.core.universallist.domain.model.UniversalListUpdateEvent
import kotlinx.coroutines.flow.Flow

/** The update events of all universal lists. */
class GetUniversalListUpdatesUseCase(
    private val manager: UniversalListUpdateManager
) {
    operator fun invoke(): Flow<UniversalListUpdateEvent> = manager.events
}
