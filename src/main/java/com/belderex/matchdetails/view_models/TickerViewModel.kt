/*
 * Holds ticker state shared by one match's entry views. The ids, assigned from outside, go into
 * the click events. Seen entry ids collect in an in-memory set, and a state flow tells collectors
 * whether temporary goals are forced on screen.
 */
package com.belderex.matchdetails.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.repositories.MatchDetailsRepository
import com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Shared by the ticker entries of one match: remembers which entries were seen, whether a goal
 * creative holds the temporary goals on screen, and logs clicks on entries.
 */
@HiltViewModel
class TickerViewModel @Inject constructor(
    application: Application,
    private val matchDetailsRepository: MatchDetailsRepository,
    private val universalListItemGenerator: UniversalListItemGenerator,
    private val cyreZaAnalytics: CyreZaAnalytics,
) : AndroidViewModel(application) {

    /**
     * Stay -1 until the screen assigns them; a click logged before that reports -1 for both.
     */
    var matchId: Long = -1
    var competitionId: Int = -1

    /**
     * Kept only for this view model's life; being a set, marking the same id twice has no effect.
     */
    private val seenEntries = mutableSetOf<String>()

    private val _tempGoalFlow = MutableStateFlow(false)
    val tempGoalFlow: StateFlow<Boolean> = _tempGoalFlow.asStateFlow()

    fun setForceTempGoals(force: Boolean) {
        _tempGoalFlow.value = force
    }

    fun markEntrySeen(key: String) {
        seenEntries.add(key)
    }

    /**
     * Forwards to markEntrySeen, so both names record the id the same way.
     */
    fun onTickerEntrySeen(id: String) = markEntrySeen(id)

    /**
     * Types that are empty or only whitespace return early, so only typed entries are logged.
     */
    fun onTickerEventClicked(tickerType: String, status: Int?) {
        // Entries without a type are not logged
        if (tickerType.isBlank()) return
        cyreZaAnalytics.logTickerEvent(
            eventType = "ticker_event_clicked",
            matchId = matchId,
            competitionId = competitionId,
            matchStatus = status,
            tickerEventType = tickerType,
        )
    }

    /**
     * Forwards to onTickerEventClicked, so both entry points log alike.
     */
    fun onTickerEntryClick(tickerType: String, status: Int?) = onTickerEventClicked(tickerType, status)
}
