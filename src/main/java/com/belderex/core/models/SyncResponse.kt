/*
 * Gson model of a sync reply; every field is nullable, so a key missing from the JSON leaves that
 * field null.
 */
package com.belderex.core.models

import com.google.gson.annotations.SerializedName

data class SyncResponse(
        val message: String? = null,
        @SerializedName("is_ta_device") val isTADevice: Boolean? = null,
        val status: Int? = null,
        @SerializedName("force_migrate_to_fenteno") val forceMigrateToFenteno: Boolean? = null,
        @SerializedName("force_premium") val forcePremium: Boolean? = null
)
