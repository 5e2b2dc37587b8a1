package com.belderex.core.a_newstructure.domain.model

/**
 * The scroll direction of a news category (`scroll_direction`).
 */
enum class NewsCategoryType {
    HORIZONTAL,
    VERTICAL,
    VERTICAL_GRID,
}
