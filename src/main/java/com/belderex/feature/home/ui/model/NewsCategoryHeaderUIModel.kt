/*
 * Wraps a NewsCategoryHeaderUIState as a universal-list item that draws the category header.
 * Clicking it emits intents to open that category. Equality, hashing and the list key depend on
 * the header state and subScreenName.
 */
package com.belderex.feature.home.ui.model

import androidx.compose.runtime.Composable

import com.belderex.feature.home.ui.components.NewsCategoryHeader
import com.cyreza.core.universallist.ui.model.OpenNewsCategory
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

class NewsCategoryHeaderUIModel(
    newsCategoryCTAUIState: NewsCategoryHeaderUIState,
    val subScreenName: String
): UniversalListUIModel() {
    /**
     * Must stay declared before key, because key calls hashCode, which reads state and would find
     * it unset if the order were swapped.
     */
    private val state = newsCategoryCTAUIState
    /**
     * Equal header models produce the same key, because it is derived from hashCode.
     */
    override var key: String = "key_${NewsCategoryHeaderUIModel::class.simpleName}_${hashCode()}"
    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        // A click first requests opening the category by the state's id and title, then sends
        // onNewsCategoryHeaderClicked.
        NewsCategoryHeader(
            state = state,
            onClick = {
                onIntent(OpenNewsCategory(state.id, state.title))
                onIntent(onNewsCategoryHeaderClicked)
            }
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsCategoryHeaderUIModel) return false

        if (state != other.state) return false
        if (subScreenName != other.subScreenName) return false

        return true
    }

    /**
     * Matches equals by combining the state's hash with subScreenName using a multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + subScreenName.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewsCategoryHeaderUIModel(newsCategoryCTAUIState=$state, subScreenName=$subScreenName)"
    }
}
