/*
 * Unit checks of two home rules: how toggling a card changes its stored expand state, and when the
 * go-to-today button shows for the selected page relative to today's page.
 */
package com.belderex.feature.home

import com.belderex.feature.home.domain.usecase.HomeViewModelStateManger
import com.belderex.feature.home.domain.usecase.ToggleHomeScreenCards
import com.belderex.feature.home.ui.model.HomeScreenUIState
import kotlinx.coroutines.test.TestScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules behind card expansion and the go-to-today button. */
class HomeRulesTest {

    @Test
    fun aCardTogglesAgainstItsShownStateThenFlipsTheStoredOne() {
        val state = HomeViewModelStateManger()
        val toggle = ToggleHomeScreenCards(TestScope())
        // No entry for "1_7" exists yet, so the stored state becomes the opposite of the shown
        // state: false.
        toggle.toggleCard(cardKey = "1_7", isExpanded = true, stateManger = state)
        assertEquals(false, state.expandStates.value["1_7"])
        // The same shown state again now gives true, because the stored entry is flipped and
        // isExpanded no longer decides.
        toggle.toggleCard(cardKey = "1_7", isExpanded = true, stateManger = state)
        assertEquals(true, state.expandStates.value["1_7"])
    }

    @Test
    fun goToTodayShowsOnlyMoreThanOnePageAwayFromToday() {
        val base = HomeScreenUIState(todayPageIndex = 10, goToTodayButtonEnabled = true)
        // Pages 9 and 11 are one page from today's 10, so the button stays hidden even when
        // enabled.
        assertFalse(base.copy(selectedPageIndex = 9).isGoToTodayButtonVisible)
        assertFalse(base.copy(selectedPageIndex = 11).isGoToTodayButtonVisible)
        // Two pages away, at 8 or 12, the button shows.
        assertTrue(base.copy(selectedPageIndex = 8).isGoToTodayButtonVisible)
        assertTrue(base.copy(selectedPageIndex = 12).isGoToTodayButtonVisible)
        // When the button is disabled, it stays hidden even two pages away.
        assertFalse(base.copy(selectedPageIndex = 12, goToTodayButtonEnabled = false).isGoToTodayButtonVisible)
    }
}
