/*
 * Immutable holder for an association's id, name, shortcut and integer competitions list.
 */
package com.cyreza.core.association.domain.model

data class AssociationDomainModel(
    val id: Int,
    val name: String,
    val shortcut: String,
    val competitions: List<Int>,
)
