/*
 * A list entry that HomeScreenEmptyStates draws for one EmptyStateType. withEmptyState builds it
 * and puts it at the head of the list. The button visibility, button action and isLive flag are
 * passed through unchanged.
 */
package com.cyreza.core.universallist.ui.model

import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.universallist.ui.components.HomeScreenEmptyStates

data class HomeEmptyStateModel(
    val emptyStateType: EmptyStateType,
    private val isLive: Boolean,
    private val showButton: Boolean,
    private val buttonAction: () -> Unit,
    private val uid: String
) : UniversalListUIModel() {

    /**
     * The key depends only on uid, so it stays the same when the type or flags change.
     */
    override var key: String = "empty_state_for_day_$uid"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        HomeScreenEmptyStates(
            emptyStateType = emptyStateType,
            alternateTitle = isLive,
            showButton = showButton,
            onAction = buttonAction
        )
    }
}
