package com.belderex.core.a_newstructure.domain.model

/**
 * Sealed, so a when over these nested types needs no else branch; every field, uid included, is
 * nullable and defaults to null.
 */
sealed interface UniversalDomainModel {
    val uid: String?


    data class Legend(
        override val uid: String? = null,
        val roundOrder: Int? = null,
        val groupNumber: Int? = null,
        val legendDetails: List<LegendDetail>? = null
    ) : UniversalDomainModel

    data class LegendDetail(
        override val uid: String? = null,
        val id: Int? = null,
        val color: String? = null,
        val colorDark: String? = null,
        val description: String? = null,
    ) : UniversalDomainModel

    /**
     * Unlike the other types, uid comes last here, so positional arguments do not line up with
     * them.
     */
    data class Lineup(
        val referee: String? = null,
        val homeTeamColor: String? = null,
        val awayTeamColor: String? = null,
        val homeTeamLineUp: TeamLineup? = null,
        val awayTeamLineUp: TeamLineup? = null,
        override val uid: String? = null,

        ) : UniversalDomainModel


}
