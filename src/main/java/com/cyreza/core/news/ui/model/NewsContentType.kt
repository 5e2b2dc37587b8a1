package com.cyreza.core.news.ui.model

/** Kind of content a news card opens. */
enum class NewsContentType {
    NEWS,
}
