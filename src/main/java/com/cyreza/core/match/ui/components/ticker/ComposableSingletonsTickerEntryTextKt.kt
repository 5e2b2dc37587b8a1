/*
 * Defines five stored composable lambdas, each rendering TickerEntryText at full width with a
 * hand-built TickerEntryTextUiState that mixes empty and filled strings, flags and small integers.
 * The arguments are positional, so each value's meaning follows the order of the state's
 * constructor parameters. Reordering same-typed parameters there would shift these values without
 * a compile error. Each state has a distinct string identifier and a distinct integer from 0 to 4.
 */
package com.cyreza.core.match.ui.components.ticker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cyreza.core.match.ui.model.ticker.TickerEntryTextUiState

/**
 * Baseline case: every string is filled, the minute is 45' and the flag after the body text is
 * true.
 */
val textPreview1 = @Composable {
    TickerEntryText(
        modifier = Modifier.fillMaxWidth(),
        uiState = TickerEntryTextUiState(
            "TEXT",
            "Match Event",
            "The match is heating up as both teams show great intensity on the field.",
            true,
            "45'",
            "preview_1",
            false,
            false,
            1,
            false
        )
    )
}

/**
 * The only state with an empty minute string and with both flags after the identifier set to true;
 * its integer is 0.
 */
val textPreview2 = @Composable {
    TickerEntryText(
        modifier = Modifier.fillMaxWidth(),
        uiState = TickerEntryTextUiState(
            "WELCOME",
            "Welcome",
            "Welcome to the live match ticker! Follow all the action here.",
            false,
            "",
            "preview_welcome",
            true,
            true,
            0,
            false
        )
    )
}

/**
 * The body text is empty, so the entry is rendered with only a title and a 90' minute.
 */
val textPreview3 = @Composable {
    TickerEntryText(
        modifier = Modifier.fillMaxWidth(),
        uiState = TickerEntryTextUiState(
            "FULLTIME",
            "Full Time",
            "",
            true,
            "90'",
            "preview_fulltime",
            false,
            false,
            2,
            false
        )
    )
}

/**
 * The title is empty while the body text is filled, the reverse of the previous case.
 */
val textPreview4 = @Composable {
    TickerEntryText(
        modifier = Modifier.fillMaxWidth(),
        uiState = TickerEntryTextUiState(
            "TEXT",
            "",
            "Great defensive play by the home team as they clear the ball from danger.",
            true,
            "67'",
            "preview_text_only",
            false,
            false,
            3,
            false
        )
    )
}

/**
 * The only state whose last flag is true; the flag after the body text is false, as in the welcome
 * case.
 */
val textPreview5 = @Composable {
    TickerEntryText(
        modifier = Modifier.fillMaxWidth(),
        uiState = TickerEntryTextUiState(
            "TEXT",
            "Half Time Approaching",
            "Both teams are making their final pushes before the break.",
            false,
            "30'",
            "preview_no_divider",
            false,
            false,
            4,
            true
        )
    )
}
