package com.belderex.listeners

/** The host of the old news rows (handed to CyreZaItemAdapter). */
interface OnNewsClickListener {
    fun openNewsArticle(newsArticle: com.belderex.models.news.NewsArticle)

    fun openNewsCategory(title: String, categoryId: Int, origin: String)

    fun openVideoDetails(videoArticle: com.belderex.models.news.NewsArticle)
}
