package com.belderex.core.a_newstructure.domain.model

/**
 * Sealed, so a when over these subtypes must cover each one; adding a subtype breaks every
 * exhaustive when.
 */
sealed interface UniversalDomainModel {

    val uid: String?

    data class TimeHeaderTitle(
        val kickOffTime: Long,
        override val uid: String?
    ) : UniversalDomainModel

    data class TopMatchesSection(
        override val uid: String?
    ) : UniversalDomainModel

    /**
     * Every field defaults to null.
     */
    data class TickerTeamInfo(
        val id: Int? = null,
        val name: String? = null,
        val nameShort: String? = null,
        val primaryColor: String? = null,
        val secondaryColor: String? = null,
        val thirdColor: String? = null,
        override val uid: String? = null
    ) : UniversalDomainModel

}
