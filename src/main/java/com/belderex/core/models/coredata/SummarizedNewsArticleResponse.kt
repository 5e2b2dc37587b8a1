/*
 * Holds an article summary parsed from JSON: the article id, its creation time as an unparsed
 * string, and the summary points.
 */
package com.belderex.core.models.coredata

import com.google.gson.annotations.SerializedName

data class SummarizedNewsArticleResponse(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val newsId: Int,
    @SerializedName("summary")
    val summaryPoints: List<String>
)
