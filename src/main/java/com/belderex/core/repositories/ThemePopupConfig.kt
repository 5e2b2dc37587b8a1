/*
 * Holds the theme popup configuration read by Gson. SerializedName maps snake_case JSON keys such
 * as min_app_starts onto these properties.
 */
package com.belderex.core.repositories

import com.google.gson.annotations.SerializedName

data class ThemePopupConfig (
        val active: Boolean,
        @SerializedName("min_app_starts") val minAppStarts: Int,
        val title: String,
        val description: String,
        @SerializedName("button_yes") val buttonYes: String,
        @SerializedName("button_no") val buttonNo: String,
        @SerializedName("image_url") val imageUrl: String)
