package com.cyreza.core.universallist.ui.model

import androidx.compose.runtime.Composable
import com.belderex.core.universalist.UniversalListUIModel
import com.cyreza.core.universallist.ui.components.homeScreenEmptyStates

data class HomeEmptyStateModel(
    val emptyStateType: EmptyStateType,
    private val isLive: Boolean,
    private val showButton: Boolean,
    private val buttonAction: () -> Unit,
    private val uid: String
) : UniversalListUIModel() {

    /**
     * The key depends only on uid, so changing type or isLive keeps the same list key.
     */
    override var key: String = "empty_state_for_day_$uid"

    @Composable
    override fun ListItem(onIntent: (Any) -> Unit) {
        homeScreenEmptyStates(
            type = emptyStateType,
            isLive = isLive,
            showButton = showButton,
            buttonAction = buttonAction
        )
    }
}
