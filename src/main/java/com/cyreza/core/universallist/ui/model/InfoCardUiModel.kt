package com.cyreza.core.universallist.ui.model

import androidx.compose.runtime.Composable
import com.belderex.core.universalist.UniversalListUIModel
import com.cyreza.core.universallist.ui.components.infoCard

/**
 * UI model for [infoCard] in a universal list.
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
    override fun ListItem(onIntent: (Any) -> Unit) {
        infoCard(text = text)
    }
}
