package com.belderex.core.a_newstructure.domain.model

/**
 * Sealed, so a when over these types is exhaustive, and every new subtype has to be handled
 * wherever that happens.
 */
sealed interface UniversalDomainModel {
    val uid: String?

    data class PunishmentDetail(
        override val uid: String?=null,
        val teamId: Int?=null,
        val teamName: String?=null,
        val points: Int?=null,
        val showDivider: Boolean?=null
    ) : UniversalDomainModel

    data class Punishments(
        override val uid: String?=null,
        val roundOrder: Int?=null,
        val groupNumber: Int?=null,
        val punishmentDetails: List<PunishmentDetail>? = null
    ) : UniversalDomainModel

    /**
     * Unlike the other fields, showDivider and screenName are never null; they default to false
     * and empty.
     */
    data class Scorer(
        override val uid: String?=null,
        val position: Int?=null,
        val teamId: Int?=null,
        val teamName: String?=null,
        val playerName: String?=null,
        val playerId: Int?=null,
        val goals: Int?=null,
        val activePlayer: Boolean?=null,
        val providerPlayerId: String?=null,
        val indicator : Int?=null,
        val showDivider: Boolean = false,
        val screenName: String = ""
    ) : UniversalDomainModel

    /**
     * The uid has no default here, so callers must always pass one, even null.
     */
    data class ScorerHeaderTitle(
        override val uid: String?
    ): UniversalDomainModel
}
