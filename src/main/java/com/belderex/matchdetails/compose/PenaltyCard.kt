/*
 * Maps each penalty card kind to a fixed integer type code.
 */
package com.belderex.matchdetails.compose

sealed class PenaltyCard(val type: Int) {
    object YellowRedCard : PenaltyCard(5)
    object YellowCard : PenaltyCard(4)
    object RedCard : PenaltyCard(6)
}
