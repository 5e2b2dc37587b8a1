package com.belderex.homefeature.settings

/**
 * File names (res/raw) of the default notification sounds previewed on the sound settings screen.
 */
object SoundName {
    const val MATCH_STATUS = "match_status"
    const val MATCH_ENDED = "match_ended"
    const val GOAL = "goal"
    const val GOAL_DISALLOWED = "goal_disallowed"
    const val SENT_OFF = "sent_off"
    const val NEWS = "news"
}
