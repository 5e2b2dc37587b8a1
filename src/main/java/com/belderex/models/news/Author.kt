/*
 * Holds one news author as parsed from JSON by Gson, mapping snake_case keys to fields, and can be
 * passed between Android components as a Parcelable.
 */
package com.belderex.models.news

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Author(
    @SerializedName("author_title") val authorTitle: String? = null,
    val description: String? = null,
    val email: String? = null,
    @SerializedName("first_name") val firstName: String,
    val id: Int,
    @SerializedName("image_url") val imageUrl: String? = null,
    val language: String,
    @SerializedName("last_name") val lastName: String,
) : Parcelable
