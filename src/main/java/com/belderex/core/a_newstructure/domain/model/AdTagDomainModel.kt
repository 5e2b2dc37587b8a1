/*
 * Domain-layer holder for an ad tag's reference, id and script.
 */
package com.belderex.core.a_newstructure.domain.model

data class AdTagDomainModel(
    val adReference: String,
    val id: Int,
    val script: String,
)
