/*
 * Pairs an external device id with a Long timestamp as plain value data.
 */
package com.belderex.core.models

data class UserEntry(
    val externalDeviceId: String,
    val timeStamp: Long
)
