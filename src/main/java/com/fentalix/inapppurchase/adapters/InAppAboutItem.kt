/*
 * Holds one about-section entry read from JSON. The dark-mode image field may be absent, so it is
 * nullable.
 */
package com.fentalix.inapppurchase.adapters

import com.google.gson.annotations.SerializedName

data class InAppAboutItem(
    val headline: String,
    val content: String,
    @SerializedName("image_url")
    val imageURL: String,
    @SerializedName("image_url_dark")
    val imageURLDark: String?
)
