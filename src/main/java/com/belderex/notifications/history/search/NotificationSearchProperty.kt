/*
 * Lists the searchable notification fields with their UI labels; displayNameForName maps a
 * constant's name back to its label, or to an empty string when no constant has that name.
 */
package com.belderex.notifications.history.search

enum class NotificationSearchProperty(val displayName: String) {
    TEAM_NAME("Team Name"),
    RECEIVED_AT_TIMESTAMP("Received At"),
    MATCH_ID("Match ID"),
    COMPETITION_NAME("Competition Name"),
    COMPETITION_ID("Competition ID"),
    PUSH_TYPE("Push Type"),
    PUSH_GROUP_ID("Push Group ID");

    companion object {
        fun displayNameForName(value: String): String {
            return NotificationSearchProperty.entries.find { it.name == value }?.displayName ?: ""
        }
    }
}
