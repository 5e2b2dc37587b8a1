package com.cyreza.core.universallist.ui.model

/** Which empty state a day's list shows: none, no matches but news, or neither. */
enum class EmptyStateType {
    NOT_EMPTY,
    NO_MATCHES_WITH_NEWS,
    NO_MATCHES_NO_NEWS,
}
