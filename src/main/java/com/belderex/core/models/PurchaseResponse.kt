/*
 * Holds a purchase state read by Gson; status maps by its own name, and the other fields map by
 * snake_case keys.
 */
package com.belderex.core.models

import com.google.gson.annotations.SerializedName

data class PurchaseResponse(
    val status: Int,
    @SerializedName("expiry_time_millis")
    val expiryTime: Long,
    @SerializedName("auto_resume_time_millis")
    val autoResumeTime: Long,
    @SerializedName("auto_renewing")
    val autoRenewing: Boolean = false,
    @SerializedName("payment_state")
    val paymentState: Int
)
