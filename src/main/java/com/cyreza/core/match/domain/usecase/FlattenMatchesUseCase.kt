package com.cyreza.core.match.domain.usecase

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.util.isSameDay

/**
 * Transforms a list of competitions ([UniversalDomainModel.CompetitionMatches]) into a flattened list of [UniversalDomainModel.MatchesCard]
 * and other items.
 *
 * It groups matches by day and group, and inserts time headers and match cards into the main list.
 */
class FlattenMatchesUseCase(
) {

    /**
     * Skips any content ads or info cards at the specified position and, when no time header was added
     * and a new group starts, inserts a spacer there.
     * Returns the position at which the card is to be inserted.
     */
    private fun insertSpacerAfterAds(
        items: MutableList<UniversalDomainModel>,
        timeAdded: Boolean,
        showGroup: Boolean,
        insertAt: Int,
        matchesHash: Int?
    ): Int {
        // pos and adjust always advance together, so the returned index is the first slot after
        // any run of ads and info cards at insertAt.
        var adjust = insertAt
        var pos = insertAt
        while (items.getOrNull(pos) is UniversalDomainModel.ContentAd || items.getOrNull(pos) is UniversalDomainModel.InfoCard) {
            adjust++
            pos++
        }
        // showGroup is the flag from findInsertPosition: no card of this group and day exists yet.
        // A spacer separates the new group, but not when a time header was just added above it.
        if (!timeAdded && showGroup) {
            items.add(adjust, UniversalDomainModel.Spacer(8, "spacer_$matchesHash"))
            adjust++
        }
        return adjust
    }

    /**
     * Adds a time header for the given kickOff time if no header for that day already exists.
     * Returns true if a new header was added, false otherwise.
     */
    private fun addTimeHeaderIfAbsent(
        items: MutableList<UniversalDomainModel>,
        kickOff: Long,
        primaryHashCode: Int
    ): Boolean {
        // Only the day is compared, so there is at most one header per day however many
        // competitions share it.
        val existingHeaders = items.filterIsInstance<UniversalDomainModel.TimeHeaderTitle>()
        return if (existingHeaders.any { existing -> isSameDay(existing.kickOffTime, kickOff) }) {
            false
        } else {
            // The header always goes at the end of the list, not at the card's insert position.
            items.add(UniversalDomainModel.TimeHeaderTitle(kickOff, "$primaryHashCode"))
            true
        }
    }

    /**
     * Finds the insertion index for a new card: after the last match card with the same group text and same day,
     * else after the last match card of the same day, else at the end of the list.
     * Returns a Pair containing the index and a flag that is true when no match card with the same group text
     * and same day was found.
     */
    private fun findInsertPosition(
        items: List<UniversalDomainModel>,
        groupText: String,
        kickOff: Long
    ): Pair<Int, Boolean> {
        // First choice: last MatchesCard with same group and same day
        var pos = items.indices.reversed().find { i ->
            val item = items[i]
            // Searching from the end finds the last match, and +1 places the new card after it. A
            // found index is therefore at least 1, so 0 means nothing was found.
            item is UniversalDomainModel.MatchesCard && item.groupText == groupText && isSameDay(item.kickOff, kickOff)
        }?.plus(1) ?: 0
        // True when there is no card with this group and day. Callers use it to start a new group.
        val isNewGroup = pos == 0
        // Second choice: last MatchesCard with same day
        if (pos == 0) {
            pos = items.indices.reversed().find { i ->
                val item = items[i]
                item is UniversalDomainModel.MatchesCard && isSameDay(item.kickOff, kickOff)
            }?.plus(1) ?: 0
        }
        // Default: append at end
        if (pos == 0) {
            // Falls back to the end, after the header added for a new day. The header must be
            // added before this search runs.
            pos = items.size
        }
        return Pair(pos, isNewGroup)
    }

    /**
     * Adds a match card to the items list at the determined position.
     */
    fun addMatchesCard(
        model: UniversalDomainModel.CompetitionMatches,
        items: MutableList<UniversalDomainModel>,
        competitionId: Int,
        showMatchGroupHeader: Boolean,
        screenName: String
    ) {
        val matchList = model.matches
        val round = model.roundText
        // Competitions missing matches or roundText add nothing, not even a time header.
        if (matchList != null && round != null) {
            // Determine group text
            val rawGroup = model.groupText
            // For "finals", the round text becomes the group text and the card's round is blank. A
            // null group leaves both empty.
            val groupText: String = when {
                rawGroup == null -> ""
                rawGroup == "finals" -> round
                else -> rawGroup
            }
            // Determine round part for the card
            val cardRound = when {
                rawGroup == null -> ""
                rawGroup == "finals" -> ""
                else -> round
            }
            // If kickOffTime is null and the match list is empty, kickOff is 0L.
            val kickOff = model.kickOffTime ?: matchList.firstOrNull()?.kickOff ?: 0L
            // -1 when matchList is empty.
            val roundId = matchList.firstOrNull()?.roundId ?: -1

            // Add time header if necessary
            val timeAdded = addTimeHeaderIfAbsent(items, kickOff, matchList.hashCode())
            // Find insert position
            val (insertionIndex, isNewGroup) = findInsertPosition(items, groupText, kickOff)
            val adjusted = insertSpacerAfterAds(items, timeAdded, isNewGroup, insertionIndex, matchList.hashCode())
            // Create and insert match card
            items.add(
                adjusted,
                UniversalDomainModel.MatchesCard(
                    matches = matchList,
                    kickOff = kickOff,
                    competitionId = competitionId,
                    groupText = groupText,
                    screenName = screenName,
                    showGroup = isNewGroup && showMatchGroupHeader,
                    trailingText = cardRound,
                    scrollTo = model.scrollTo ?: false,
                    roundId = roundId,
                    roundOrder = model.roundOrder ?: -1,
                    groupNumber = model.groupNumber ?: -1
                )
            )
        }
    }

    fun flattenMatches(
        list: List<UniversalDomainModel>,
        competitionId: Int,
        showGroupHeader: Boolean,
        screenName: String
    ): List<UniversalDomainModel> {
        // Other items are copied in input order, so ads and info cards sit where later cards are
        // inserted around them.
        val items = mutableListOf<UniversalDomainModel>()
        for (competition in list) {
            when (competition) {
                is UniversalDomainModel.CompetitionMatches -> addMatchesCard(competition, items, competitionId, showGroupHeader,screenName)
                else -> items.add(competition)
            }
        }
        return items.filterNot { it is UniversalDomainModel.CompetitionMatches }
    }
}
