/*
 * Gson model holding a name and its display order; both fields may be null.
 */
package com.belderex.core.models.coredata

import com.google.gson.annotations.SerializedName

data class DisplayOrderDataModel(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("display_order")
        val displayOrder: Int? = null,
)
