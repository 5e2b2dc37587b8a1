/*
 * Pairs an association id with a name readable only inside this class.
 */
package com.cyreza.core.association.ui.model

data class AssociationUiModel(
    val id: Int,
    private val name: String
)
