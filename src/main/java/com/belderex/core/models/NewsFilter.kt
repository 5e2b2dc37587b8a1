/*
 * Describes a news filter; two filters are equal, and hash alike, only when both id and name
 * match.
 */
package com.belderex.core.models

import com.google.gson.annotations.SerializedName

data class NewsFilter(
    val id: Int,
    @SerializedName("filter_name")
    val name: String,
) {
    override fun equals(other: Any?): Boolean =
        other != null && other is NewsFilter && id == other.id && name == other.name

    override fun hashCode(): Int = id * 31 + name.hashCode()
}
