package com.belderex.core.a_newstructure.domain.model

/**
 * Sealed, so a `when` over these subtypes can be exhaustive without an else branch, and adding a
 * subtype breaks such checks.
 */
sealed interface UniversalDomainModel {
    /**
     * Every subtype defaults this to null, so code reading it must handle a missing value.
     */
    val uid: String?

    data class Association(
        val id: Int,
        val title: String,
        val competitions: List<Competition>,
        val type: String,
        val isCurrentCountry: Boolean = false,
        val showAllKey: String = "",
        val showNewBadge: Boolean = false,
        override val uid: String? = null
    ) : UniversalDomainModel

    data class Competition(
        val title: String,
        val id: Int,
        val roundTitle: String,
        val roundOrder: Int,
        val groupNumber: Int,
        val isTopCompetition: Boolean,
        val matches: List<Match>,
        val isNewCompetition: Boolean,
        val competitionChipColor: String,
        val type: String? = null,
        override val uid: String? = null
    ) : UniversalDomainModel

    /**
     * Every property is nullable with a null default, so an instance built with no arguments is
     * valid.
     */
    data class CompetitionMatches(
        override val uid: String? = null,
        val kickOffTime: Long? = null,
        val roundOrder: Int? = null,
        val groupText: String? = null,
        val groupNumber: Int? = null,
        val roundText: String? = null,
        val roundShortText: String? = null,
        val scrollTo: Boolean? = null,
        val matches: List<Match>? = null
    ) : UniversalDomainModel

}
