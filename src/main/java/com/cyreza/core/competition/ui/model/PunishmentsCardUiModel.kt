/*
 * Wraps a punishment state as a universal list item that PunishmentsCard draws, and never uses the
 * list's intent callback.
 */
package com.cyreza.core.competition.ui.model

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.competition.ui.components.table.PunishmentsCard

data class PunishmentsCardUiModel(
    private val punishmentCardUiState: PunishmentCardUiState
) : UniversalListUIModel() {

    /**
     * The key comes from the data class hash, so two punishments with equal fields get the same
     * key.
     */
    override var key: String = punishmentCardUiState.hashCode().toString()

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        PunishmentsCard(
            punishment = punishmentCardUiState
        )
    }
}
