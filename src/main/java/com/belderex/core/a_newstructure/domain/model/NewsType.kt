package com.belderex.core.a_newstructure.domain.model

/**
 * How a news item is shown (the `news_layout_type` of the backend, upper-cased).
 */
enum class NewsType {
    LARGE,
    SMALL,
    BREAKING,
    VERTICAL,
}

/**
 * Null and every code other than 0 or 2 map to LARGE.
 */
fun Int?.toNewsTypeLabel(): String =
    when (this) {
        0 -> "SMALL"
        2 -> "BREAKING"
        else -> "LARGE"
    }
