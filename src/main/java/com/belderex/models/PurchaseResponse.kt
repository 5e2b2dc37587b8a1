/*
 * Carries a purchase's status from JSON; expiry and auto-resume times are Long millisecond values,
 * as their keys name.
 */
package com.belderex.models

import com.google.gson.annotations.SerializedName

data class PurchaseResponse(
    val status: Int,
    @SerializedName("expiry_time_millis") val expiryTime: Long,
    @SerializedName("auto_resume_time_millis") val autoResumeTime: Long,
    @SerializedName("auto_renewing") val autoRenewing: Boolean = false,
    @SerializedName("payment_state") val paymentState: Int)
