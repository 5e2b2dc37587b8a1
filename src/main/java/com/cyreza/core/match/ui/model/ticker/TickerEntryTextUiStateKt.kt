/*
 * Maps a domain ticker entry to text row state and formats its timeline label as either a minute
 * or a clock time.
 */
package com.cyreza.core.match.ui.model.ticker

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.intOrNegativeOne
import com.belderex.core.stringOrEmpty
import org.joda.time.format.DateTimeFormat

fun UniversalDomainModel.TickerEntry.toTickerEntryTextUiState(): TickerEntryTextUiState {
    val timelineText = formatTimelineText()
    // For example, type WELCOME gives isWelcomeText true and largeTitle true, while SUBSTITUTION
    // gives largeTitle false; noPadding needs a player and an eventTypeV2 of 1 or 2.
    return TickerEntryTextUiState(
        tickerType = type.stringOrEmpty(),
        title = title.stringOrEmpty(),
        text = body.stringOrEmpty(),
        showDivider = true,
        timelineText = timelineText,
        id = id,
        isWelcomeText = type == "WELCOME",
        largeTitle = type != "SUBSTITUTION",
        matchEventId = matchEventId.intOrNegativeOne(),
        noPadding = player != null && (eventTypeV2 == 1 || eventTypeV2 == 2),
    )
}

fun UniversalDomainModel.TickerEntry.formatTimelineText(): String {
    // Shows the minute unless the status is 16 or the minute is 0; then the timestamp is formatted instead
    if (status != 16 && minute != 0) {
        // Minute 45 with status 3 gives "45’".
        return "${minute}’"
    }
    val formatter = DateTimeFormat.shortTime()
    // The timestamp is in seconds. Converting it to Long before multiplying by 1000 gives
    // milliseconds without Int overflow, and a null timestamp throws here.
    return formatter.print(timestamp!!.toLong() * 1000)
}
