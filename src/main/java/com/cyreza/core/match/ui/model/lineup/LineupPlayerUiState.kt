/*
 * One lineup player's display data plus two derived flags.
 */
package com.cyreza.core.match.ui.model.lineup

data class LineupPlayerUiState(
    val id: Long,
    val name: String,
    val scored: Int = 0,
    val shirtNumber: Int,
    val position: Int,
    val isSubstitution: Boolean,
    val isCaptain: Boolean? = null,
    val substitution: GameSubstitutionUiState? = null,
    val cardType: Int,
    val cardTypeV2: Int,
    val scoredOwnGoal: Int,
    val providerPlayerId: String? = null
) {
    /**
     * Adds "(C)" only when isCaptain is true; null counts as not captain.
     */
    val displayName: String
        get() = if (isCaptain == true) "$name (C)" else name
    /**
     * Any goal or own goal counts, and the range is inclusive, so scored 0, scoredOwnGoal 0 and
     * cardTypeV2 6 still highlights.
     */
    val isHighlight: Boolean
        get() = scored > 0 || scoredOwnGoal > 0 ||cardTypeV2 in 4..6
}
