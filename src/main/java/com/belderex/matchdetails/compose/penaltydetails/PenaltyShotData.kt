/*
 * Describes one penalty attempt; isGoal defaults to null, and teamId and minute default to -1.
 */
package com.belderex.matchdetails.compose.penaltydetails

data class PenaltyShotData(
    val isGoal: Boolean? = null,
    val teamId: Int = -1,
    val minute: Int = -1,
    val wasLastEvent: Boolean
)
