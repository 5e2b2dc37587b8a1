/*
 * Turns each item from the removed-breaking-news use case into an UniversalListUpdateEvent(true)
 * broadcast on events. The collection starts in init on the injected scope, so it begins at
 * construction and runs as long as that scope does.
 */
package com.cyreza.core.universallist.domain

import com.cyreza.core.news.domain.usecase.ObserveRemovedBreakingNewsUseCase
import com.cyreza.core.universallist.domain.model.UniversalListUpdateEvent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@Singleton
class UniversalListUpdateManager(
    private val observeRemovedBreakingNewsUseCase: ObserveRemovedBreakingNewsUseCase,
    private val scope: CoroutineScope
) {
    /**
     * Created with no replay and no extra buffer: emit suspends until every current subscriber
     * takes the event, and with no subscribers the event is dropped, so late collectors never see
     * earlier removals.
     */
    private val mutableEvents = MutableSharedFlow<UniversalListUpdateEvent>()
    val events: SharedFlow<UniversalListUpdateEvent> = mutableEvents.asSharedFlow()

    init {
        observeChanges()
    }

    private suspend fun emit(event: UniversalListUpdateEvent) {
        mutableEvents.emit(event)
    }

    // Every removed breaking news item triggers a list update event.
    private fun observeChanges() {
        scope.launch {
            observeRemovedBreakingNewsUseCase().collect {
                emit(UniversalListUpdateEvent(true))
            }
        }
    }
}
