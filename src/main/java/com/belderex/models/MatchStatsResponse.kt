/*
 * One statistics entry: a type tag, its match, and optional stats and info.
 */
package com.belderex.models

data class MatchStatsResponse(
    val type: String,
    val match: Match,
    val stats: MatchStats?,
    val info: Info?
)
