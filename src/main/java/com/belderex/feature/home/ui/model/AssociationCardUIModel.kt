/*
 * Wraps an association card state as a list row that draws an expandable association card and
 * forwards its intents.
 */
package com.belderex.feature.home.ui.model

import androidx.compose.runtime.Composable
import com.belderex.feature.home.ui.components.ExpandableAssociationCard
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

data class AssociationCardUIModel(
    val associationCardUIState: AssociationCardUIState,
    val uid: String,
    val showAllKey: String,
    override val type: String?
) : UniversalListUIModel() {
    /**
     * Starts as the association id in text form; it is a var so makeKeysUnique can add an index
     * suffix on duplicates.
     */
    override var key: String = associationCardUIState.associationId.toString()
    /**
     * getLabel returns this uid, which key changes never touch.
     */
    private val originalKey = uid

    override fun getLabel(): String {
        return originalKey
    }

    override fun getDescription(): String? {
        return type
    }

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        ExpandableAssociationCard(associationCardUIState, onIntent)
    }

}
