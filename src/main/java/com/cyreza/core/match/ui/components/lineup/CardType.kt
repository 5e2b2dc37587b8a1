package com.cyreza.core.match.ui.components.lineup

/** A player's card by its cardTypeV2 code (the same codes the match-details PenaltyCard uses). */
enum class CardType(val value: Int) {
    YELLOW(4),
    YELLOW_RED(5),
    RED(6),
}
