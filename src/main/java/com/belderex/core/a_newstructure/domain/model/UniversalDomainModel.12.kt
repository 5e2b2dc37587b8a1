package com.belderex.core.a_newstructure.domain.model

import com.belderex.core.a_newstructure.ui.model.TableViewMode

/**
 * Every implementation here is a data class, so items with equal fields compare equal; uid may be
 * null in each.
 */
interface UniversalDomainModel {
    val uid: String?

    data class ScorersList(
        override val uid: String? = null,
        val scorers: List<Scorer>? = null
    ) : UniversalDomainModel

    data class ShowAllAssociationsButton(
        val showAllKey: String,
        override val uid: String?,
    ) : UniversalDomainModel

    data class Spacer(
        val space: Int,
        override val uid: String?
    ) : UniversalDomainModel

    data class Substitutions(
        val homeTeamSubstitutions: TeamSubstitutions? = null,
        val awayTeamSubstitutions: TeamSubstitutions? = null,
        override val uid: String? = null
    ) : UniversalDomainModel

    data class TableData(
        override val uid: String? = null,
        val roundOrder: Int? = null,
        val groupNumber: Int? = null,
        val tableTeams: List<TableTeam>? = null
    ) : UniversalDomainModel

    /**
     * Unlike TableData, roundOrder and groupNumber are required here, and top spacing stays on
     * unless turned off.
     */
    data class TableHeader(
        override val uid: String? = null,
        val title: String,
        val roundOrder: Int,
        val groupNumber: Int,
        val includeTopSpacing: Boolean = true,
        val isLive: Boolean,
        val screenName: String,
        val tableViewMode: TableViewMode? = null,
    ) : UniversalDomainModel

}
