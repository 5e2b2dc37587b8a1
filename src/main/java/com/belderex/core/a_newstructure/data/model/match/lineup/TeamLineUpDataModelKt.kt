/*
 * Maps a parsed team lineup into the domain lineup model. Each nullable field passes through the
 * core stringOrEmpty, intOrNegativeOne or booleanOrFalse helper, and each player is converted
 * together with its optional substitution record.
 */
package com.belderex.core.a_newstructure.data.model.match.lineup

import com.belderex.core.booleanOrFalse
import com.belderex.core.intOrNegativeOne
import com.belderex.core.stringOrEmpty
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

fun TeamLineUpDataModel.asDomain(): UniversalDomainModel.TeamLineup = UniversalDomainModel.TeamLineup(
    formation = formation.stringOrEmpty(),
    coach = coach.stringOrEmpty(),
    teamColor = teamColor.stringOrEmpty(),
    shortName = shortName.stringOrEmpty(),
    teamName = teamName.stringOrEmpty(),
    players = players.map { player ->
        val substitution = player.substitution?.let { gameSubstitution ->
            UniversalDomainModel.GameSubstitution(
                gameSubstitution.forPlayerName,
                gameSubstitution.minute,
                gameSubstitution.status,
                gameSubstitution.shirtNumber
            )
        }
        // The arguments are positional, so their order must match the LineupPlayer constructor.
        // The id and the substitution are passed without any helper.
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
