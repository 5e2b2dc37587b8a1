/*
 * Converts sample team data models with toFavoriteTeamDomainModel and checks the type, display
 * name and type label that come out.
 */
package com.cyreza.core.team

import com.belderex.core.a_newstructure.data.model.team.FavoriteTeamDataModel
import com.cyreza.core.team.domain.model.TeamType
import com.cyreza.core.team.domain.model.toFavoriteTeamDomainModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The team chooser shows a team's name without its type and the type as a label. */
class FavoriteTeamTypeTest {

    @Test
    fun genderWinsOverAgeGroupAndLabelIsCutFromName() {
        // Gender is FEMALE while the key ends in U21, so the expected FEMALE type shows that
        // gender decides, and the trailing "Frauen" moves from the name into the label.
        val women = FavoriteTeamDataModel(uuid = "w", name = "Deutschland Frauen", key = "GER_U21", gender = "FEMALE")
            .toFavoriteTeamDomainModel()
        assertEquals(TeamType.FEMALE, women.type)
        assertEquals("Deutschland", women.displayName)
        assertEquals("Frauen", women.typeLabel)

        // With no gender given, this team is expected as UNDER21, with " U21" cut from its name.
        val u21 = FavoriteTeamDataModel(uuid = "u", name = "Deutschland U21", key = "GER_U21").toFavoriteTeamDomainModel()
        assertEquals(TeamType.UNDER21, u21.type)
        assertEquals("Deutschland", u21.displayName)
    }

    @Test
    fun menTeamKeepsItsNameAndHasNoLabel() {
        val men = FavoriteTeamDataModel(uuid = "m", name = "Borussia Dortmund", key = "BVB").toFavoriteTeamDomainModel()
        assertEquals(TeamType.MALE, men.type)
        assertEquals("Borussia Dortmund", men.displayName)
        // A men's team gets an empty label, not null.
        assertEquals("", men.typeLabel)
    }
}
