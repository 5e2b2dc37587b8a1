/*
 * Holds an author's profile as JSON data, mapping its snake_case keys to camelCase properties, and
 * can be passed between Android components as a Parcelable.
 */
package com.belderex.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class Author(
    @SerializedName("author_title")
    val authorTitle: String,
    val id: Int,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    val description: String,
    val email: String,
    val language: String,
    @SerializedName("image_url")
    val imageURL: String
) : Parcelable
