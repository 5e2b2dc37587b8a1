/*
 * Gson-mapped model of a news category: its id and name, plus an optional short name, sub-screen
 * name and the list of ResponseData items read from "news_v3".
 */
package com.belderex.core.models.news

import com.belderex.core.models.coredata.ResponseData
import com.google.gson.annotations.SerializedName

data class NewsCategory(
    @SerializedName("id")
    val id: Int,

    @SerializedName("category_name")
    val categoryName: String,

    @SerializedName("category_short_name")
    val shortCategoryName: String? = null,

    @SerializedName("sub_screen_name")
    val subScreenName: String? = null,

    @SerializedName("news_v3")
    val news: List<ResponseData>? = null
)
