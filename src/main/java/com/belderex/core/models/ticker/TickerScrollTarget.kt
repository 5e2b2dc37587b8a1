/*
 * Pairs a fixed key with a type that can be reassigned after creation.
 */
package com.belderex.core.models.ticker

data class TickerScrollTarget(
    var type: String,
    val key: String,
)
