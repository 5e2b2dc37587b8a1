package com.cyreza.core.universallist.ui.model

import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.universallist.ui.components.InfoCard

/**
 * UI model for [InfoCard] in a universal list.
 * @param text Text shown in the card.
 */
data class InfoCardUiModel(
    val text: String
) : UniversalListUIModel() {
    /**
     * No separator before the hash, so equal texts share a key until ensureUniqueKeys suffixes it.
     */
    override var key: String = "info_card${text.hashCode()}"

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        InfoCard(text = text)
    }
}
