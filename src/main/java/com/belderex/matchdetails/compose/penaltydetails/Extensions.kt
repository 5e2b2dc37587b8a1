/*
 * Decides from the home and away shot lists whether a penalty result is settled; a shot whose
 * isGoal is null is not counted as taken.
 */
package com.belderex.matchdetails.compose.penaltydetails

import kotlin.math.abs

fun Pair<List<PenaltyShotData>, List<PenaltyShotData>>.isShootoutDecided(): Boolean {
    val homeShots = first
    val awayShots = second

    val home = homeShots.count { it.isGoal != null }
    val away = awayShots.count { it.isGoal != null }
    val homeGoals = homeShots.count { it.isGoal == true }
    val awayGoals = awayShots.count { it.isGoal == true }

    // Level goal counts are never decided, whatever the shot counts.
    if (homeGoals == awayGoals) return false

    return when {
        // Five or more shots taken by each side
        (home >= 5 && away >= 5) -> home == away && homeGoals != awayGoals

        // Three or more shots taken by each side
        (home >= 3 && away >= 3) -> {
            // Example: home 0 of 3 and away 3 of 3 gives 0 + (5 - 3) = 2 < 3, so the result is
            // true.
            when {

                (homeGoals + (5 - home)) < awayGoals -> true
                (awayGoals + (5 - away)) < homeGoals -> true
                (home == away) && (abs(homeGoals - awayGoals) > 2 ) -> true
                else -> false
            }
        }

        else -> false
    }

}
