package com.belderex.core.a_newstructure.domain.model

interface UniversalDomainModel {
    /**
     * Nullable, and every implementation here defaults it to null, so callers may omit it.
     */
    val uid: String?

    data class MatchHighlights(
        val highlights: List<MatchHighlightDomainModel>,
        val hasTicker: Boolean,
        val awayTeamId: Int,
        override val uid: String? = null,
    ) : UniversalDomainModel

    /**
     * Same fields as MatchHighlights; the separate type lets a when over UniversalDomainModel tell
     * penalties apart from highlights.
     */
    data class MatchPenalties(
        val penalties: List<MatchHighlightDomainModel>,
        val hasTicker: Boolean,
        val awayTeamId: Int,
        override val uid: String? = null,
    ) : UniversalDomainModel

    data class MatchInfo(
        val items: List<MatchInfoItemDomainModel>,
        override val uid: String? = null,
        val roundOrder: Int,
        val groupText: String,
        val roundTitle: String,
        val groupNumber: Int,
    ) : UniversalDomainModel

    /**
     * Is a UniversalDomainModel in its own right as well as an element of MatchStats.stats.
     */
    data class MatchStat(
        val name: String,
        val homeTeamValue: String,
        val homeTeamPercentage: Float,
        val awayTeamValue: String,
        val awayTeamPercentage: Float,
        override val uid: String? = null,
    ) : UniversalDomainModel

    data class MatchStats(
        val stats: List<MatchStat>,
        override val uid: String? = null,
    ) : UniversalDomainModel

}
