/*
 * Holds one substitution event's details for display.
 */
package com.cyreza.core.match.ui.model.lineup

import com.belderex.core.models.Match

data class GameSubstitutionUiState(
    val forPlayerName: String,
    val minute: Int,
    val status: Int,
    val shirtNumber: Int,
) {
    /**
     * The result depends on status as well as minute, both passed unchanged to Match.formatMinute.
     */
    fun getFormattedMinute(): String {
        return Match.formatMinute(minute, status)
    }
}
