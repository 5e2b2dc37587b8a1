/*
 * Holds one ad log entry; timestamp defaults to construction time in epoch milliseconds.
 */
package com.cyreza.ads.data.model

data class AdLog(
    val provider: AdProvider? = null,
    val event: String? = null,
    val description: String? = null,
    val timestamp: Long = System.currentTimeMillis()
)
