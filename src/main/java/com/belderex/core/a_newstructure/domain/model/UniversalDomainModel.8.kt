package com.belderex.core.a_newstructure.domain.model

/**
 * Sealed, so every model is declared in this module and package, and a when over it needs no else
 * branch.
 */
sealed interface UniversalDomainModel {
    // Optional common property of all models
    val uid: String?

    data class MatchesCard(
        val matches: List<Match>,
        val kickOff: Long,
        val competitionId: Int,
        val groupText: String,
        val screenName: String = "",
        val showGroup: Boolean = false,
        val trailingText: String = "",
        val scrollTo: Boolean = false,
        val roundId: Int? = null,
        val roundOrder: Int? = null,
        val groupNumber: Int? = null,
        override val uid: String? = null,
    ): UniversalDomainModel
}
