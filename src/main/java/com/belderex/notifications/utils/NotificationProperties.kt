/*
 * Maps a numeric notification type to a channel id, a channel display name and a type key. All
 * three lookups use the same groups of codes, so a code added to one must go into the others to
 * keep them in step. Any code not listed falls to the news entries.
 */
package com.belderex.notifications.utils

class NotificationProperties {

    companion object {

        fun getChannelId(type: Int): String {
            return when(type) {
                8, 9, 10-> "channel_id_goal"
                12, 13, 15, 16, 18, 19, 20, 21 -> "channel_id_match_status"
                14, 17 -> "channel_id_match_ended"
                7, 11, 26 -> "channel_id_goal_disallowed"
                22, 23 -> "channel_id_sent_off"
                24, 25, 27, 28 -> "channel_id_match_info"
                else -> "channel_id_news"
            }
        }

        fun getChannelName(type: Int): String {
            return when(type) {
                8, 9, 10 -> "Goal"
                12, 13, 15, 16, 18, 19, 20, 21 -> "Match status"
                14, 17 -> "Match ended"
                7, 11, 26 -> "Goal disallowed"
                22, 23 -> "Sent off"
                24, 25, 27, 28 -> "Match info"
                else -> "News"
            }
        }

        /**
         * The bundled raw sound of a type is named after its type key, e.g. goal for 8, 9 and 10.
         */
        fun getSoundResourceName(type: Int): String = getTypeKey(type)

        /**
         * getSoundResourceName also returns this key, so changing a key here also changes which
         * sound is looked up.
         */
        fun getTypeKey(type: Int): String {
            return when(type) {
                8, 9, 10 -> "goal"
                12, 13, 15, 16, 18, 19, 20, 21 -> "match_status"
                14, 17 -> "match_ended"
                7, 11, 26 -> "goal_disallowed"
                22, 23 -> "sent_off"
                24, 25, 27, 28 -> "match_info"
                else -> "news"
            }
        }
    }

}
