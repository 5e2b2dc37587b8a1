/*
 * Describes one news category read from JSON with Gson, each property bound to its snake_case key
 * by @SerializedName. @Parcelize makes it Parcelable so it can travel in a Bundle or Intent. Every
 * property is nullable and defaults to null, so a missing key yields null rather than an error.
 */
package com.belderex.core.a_newstructure.data.model.news

import android.os.Parcelable
import com.belderex.core.a_newstructure.data.model.universallist.UniversalDataModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The "news_v3" key fills the news list. Counts, ordering values and placement flags are stored
 * exactly as received, with no validation here.
 */
@Parcelize
data class NewsCategoryDataModel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("category_name")
    val categoryName: String? = null,
    @SerializedName("category_short_name")
    val categoryShortName: String? = null,
    @SerializedName("sub_screen_name")
    val subScreenName: String? = null,
    @SerializedName("is_dynamic")
    val isDynamic: Boolean? = null,
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null,
    @SerializedName("news_v3")
    val news: List<UniversalDataModel>? = null,
    @SerializedName("number_news_display")
    val numberNewsDisplay: Int? = null,
    @SerializedName("place_above_carousel")
    val placeAboveCarousel: Boolean? = null,
    @SerializedName("show_on_homescreen")
    val showOnHomescreen: Boolean? = null,
    @SerializedName("order_value")
    val orderValue: Int? = null,
    @SerializedName("place_at_top")
    val placeAtTop: Boolean? = null,
    @SerializedName("scroll_direction")
    val scrollDirection: String? = null,
    @SerializedName("auto_play_on")
    val autoPlayOn: Boolean? = null
) : Parcelable
