/*
 * Puts an empty-state message into the universal list, handing its type, live flag and button
 * settings to the home empty-state composable; the button's action is a lambda held in the model,
 * not an intent sent through onIntent.
 */
package com.belderex.feature.home.ui.model

import androidx.compose.runtime.Composable
import com.belderex.feature.home.ui.components.homeScreenEmptyStates
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

data class EmptyStateModel(
    val emptyStateType: EmptyStateType,
    val isLive: Boolean,
    val showButton: Boolean,
    val buttonAction: () -> Unit,
    val uid: String
): UniversalListUIModel() {

    /**
     * With uid "2" the key is "empty_state_for_day_2", so each uid yields its own key.
     */
    override var key: String = "empty_state_for_day_" + uid

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        homeScreenEmptyStates(
            emptyState = emptyStateType,
            isLive = isLive,
            showButton = showButton,
            buttonAction = buttonAction
        )
    }

}
