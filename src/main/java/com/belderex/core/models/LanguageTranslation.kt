/*
 * Holds one language's texts (title, body, in-app variants, team names, image URLs), all nullable
 * and defaulting to null, filled from JSON by Gson.
 */
package com.belderex.core.models

import com.google.gson.annotations.SerializedName

/**
 * Kotlin names differ from the JSON keys; Gson matches on the SerializedName values instead.
 */
data class LanguageTranslation(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("title_in_app")
    val inAppTitle: String? = null,
    @SerializedName("body_in_app")
    val inAppBody: String? = null,
    @SerializedName("name_team1")
    val homeTeam: String? = null,
    @SerializedName("name_team2")
    val awayTeam: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("image_url_in_app")
    val inAppImageUrl: String? = null,
)
