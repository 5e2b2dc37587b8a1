package com.belderex.core.a_newstructure.domain.model

interface UniversalDomainModel {

    /**
     * Nullable, and every nested model defaults it to null, so a model built without one carries
     * no identifier.
     */
    val uid: String?

    data class TeamCompetitionInfo(
        override val uid: String? = null,
        val competitionName: String,
        val competitionId: Int,
        val roundTitle: String,
        val roundNumber: Int,
        val groupTitle: String? = null,
        val groupNumber: Int? = null,
        val info: String? = null,
        val matches: List<Match>
    ) : UniversalDomainModel

    data class TeamLineup(
        val formation: String? = null,
        val coach: String? = null,
        val teamColor: String,
        val shortName: String,
        val teamName: String? = null,
        val players: List<LineupPlayer>,
        override val uid: String? = null
    ) : UniversalDomainModel

    /**
     * Unlike TeamLineup, teamName is required here, and there is no formation or coach.
     */
    data class TeamSubstitutions(
        val teamColor: String,
        val shortName: String,
        val teamName: String,
        val players: List<LineupPlayer>,
        override val uid: String? = null
    ) : UniversalDomainModel
}
