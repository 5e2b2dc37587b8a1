/*
 * Defines the row kinds of the leagues list. Fixed headers and sections are singletons, and there
 * is one group row per association. Every row carries a string key, and equality and hashing rest
 * on that key alone.
 */
package com.belderex.homefeature.leagues.ui.model

import com.belderex.core.intOrNegativeOne
import com.belderex.homefeature.models.AssociationGroup

sealed class LeagueListItem(
    val key: String,
    private var visible: Boolean = true,
) {
    object FavoritesHeader : LeagueListItem(
        key = "favorites_header",
    )

    object FavoritesSection : LeagueListItem(
        key = "favorites_section",
    )

    object TopLeaguesHeader : LeagueListItem(
        key = "top_leagues_header",
    )

    object TopLeaguesSection : LeagueListItem(
        key = "top_leagues_section",
    )

    object OtherLeaguesHeader : LeagueListItem(
        key = "other_leagues_header",
    )

    class OtherLeaguesGroup(
        val associationGroup: AssociationGroup,
        val initiallyExpanded: Boolean,
    ) : LeagueListItem(
        key = "other_leagues_group_${associationGroup.association.id.intOrNegativeOne()}",
    ) {
        val sectionKey: String = "other_leagues_group"
    }

    override fun equals(other: Any?): Boolean = other is LeagueListItem &&
        other.key == key

    override fun hashCode(): Int = key.hashCode()
}
