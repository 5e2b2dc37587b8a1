package com.cyreza.core.association.ui.model

import androidx.compose.runtime.Composable
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.association.ui.components.ExpandableAssociationCard

data class AssociationCardUIModel(
    val cardState: AssociationCardUIState,
    val uid: String,
    val showAllKey: String,
    override val type: String?
) : UniversalListUIModel() {
    /**
     * The key comes from the association id rather than uid, so two models for the same
     * association get equal keys. stableId keeps the uid.
     */
    override var key: String = cardState.associationId.toString()
    override val stableId: String = uid

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        ExpandableAssociationCard(
            cardState,
            onIntent
        )
    }
}
