/*
 * Pairs a match with its optional stats and info, tagged by type.
 */
package com.belderex.core.models

data class MatchStatsResponse(
    val type: String,
    val match: Match,
    val stats: MatchStats?,
    val info: Info?
)
