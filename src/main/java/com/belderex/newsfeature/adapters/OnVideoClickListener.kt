package com.belderex.newsfeature.adapters

/**
 * Opens the video page of a related video, by its id and its provider's name.
 */
interface OnVideoClickListener {
    fun openVideoDetails(videoArticleId: Int, providerName: String)
}
