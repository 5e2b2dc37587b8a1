/*
 * Holds one team's lineup for display and derives a short label from the team's code plus any
 * trailing suffix of its name.
 */
package com.cyreza.core.match.ui.model.lineup

import com.belderex.core.util.extensions.getTrailingSuffix
import com.belderex.core.util.extensions.toThreeLetterCode

data class TeamLineupUiState(
    val formation: String?,
    val coach: String?,
    val teamColor: String,
    val shortName: String,
    val teamName: String?,
    val players: List<LineupPlayerUiState>,
) {
    // Built from teamName, falling back to shortName when teamName gives nothing.
    val displayName: String?
        get() =
            teamName?.toThreeLetterCode()
                .let {
                    // A null teamName makes both the safe call and the suffix check yield null, so
                    // this branch returns null and the elvis below falls back to shortName.
                    if (teamName?.getTrailingSuffix().isNullOrEmpty()) it
                    else "$it ${teamName?.getTrailingSuffix()}"
                }
                ?: shortName
                    .toThreeLetterCode()
                    .let {
                        // The same rule applies here: a non-empty suffix is appended after a
                        // single space.
                        if (shortName.getTrailingSuffix().isNullOrEmpty()) it
                        else "$it ${shortName.getTrailingSuffix()}"
                    }
}
