package com.belderex.matchdetails

import com.belderex.matchdetails.compose.penaltydetails.PenaltyShotData
import com.belderex.matchdetails.compose.penaltydetails.isShootoutDecided
import com.belderex.matchdetails.ui.model.MatchEventDomainModel
import com.belderex.matchdetails.ui.model.MatchTickerPageUiState
import com.belderex.matchdetails.usecase.UpdateMatchTickerScreenUiStateUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the ticker's "new events" button and the penalty view rest on. */
class MatchRulesTest {

    private fun ticker(vararg seen: Pair<String, Boolean>) = MatchTickerPageUiState(
        tickerEntriesSeen = seen.mapIndexed { i, (id, s) -> i to MatchEventDomainModel(id, s) }.toMap(),
        unSeenEntries = seen.count { !it.second },
    )

    @Test
    fun seeingOneTickerEntryLowersTheUnseenCount() {
        val state = UpdateMatchTickerScreenUiStateUseCase.syncEntryStates(
            ticker("a" to true, "b" to false, "c" to false),
            "b",
        )
        assertEquals(1, state.unSeenEntries)
        assertTrue(state.tickerEntriesSeen.values.first { it?.id == "b" }!!.seen)
    }

    @Test
    fun scrollingToTheTopMarksEveryEntrySeen() {
        val state = UpdateMatchTickerScreenUiStateUseCase.markAllEntriesSeen(ticker("a" to false, "b" to false))
        assertEquals(0, state.unSeenEntries)
        assertTrue(state.tickerEntriesSeen.values.all { it!!.seen })
    }

    private fun shots(vararg goals: Boolean?) = goals.map { PenaltyShotData(isGoal = it, wasLastEvent = false) }

    @Test
    fun shootoutIsDecidedOnceOneSideCannotCatchUp() {
        // 3:0 after three shots each
        assertTrue((shots(true, true, true) to shots(false, false, false)).isShootoutDecided())
        // 0:3 after four home and three away shots: home can reach one goal at most
        assertTrue((shots(false, false, false, false) to shots(true, true, true)).isShootoutDecided())
        // 2:1 after three shots each is still open
        assertFalse((shots(true, true, false) to shots(true, false, false)).isShootoutDecided())
        // level after five each goes on
        assertFalse((shots(true, true, true, true, true) to shots(true, true, true, true, true)).isShootoutDecided())
    }
}
