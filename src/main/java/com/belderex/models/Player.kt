/*
 * Holds one player's data read from JSON by Gson, mapping snake_case keys onto Kotlin properties.
 */
package com.belderex.models

import com.google.gson.annotations.SerializedName

/**
 * substitution is nullable, so a player may have no GameSubstitution.
 */
data class Player(
    val id: Long,
    val name: String,
    val scored: Int = 0,
    @SerializedName("shirt_number") val shirtNumber: Int,
    val position: Int,
    @SerializedName("is_substitution") val isSubstitution: Boolean,
    val substitution: GameSubstitution?,
    @SerializedName("card_type") val cardType: Int
    )
