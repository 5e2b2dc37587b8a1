package com.belderex.core.a_newstructure.domain.model

/**
 * The kind of a content ad (its `content_type`, upper-cased); odds ads are shown only while odds are allowed.
 */
enum class ContentAdType {
    DEFAULT,
    ODDS,
}
