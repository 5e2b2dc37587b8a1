package com.belderex.domain.usecase.matches

import com.belderex.core.models.Match
import com.belderex.data.match.LocalMatchWidgetRepository
import com.belderex.ui.model.WidgetMatchData

/**
 * Tells which matches the match widget no longer shows: a match that is over (ended or cancelled)
 * stays on the widget with its final state for a day after kick-off, then it is dropped and its id
 * leaves the widget's stored list.
 */
class FilterFinishedMatchesUseCase(
    private val repository: LocalMatchWidgetRepository,
) {
    fun isFinished(match: WidgetMatchData): Boolean {
        val isOver = match.status in finishedStates
        val kickOffMillis = match.kickOff * 1000
        val finished = isOver && kickOffMillis + KEEP_AFTER_KICK_OFF_MS < System.currentTimeMillis()
        if (finished) {
            repository.removeMatch(
                matchId = match.matchId.toString(),
                competitionId = match.competitionId.toString()
            )
        }
        return finished
    }

    private companion object {
        const val KEEP_AFTER_KICK_OFF_MS = 24 * 60 * 60 * 1000L

        val finishedStates = setOf(
            Match.Companion.State.ENDED.value,
            Match.Companion.State.ENDED_AFTER_EXTRA_TIME.value,
            Match.Companion.State.ENDED_AFTER_PENALTIES.value,
            Match.Companion.State.CANCELED_BEFORE_GAME.value,
            Match.Companion.State.CANCELED_DURING_GAME.value,
        )
    }
}
