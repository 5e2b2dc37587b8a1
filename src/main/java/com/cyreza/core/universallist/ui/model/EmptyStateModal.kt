/*
 * Wraps an EmptyStateUiState as a universal list entry and draws it with EmptyState, mapping its
 * image, title, text and call-to-action fields onto that component.
 */
package com.cyreza.core.universallist.ui.model

import androidx.compose.runtime.Composable
import com.belderex.core.stringOrEmpty
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.ui.components.EmptyState

data class EmptyStateModal(
    private val emptyStateUiState: EmptyStateUiState
): UniversalListUIModel() {

    /**
     * The key comes from the state's data-class hash, so two modals with equal states share a key
     * until renderUniversalList makes keys unique.
     */
    override var key: String = "empty_state_${emptyStateUiState.hashCode()}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        EmptyState(
            imageRes = emptyStateUiState.img,
            title = emptyStateUiState.title.stringOrEmpty(),
            subtitle = emptyStateUiState.text,
            actionLabel = emptyStateUiState.ctaButton,
            onAction = emptyStateUiState.ctaOnClick ?: {}
        )
    }
}
