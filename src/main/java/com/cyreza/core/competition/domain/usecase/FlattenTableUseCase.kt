/*
 * Turns a list of display models into the flat row list a table screen shows. Each TableData
 * becomes a header plus one row per team, and Legend and Punishments each become a section under a
 * titled header. Every other item is copied unchanged. The output is built in one pass, and
 * buildTableItems reads the rows added so far to decide header spacing, so input order affects the
 * result.
 */
package com.cyreza.core.competition.domain.usecase

import android.content.Context
import com.belderex.core.R
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.a_newstructure.ui.model.TableViewMode
import com.belderex.core.booleanOrFalse
import com.belderex.core.intOrNegativeOne

class FlattenTableUseCase{
    fun flattenTable(
        items: List<UniversalDomainModel>,
        tableViewMode: TableViewMode,
        screenName: String,
        context: Context
    ): List<UniversalDomainModel> {
        val list = ArrayList<UniversalDomainModel>()
        for (item in items) {
            // listSoFar is the list being filled, and addAll runs only after buildTableItems
            // returns, so it sees only the rows from earlier items.
            when (item) {
                is UniversalDomainModel.TableData -> list.addAll(buildTableItems(item, tableViewMode, screenName, context, list))
                is UniversalDomainModel.Legend -> list.addAll(buildLegendItems(item, context))
                is UniversalDomainModel.Punishments -> list.addAll(buildPunishmentItems(item, context))
                else -> list.add(item)
            }
        }
        return list
    }

    private fun buildTableItems(
        model: UniversalDomainModel.TableData,
        tableViewMode: TableViewMode,
        screenName: String,
        context: Context,
        listSoFar: List<UniversalDomainModel>
    ): List<UniversalDomainModel> {
        val items = mutableListOf<UniversalDomainModel>()
        // True unless the rows so far end with a TableHeader, and an empty list also gives true,
        // so the first table gets top spacing; it is false only after a TableHeader passed through
        // unchanged or after a table with no teams.
        val anyPrecedingHeader = listSoFar.lastOrNull() !is UniversalDomainModel.TableHeader

        // Uses the first team's title as the header; a null or empty team list or a blank title
        // falls back to the round string resource, so a title of "" shows the round text.
        val headerTitle = model.tableTeams
            ?.firstOrNull()?.title
            ?.ifBlank { null }
            ?: context.getString(R.string.round)

        // isLive is true when any team is playing; with a null team list the any call yields null,
        // which is left to booleanOrFalse.
        items.add(
            UniversalDomainModel.TableHeader(
                title = headerTitle,
                roundOrder = model.roundOrder.intOrNegativeOne(),
                groupNumber = model.groupNumber.intOrNegativeOne(),
                includeTopSpacing = anyPrecedingHeader,
                isLive = model.tableTeams?.any { it.isPlaying }.booleanOrFalse(),
                screenName = screenName,
                tableViewMode = tableViewMode
            )
        )

        // Position comes from list order (index 0 becomes 1), not from a rank on the team, so rows
        // are numbered in the order received; every team row shows a divider.
        model.tableTeams?.forEachIndexed { index, team ->
            items.add(
                UniversalDomainModel.TableTeam(
                    teamId = team.teamId,
                    teamName = team.teamName,
                    gamesPlayed = team.gamesPlayed,
                    goalDiff = team.goalDiff,
                    points = team.points,
                    marker = team.marker,
                    markerColor = team.markerColor,
                    markerColorDark = team.markerColorDark,
                    won = team.won,
                    lost = team.lost,
                    drawn = team.drawn,
                    goalsFor = team.goalsFor,
                    goalsAgainst = team.goalsAgainst,
                    title = team.title,
                    isPlaying = team.isPlaying,
                    rankChange = team.rankChange,
                    teamGuid = team.teamGuid,
                    showDivider = true,
                    position = index + 1,
                    tableViewMode = tableViewMode
                )
            )
        }

        return items
    }

    private fun buildLegendItems(model: UniversalDomainModel.Legend, context: Context): List<UniversalDomainModel> {
        return listOf(
            UniversalDomainModel.HeaderTitle(context.getString(R.string.legend)),
            model
        )
    }

    private fun buildPunishmentItems(model: UniversalDomainModel.Punishments, context: Context): List<UniversalDomainModel> {
        val items = mutableListOf<UniversalDomainModel>()

        items.add(UniversalDomainModel.HeaderTitle(context.getString(R.string.punishment)))

        // A null details list leaves only the header, and the first detail row has no divider.
        model.punishmentDetails?.forEachIndexed { index, detail ->
            items.add(
                UniversalDomainModel.PunishmentDetail(
                    teamId = detail.teamId,
                    teamName = detail.teamName,
                    points = detail.points,
                    showDivider = index != 0
                )
            )
        }

        return items
    }
}
