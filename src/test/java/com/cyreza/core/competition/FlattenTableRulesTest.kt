/*
 * Feeds small hand-built models to FlattenTableUseCase.flattenTable and checks the flat list it
 * returns. A TableData comes back as a TableHeader followed by its teams, ranked by list order. A
 * Punishments object comes back as a HeaderTitle followed by its details, with dividers on all but
 * the first. Robolectric supplies the Context the use case needs.
 */
package com.cyreza.core.competition

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.a_newstructure.ui.model.TableViewMode
import com.cyreza.core.competition.domain.usecase.FlattenTableUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The table lists (a competition's tables): rank from list order, live header, punishment dividers. */
@RunWith(RobolectricTestRunner::class)
class FlattenTableRulesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Every team gets the same stats and the group title "Gruppe A". Only the id and the playing
     * flag vary, so rows can be told apart and the live header can be steered.
     */
    private fun team(id: Int, playing: Boolean) = UniversalDomainModel.TableTeam(
        teamId = id, teamName = "T$id", gamesPlayed = 1, goalDiff = 0, points = 3, marker = 0,
        won = 1, lost = 0, drawn = 0, goalsFor = 1, goalsAgainst = 0, title = "Gruppe A",
        isPlaying = playing, rankChange = 0,
    )

    @Test
    fun tableGetsHeaderAndRanksInListOrder() {
        val table = UniversalDomainModel.TableData(tableTeams = listOf(team(7, false), team(3, true)))
        val out = FlattenTableUseCase().flattenTable(listOf(table), TableViewMode.Normal(false), "table", context)

        val header = out[0] as UniversalDomainModel.TableHeader
        assertEquals("Gruppe A", header.title)
        // Only the second team is playing, yet the header is live, so one playing team is enough.
        assertTrue(header.isLive)
        assertTrue(header.includeTopSpacing)
        // Team 7 is listed before team 3 and gets position 1, so rank follows list order, not team
        // id.
        assertEquals(listOf(1, 2), out.drop(1).map { (it as UniversalDomainModel.TableTeam).position })
        assertEquals(listOf(7, 3), out.drop(1).map { (it as UniversalDomainModel.TableTeam).teamId })
    }

    @Test
    fun punishmentsGetDividersAfterTheFirst() {
        val punishments = UniversalDomainModel.Punishments(
            punishmentDetails = listOf(
                UniversalDomainModel.PunishmentDetail(teamId = 1, teamName = "A", points = -3),
                UniversalDomainModel.PunishmentDetail(teamId = 2, teamName = "B", points = -1),
            )
        )
        val out = FlattenTableUseCase().flattenTable(listOf(punishments), TableViewMode.Normal(false), "table", context)

        assertTrue(out[0] is UniversalDomainModel.HeaderTitle)
        assertEquals(listOf(false, true), out.drop(1).map { (it as UniversalDomainModel.PunishmentDetail).showDivider })
    }
}
