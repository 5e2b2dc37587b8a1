package com.cyreza.core.ui.model

import androidx.compose.runtime.Composable
import com.belderex.core.universalist.UniversalListUIModel
import com.cyreza.core.ui.components.divider.ListSpacer

data class SpacerUiModel(val spacerUiState: SpacerUiState) : UniversalListUIModel() {
    /**
     * The data class hashCode comes from spacerUiState only, so spacers with equal state get the
     * same key.
     */
    override var key: String = "spacer_${SpacerUiModel::class.simpleName}_${hashCode()}"

    @Composable
    override fun ListItem(onIntent: (Any?) -> Unit) {
        ListSpacer(spacerUiState.size)
    }
}
