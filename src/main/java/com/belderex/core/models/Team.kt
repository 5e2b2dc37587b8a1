/*
 * Parcelable team holding a numeric id and a name, read from the JSON keys id and name.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Team(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String
): Parcelable
