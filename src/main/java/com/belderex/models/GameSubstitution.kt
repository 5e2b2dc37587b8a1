/*
 * Gson-mapped substitution; the JSON key for, a Kotlin keyword, maps to forPlayerName.
 */
package com.belderex.models

import com.google.gson.annotations.SerializedName

data class GameSubstitution(
    @SerializedName("for") val forPlayerName: String,
    val minute: Int
)
