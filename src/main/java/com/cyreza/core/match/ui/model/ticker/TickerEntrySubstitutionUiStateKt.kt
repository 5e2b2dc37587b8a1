/*
 * Maps a domain ticker entry to the substitution row state, taking each player's fields from subIn
 * or subOut.
 */
package com.cyreza.core.match.ui.model.ticker

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.stringOrEmpty

fun UniversalDomainModel.TickerEntry.toTickerEntrySubstitutionUiState(): TickerEntrySubstitutionUiState {
    // The id is built from the entry's hashCode, so two entries with equal hashCode get the same
    // id; showDivider always starts true.
    return TickerEntrySubstitutionUiState(
        tickerType = type.stringOrEmpty(),
        id = "SUBSTITUTION_${hashCode()}",
        playerInName = subIn?.name.stringOrEmpty(),
        playerInSubtitle = subIn?.subtitle.stringOrEmpty(),
        playerInImage = subIn?.img.stringOrEmpty(),
        playerOutName = subOut?.name.stringOrEmpty(),
        playerOutSubtitle = subOut?.subtitle.stringOrEmpty(),
        playerOutImage = subOut?.img.stringOrEmpty(),
        showDivider = true
    )
}
