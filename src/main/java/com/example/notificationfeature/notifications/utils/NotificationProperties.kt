/*
 * Maps a numeric notification type to a topic key, a notification channel id and a display name.
 * The three functions use identical case lists, so a type always lands in the matching key,
 * channel and name. Any code not listed, including unknown ones, falls through to news.
 */
package com.example.notificationfeature.notifications.utils

class NotificationProperties {
    companion object {
        /**
         * Example: type 14 gives 'match_ended', channel 'channel_id_match_ended' and name 'Match
         * ended'.
         */
        fun getTypeKey(type: Int): String {
            return when (type) {
                8, 9, 10 -> "goal"
                7, 11, 26 -> "goal_disallowed"
                12, 13, 15, 16, 18, 19, 20, 21 -> "match_status"
                14, 17 -> "match_ended"
                22, 23 -> "sent_off"
                24, 25, 27, 28 -> "match_info"
                else -> "news"
            }
        }

        fun getChannelId(type: Int): String {
            return when (type) {
                8, 9, 10 -> "channel_id_goal"
                7, 11, 26 -> "channel_id_goal_disallowed"
                12, 13, 15, 16, 18, 19, 20, 21 -> "channel_id_match_status"
                14, 17 -> "channel_id_match_ended"
                22, 23 -> "channel_id_sent_off"
                24, 25, 27, 28 -> "channel_id_match_info"
                else -> "channel_id_news"
            }
        }

        fun getChannelName(type: Int): String {
            return when (type) {
                8, 9, 10 -> "Goal"
                7, 11, 26 -> "Goal disallowed"
                12, 13, 15, 16, 18, 19, 20, 21 -> "Match status"
                14, 17 -> "Match ended"
                22, 23 -> "Sent off"
                24, 25, 27, 28 -> "Match info"
                else -> "News"
            }
        }
    }
}
