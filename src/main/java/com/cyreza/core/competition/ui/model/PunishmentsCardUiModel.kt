package com.cyreza.core.competition.ui.model

import androidx.compose.runtime.Composable
import com.belderex.core.universalist.UniversalListUIModel
import com.cyreza.core.competition.ui.components.table.PunishmentsCard

data class PunishmentsCardUiModel(
    private val punishmentCardUiState: PunishmentCardUiState
) : UniversalListUIModel() {

    /**
     * Taken from the data-class hash of the state, so two punishment rows with identical values
     * share one key.
     */
    override var key: String = punishmentCardUiState.hashCode().toString()

    @Composable
    override fun ListItem(onIntent: (Any) -> Unit) {
        PunishmentsCard(
            punishmentCardUiState = punishmentCardUiState
        )
    }
}
