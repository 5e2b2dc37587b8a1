/*
 * Converts one team's substitution data into the domain substitutions model. Each player is built
 * exactly as in the lineup mapping, so a change to LineupPlayer or GameSubstitution must be made
 * in both places.
 */
package com.belderex.core.a_newstructure.data.model.match.lineup

import com.belderex.core.booleanOrFalse
import com.belderex.core.intOrNegativeOne
import com.belderex.core.stringOrEmpty
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

/**
 * The let only gives the receiver the name teamSubs. Team color, short name and team name are
 * copied as they are, without the stringOrEmpty call that the lineup mapping applies.
 */
fun TeamSubstitutionsDataModel.asDomain(): UniversalDomainModel.TeamSubstitutions = this.let { teamSubs ->
    UniversalDomainModel.TeamSubstitutions(
        teamColor = teamSubs.teamColor,
        shortName = teamSubs.shortName,
        teamName = teamSubs.teamName,
        players = teamSubs.players.map { player ->
            val substitution = player.substitution?.let { gameSubstitution ->
                UniversalDomainModel.GameSubstitution(
                    gameSubstitution.forPlayerName,
                    gameSubstitution.minute,
                    gameSubstitution.status,
                    gameSubstitution.shirtNumber
                )
            }
            // The arguments are positional, so swapping two Int fields such as scored and
            // shirtNumber would still compile but mix up their values.
            UniversalDomainModel.LineupPlayer(
                player.id,
                player.name.stringOrEmpty(),
                player.scored.intOrNegativeOne(),
                player.shirtNumber.intOrNegativeOne(),
                player.position.intOrNegativeOne(),
                player.isSubstitution.booleanOrFalse(),
                player.isCaptain.booleanOrFalse(),
                substitution,
                player.cardType.intOrNegativeOne(),
                player.cardTypeV2.intOrNegativeOne(),
                player.scoredOwnGoal.intOrNegativeOne(),
                player.providerPlayerId.stringOrEmpty()
            )
        }
    )
}
