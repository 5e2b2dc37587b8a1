/*
 * Filters a list of notification history entries, keeping an entry only when every search
 * condition matches it. Each condition's property string selects one private matcher. Each matcher
 * first rejects a blank value, then compares the value against one field of the entry's data.
 * Identifiers are matched as exact text, names as case-insensitive substrings, and the received
 * date by calendar day in the default time zone. The class keeps no state between calls.
 */
package com.belderex.notifications.history.search

import com.belderex.core.a_newstructure.data.local.room.model.NotificationHistoryEntry
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SearchNotificationHistory {

    /**
     * An empty condition list keeps every entry, because all on an empty list is true; a property
     * key outside the seven handled names makes its condition fail, which removes every entry.
     */
    fun filter(searchConditions: List<SearchCondition>, notificationHistoryEntry: List<NotificationHistoryEntry>): List<NotificationHistoryEntry> {
       return notificationHistoryEntry.filter { notification ->
            searchConditions.all { condition ->
                when (condition.property) {
                    "COMPETITION_ID" -> {
                        // The keys are the same strings as the names of the
                        // NotificationSearchProperty constants.
                        matchesCompId(condition, notification)
                    }

                    "TEAM_NAME" -> {
                        matchesTeamName(condition, notification)
                    }

                    "RECEIVED_AT_TIMESTAMP" -> {
                        matchesReceivedDate(condition, notification)
                    }

                    "COMPETITION_NAME" -> {
                        matchesCompetitionName(condition, notification)
                    }

                    "MATCH_ID" -> {
                        matchesMatchId(condition, notification)
                    }

                    "PUSH_GROUP_ID" -> {
                        matchesPushGroupId(condition, notification)
                    }

                    "PUSH_TYPE" -> {
                        matchesPushType(condition, notification)
                    }

                    else -> false
                }
            }
        }
    }

    private fun matchesCompId(
        condition: SearchCondition,
        notification: NotificationHistoryEntry
    ): Boolean {
        // An empty or blank value never matches, so a condition left blank empties the whole
        // result; every matcher below follows the same rule.
        return if (condition.value.isEmpty() || condition.value.isBlank()) {
            false
        } else {
            // The value is not trimmed, so " 42" or "042" gives no match against an id of 42.
            condition.value == notification.data.compId.toString()
        }
    }


    private fun matchesCompetitionName(
        condition: SearchCondition,
        notification: NotificationHistoryEntry
    ): Boolean {
        return if (condition.value.isEmpty() || condition.value.isBlank()) {
            false
        } else {
            // This is a case-insensitive substring test, so "cup" matches a name containing "Cup".
            notification.data.competitionName.lowercase().contains(condition.value.lowercase())
        }
    }

    private fun matchesMatchId(
        condition: SearchCondition,
        notification: NotificationHistoryEntry
    ): Boolean {
        return if (condition.value.isEmpty() || condition.value.isBlank()) {
            false
        } else {
            condition.value == notification.data.matchId.toString()
        }
    }


    private fun matchesPushGroupId(
        condition: SearchCondition,
        notification: NotificationHistoryEntry
    ): Boolean {
        return if (condition.value.isEmpty() || condition.value.isBlank()) {
            false
        } else {
            condition.value == notification.data.pushgroupID.toString()
        }
    }


    private fun matchesPushType(
        condition: SearchCondition,
        notification: NotificationHistoryEntry
    ): Boolean {
        return if (condition.value.isEmpty() || condition.value.isBlank()) {
            false
        } else {
            condition.value == notification.data.pushTypeBit.toString()
        }
    }

    private fun matchesTeamName(
        condition: SearchCondition,
        notification: NotificationHistoryEntry
    ): Boolean {
        return if (condition.value.isEmpty() || condition.value.isBlank()) {
            false
        } else {
            // A match on either the home team or the away team keeps the entry.
            notification.data.homeTeam.lowercase().contains(condition.value.lowercase()) ||
                    notification.data.awayTeam.lowercase().contains(condition.value.lowercase())
        }
    }


    private fun matchesReceivedDate(
        condition: SearchCondition,
        notification: NotificationHistoryEntry
    ): Boolean {
        return if (condition.value.isEmpty() || condition.value.isBlank()) {
            false
        } else {
            // Parse the filter date from "dd-MM-yyyy" format
            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            // An unparseable value makes the condition fail instead of throwing.
            val filterDate = try {
                dateFormat.parse(condition.value)
            } catch (e: ParseException) {
                null
            } ?: return false

            // Formatting the parsed date again normalises the input, so a one-digit day or month
            // gains its leading zero before the text comparison.
            val formattedCondition = dateFormat.format(filterDate)
            // receivedAt is read as epoch milliseconds and shown in the default time zone, so only
            // the day, month and year are compared, not the time.
            val formattedTimestamp = dateFormat.format(Date(notification.receivedAt))

            formattedTimestamp == formattedCondition
        }
    }
}
