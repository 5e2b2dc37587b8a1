package com.belderex.feature.home.domain.usecase

/**
 * Names the date pager page for analytics by its distance from today's page: "today",
 * "yesterday", "tomorrow", else "today-2", "today+3" and so on.
 */
class GetHomeSubscreenNameUseCase {
    fun getSubscreenName(todayPageIndex: Int, currentPageIndex: Int): String {
        val offset = currentPageIndex - todayPageIndex
        return when {
            offset == 0 -> "today"
            offset == -1 -> "yesterday"
            offset == 1 -> "tomorrow"
            offset < 0 -> "today$offset"
            else -> "today+$offset"
        }
    }
}
