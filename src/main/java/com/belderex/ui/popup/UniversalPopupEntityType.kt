package com.belderex.ui.popup

/** The kinds of screen a universal popup can be bound to (UniversalPopupConfig.entityType). */
enum class UniversalPopupEntityType {
    MATCH,
    COMPETITION,
    NEWS,
    NEWS_CATEGORY,
    PUSH_GROUP,
}
