/*
 * Describes a section header: its title and whether it shows an expand icon and a show-more
 * option, mapped from snake_case JSON.
 */
package com.belderex.core.a_newstructure.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeaderDataModel(
    @SerializedName(value = "title")
    val title: String? = null,
    @SerializedName(value = "has_expanded_icon")
    val hasExpandedIcon: Boolean? = null,
    @SerializedName(value = "show_more")
    val showMore: Boolean? = null,
): Parcelable
