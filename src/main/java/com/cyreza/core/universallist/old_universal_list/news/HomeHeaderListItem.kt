/*
 * Shows a home-list header as a large title and counts taps on it in remembered Compose state,
 * without a ripple. The tick method calls the view model's carousel toggle each time the count
 * reaches ten. The list key comes from title alone, while equals and hashCode compare both title
 * and analytics.
 */
package com.cyreza.core.universallist.old_universal_list.news

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

import com.cyreza.core.ui.components.title.LargeTitle
import com.cyreza.core.ui.util.noRippleClickable
import com.cyreza.core.universallist.old_universal_list.UniversalListItem
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel

class HomeHeaderListItem protected constructor() : UniversalListItem() {
    /**
     * Lateinit and not set by the protected constructor, so reading it in any method before
     * assignment throws.
     */
    private lateinit var title : String
    private lateinit var analytics : String

    private fun getCount(state : MutableState<Int>) = state.value
    private fun setCount(state : MutableState<Int>, value : Int) {
        state.value = value
    }

    // Every tenth tap on the header triggers the view model and resets the counter.
    private fun tick(model: UniversalListViewModel, state : MutableState<Int>) {
        // The count is read after the increment, so the tenth tap reaches 10, fires the toggle and
        // writes 0.
        setCount(state, getCount(state) + 1)
        if (getCount(state) >= 10) {
            model.toggleCarouselOnHomeScreen()
            setCount(state, 0)
        }
    }

    @Composable
    override fun ListComposable() {
        val model: UniversalListViewModel = hiltViewModel()

        // The counter survives recompositions but restarts at zero if this header leaves and
        // re-enters the composition.
        val count = remember { mutableStateOf(0) }

        LargeTitle(
            modifier = Modifier.noRippleClickable {
                this.tick(model, count)
            },
            title = title
        )
    }

    /**
     * A header with the same title but different analytics gets the same key, even though equals
     * treats the two as different.
     */
    override fun uniqueKey(): String {
        return "home_header_$title"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeHeaderListItem) return false

        if (title != other.title) return false
        if (analytics != other.analytics) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Mixes in the same fields as equals with the factor 31, so equal items always hash alike.
        result = 31 * result + analytics.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeHeaderListItem(title=$title, analytics=$analytics)"
    }
}
