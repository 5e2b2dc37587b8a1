/*
 * Holds one in-app purchase card as parsed by Gson. Its type and image position are strings, and
 * its list, image, bullet and embed fields feed the card binders.
 */
package com.fentalix.inapppurchase

import com.fentalix.inapppurchase.adapters.InAppFeature
import com.google.gson.annotations.SerializedName

data class InAppCardItem(
    val type: String?,
    @SerializedName("list-items")
    val list: List<InAppFeature>? = null,
    @SerializedName("image_position")
    val imagePosition: String?,
    val headline: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("image_url_dark")
    val imageUrlDark: String?,
    @SerializedName("bullet_icon")
    val bulletIcon: String?,
    @SerializedName("bullet_icon_dark")
    val bulletIconDark: String?,
    @SerializedName("embed_url")
    val embedUrl: String?
)
