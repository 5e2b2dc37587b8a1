package com.cyreza.core.association.ui.model

import androidx.compose.runtime.Composable
import com.belderex.core.universalist.UniversalListIntent
import com.belderex.core.universalist.UniversalListUIModel
import com.cyreza.core.association.ui.components.ExpandableAssociationCard

data class AssociationCardUIModel(
    val associationCardUIState: AssociationCardUIState,
    val uid: String,
    val showAllKey: String,
    override val type: String?
) : UniversalListUIModel() {
    /**
     * The key comes from the association id rather than uid, so two models for the same
     * association get equal keys. itemId keeps the uid.
     */
    override var key: String = associationCardUIState.associationId.toString()
    override val itemId: String = uid

    @Composable
    override fun ListItem(onIntent: (UniversalListIntent) -> Unit) {
        ExpandableAssociationCard(
            associationCardUIState,
            onIntent
        )
    }
}
