package com.belderex.core.models.coredata

import com.google.gson.annotations.SerializedName

/**
 * The default push bits of a push group for one country ("DEFAULT" for all others), one 0/1
 * character per push type.
 */
data class CountryPushBits(
    @SerializedName("country")
    val country: String,
    @SerializedName("push_bits")
    val pushBits: String,
)
