package com.belderex.core.a_newstructure.domain.model

/**
 * Sealed, so a `when` over it can cover every subtype without an else branch.
 */
sealed interface UniversalDomainModel {
    /**
     * Nullable on every subtype, yet data class equality still compares it, so entries differing
     * only in uid are unequal.
     */
    val uid: String?

    data class TickerEntry(
        val id: String,
        val type: String? = null,
        val status: Int? = null,
        val eventStatus: String? = null,
        val minute: Int? = null,
        val timestamp: Int? = null,
        val title: String? = null,
        val body: String? = null,
        val player: TickerPlayerInfo? = null,
        val team: TickerTeamInfo? = null,
        val subIn: TickerPlayerInfo? = null,
        val subOut: TickerPlayerInfo? = null,
        val teamOneScore: Int? = null,
        val teamTwoScore: Int? = null,
        val isHomeEvent: Boolean? = null,
        val isWelcomeText: Boolean? = null,
        val eventTypeV2: Int? = null,
        val eventTypeQualifierV2: Int? = null,
        val matchEventId: Int? = null,
        override val uid: String? = null,
    ) : UniversalDomainModel

    /**
     * Every field defaults to null, so an empty instance is valid.
     */
    data class TickerPlayerInfo(
        val name: String? = null,
        val team: String? = null,
        val img: String? = null,
        val subtitle: String? = null,
        override val uid: String? = null
    ) : UniversalDomainModel
}
